/*
 * Sends every ActionEvent unchanged to WeichenFrame.jAbstand1_actionPerformed; all handling for
 * that component sits in the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jAbstand1
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure21 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * A null adaptee is accepted here but fails with a NullPointerException at the first event.
	 */
	WeichenFrameClosure21(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jAbstand1_actionPerformed(e);
	}
}
