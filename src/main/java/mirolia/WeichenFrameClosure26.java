/*
 * Relays focus-lost events to WeichenFrame.jLaenge_focusLost; the inherited focusGained is empty,
 * so entering the component has no effect here.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jLaenge
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure26 extends FocusAdapter {

	/**
	 * Set once in the constructor and never changed.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure26(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jLaenge_focusLost(e);
	}
}
