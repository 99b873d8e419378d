/*
 * Delegates every action of jUpdateButton to WeichenFrame.jUpdateButton_actionPerformed; the
 * listener adds no checks and keeps no state of its own.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jUpdateButton
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure2 implements ActionListener {

	private final WeichenFrame frame;

	/**
	 * The frame must be non-null, or the first action throws a NullPointerException.
	 */
	WeichenFrameClosure2(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jUpdateButton_actionPerformed(e);
	}
}
