/*
 * Passes every action event unchanged to WeichenFrame.jSW1p_actionPerformed; the listener keeps no
 * state except the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSW1p
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure36 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure36(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Called once per fired action; nothing is filtered here.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jSW1p_actionPerformed(e);
	}
}
