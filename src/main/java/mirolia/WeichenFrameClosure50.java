/*
 * Forwards every ActionEvent unchanged to WeichenFrame.jSpreizmass_actionPerformed; the listener
 * holds no state besides that frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSpreizmass
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure50 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure50(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Runs once per fired action; repeated actions each reach the frame.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jSpreizmass_actionPerformed(e);
	}
}
