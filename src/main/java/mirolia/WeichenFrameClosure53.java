/*
 * Delegates every action event to WeichenFrame.jRadiusInnen_actionPerformed as received; this
 * class only links component and frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadiusInnen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure53 implements ActionListener {

	/**
	 * Final; stays bound to one frame for the listener's whole life.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure53(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jRadiusInnen_actionPerformed(e);
	}
}
