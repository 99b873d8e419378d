/*
 * Passes each ActionEvent unchanged to WeichenFrame.jRadiusAussen_actionPerformed; the listener
 * adds no checks and keeps only the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRadiusAussen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure55 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure55(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Called once per fired action, with nothing filtered or merged.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jRadiusAussen_actionPerformed(e);
	}
}
