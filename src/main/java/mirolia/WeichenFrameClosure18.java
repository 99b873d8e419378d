/*
 * Passes each action event straight to WeichenFrame.jRadioButtonLinks_actionPerformed, so the
 * handling lives in the frame and not here.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadioButtonLinks
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure18 implements ActionListener {

	/**
	 * Final and set once in the constructor.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure18(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jRadioButtonLinks_actionPerformed(e);
	}
}
