/*
 * Forwards each ActionEvent to WeichenFrame.jSW2p_actionPerformed as received, leaving all
 * handling to the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSW2p
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure37 implements ActionListener {

	/**
	 * Final; must be non-null, or the first action throws a NullPointerException.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure37(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jSW2p_actionPerformed(e);
	}
}
