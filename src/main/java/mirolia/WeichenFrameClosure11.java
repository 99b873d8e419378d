/*
 * Passes each ActionEvent unchanged to WeichenFrame.jKopf_actionPerformed, keeping all handling in
 * the frame; this class holds nothing but that reference.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jKopf
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure11 implements ActionListener {

	/**
	 * Set once by the constructor and never replaced.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure11(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jKopf_actionPerformed(e);
	}
}
