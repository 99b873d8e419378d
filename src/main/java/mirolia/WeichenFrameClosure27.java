/*
 * Delegates every action event to WeichenFrame.jLaenge_actionPerformed; the event object is handed
 * on exactly as received.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jLaenge
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure27 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * A null frame is not rejected here; it fails later with a NullPointerException on the first
	 * action.
	 */
	WeichenFrameClosure27(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jLaenge_actionPerformed(e);
	}
}
