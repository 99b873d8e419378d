/*
 * Routes every ActionEvent to WeichenFrame.jRadius_actionPerformed; the listener itself keeps no
 * state besides the frame it was built with.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadius
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure15 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure15(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Called once per action the component fires; no filtering by command string happens here.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jRadius_actionPerformed(e);
	}
}
