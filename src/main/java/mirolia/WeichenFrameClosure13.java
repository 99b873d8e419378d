/*
 * Delegates each action event to WeichenFrame.jSpurweite_actionPerformed without inspecting or
 * altering it, so behaviour changes belong in the frame method.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSpurweite
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure13 implements ActionListener {

	/**
	 * Final, so one listener is bound to one frame for its whole life.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure13(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jSpurweite_actionPerformed(e);
	}
}
