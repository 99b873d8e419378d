/*
 * Routes each action event to WeichenFrame.jAbstand_actionPerformed without looking at its command
 * string or source.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jAbstand
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure23 implements ActionListener {

	/**
	 * Final, set once; the listener holds no other state.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure23(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jAbstand_actionPerformed(e);
	}
}
