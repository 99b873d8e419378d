/*
 * Delegates each ActionEvent to WeichenFrame.jSW1_actionPerformed, so all handling for jSW1
 * actions is in the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSW1
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure34 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * A null adaptee is stored as is and fails only when the first action arrives.
	 */
	WeichenFrameClosure34(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jSW1_actionPerformed(e);
	}
}
