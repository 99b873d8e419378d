/*
 * Relays every focus-lost event to WeichenFrame.jSpreizmass_focusLost; the inherited focusGained
 * stays empty.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jSpreizmass
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure49 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure49(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Temporary and permanent losses are not told apart here; both reach the frame.
	 */
	public void focusLost(FocusEvent e) {
		frame.jSpreizmass_focusLost(e);
	}
}
