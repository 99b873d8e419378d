/*
 * Forwards each action of jRadioButtonRechts to WeichenFrame.jRadioButtonRechts_actionPerformed;
 * the ActionEvent arrives there unchanged.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadioButtonRechts
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure16 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * Package-private, so only code in mirolia can attach this listener; the frame reference must
	 * not be null.
	 */
	WeichenFrameClosure16(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jRadioButtonRechts_actionPerformed(e);
	}
}
