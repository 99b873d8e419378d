/*
 * Passes each ActionEvent to WeichenFrame.jDoppelschwellen_actionPerformed unchanged; the class
 * holds only that frame reference.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jDoppelschwellen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure31 implements ActionListener {

	/**
	 * Final; a null value here would make the first action throw a NullPointerException.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure31(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jDoppelschwellen_actionPerformed(e);
	}
}
