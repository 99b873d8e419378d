/*
 * Passes each action event straight to WeichenFrame.jMasszeichnung_actionPerformed, so handling
 * for that component lives in the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jMasszeichnung
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure42 implements ActionListener {

	/**
	 * Must be non-null, or the first action throws a NullPointerException.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure42(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jMasszeichnung_actionPerformed(e);
	}
}
