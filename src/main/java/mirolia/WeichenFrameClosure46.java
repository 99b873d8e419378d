/*
 * Routes every action event to WeichenFrame.jRadiusZweigA_actionPerformed without inspecting or
 * changing it, so behaviour changes belong in the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadiusZweigA
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure46 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure46(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Called once for each fired action; nothing is filtered.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jRadiusZweigA_actionPerformed(e);
	}
}
