/*
 * Delegates each action of jPrintButton to WeichenFrame.jPrintButton_actionPerformed; the listener
 * adds nothing and holds only the frame reference.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jPrintButton
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure3 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure3(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Called once for every action the button fires, with the event passed on as received.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jPrintButton_actionPerformed(e);
	}
}
