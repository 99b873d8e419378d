/*
 * Forwards every ActionEvent to WeichenFrame.jRadiusZweig_actionPerformed as received; the
 * listener keeps no state besides the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadiusZweig
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure44 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * A null adaptee is not rejected and fails only on the first action.
	 */
	WeichenFrameClosure44(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jRadiusZweig_actionPerformed(e);
	}
}
