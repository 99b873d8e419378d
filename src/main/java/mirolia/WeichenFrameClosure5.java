/*
 * Passes each action event to WeichenFrame.jFluegelschiene_actionPerformed as received, leaving
 * all handling to the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jFluegelschiene
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure5 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * A null adaptee is stored without a check and throws a NullPointerException on the first
	 * action.
	 */
	WeichenFrameClosure5(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jFluegelschiene_actionPerformed(e);
	}
}
