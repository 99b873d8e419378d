/*
 * Routes every action event to WeichenFrame.jSW2_actionPerformed without inspecting its source or
 * command.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSW2
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure38 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * The reference is stored once and never replaced.
	 */
	WeichenFrameClosure38(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jSW2_actionPerformed(e);
	}
}
