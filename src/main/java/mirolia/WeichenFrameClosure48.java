/*
 * Delegates each ActionEvent unchanged to WeichenFrame.jRadiusHaupt_actionPerformed; this class
 * adds no checks and keeps only the frame reference.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadiusHaupt
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure48 implements ActionListener {

	/**
	 * Final; one listener stays bound to one frame.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure48(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jRadiusHaupt_actionPerformed(e);
	}
}
