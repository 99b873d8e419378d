/*
 * Routes every action of jLaden to WeichenFrame.jLaden_actionPerformed, passing the ActionEvent
 * through unchanged.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jLaden
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure29 implements ActionListener {

	/**
	 * Final and set once; the frame must be non-null or the first action throws a
	 * NullPointerException.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure29(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jLaden_actionPerformed(e);
	}
}
