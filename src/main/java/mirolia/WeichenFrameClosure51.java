/*
 * Routes each action of jGeometrieWahl to WeichenFrame.jGeometrieWahl_actionPerformed, passing the
 * event on without reading it.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jGeometrieWahl
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure51 implements ActionListener {

	/**
	 * Set once in the constructor; must be non-null, or the first action throws.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure51(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jGeometrieWahl_actionPerformed(e);
	}
}
