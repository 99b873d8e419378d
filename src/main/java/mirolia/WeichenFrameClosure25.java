/*
 * Passes each ActionEvent unchanged to WeichenFrame.jBreite_actionPerformed, so the listener only
 * links component and frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jBreite
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure25 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure25(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Invoked once per fired action; nothing is filtered or queued here.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jBreite_actionPerformed(e);
	}
}
