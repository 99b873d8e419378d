/*
 * Routes every action event to WeichenFrame.jRadiusAussen_actionPerformed without inspecting it,
 * so all handling sits in the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRBlinksaussen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure56 implements ActionListener {

	/**
	 * Final and set once; must be non-null, or the first action throws.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure56(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jRBlinksaussen_actionPerformed(e);
	}
}
