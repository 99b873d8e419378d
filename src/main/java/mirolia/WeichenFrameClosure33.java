/*
 * Routes every action event to WeichenFrame.jSW1m_actionPerformed without reading or changing it.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSW1m
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure33 implements ActionListener {

	/**
	 * Set once by the constructor; each listener is tied to one frame.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure33(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		frame.jSW1m_actionPerformed(e);
	}
}
