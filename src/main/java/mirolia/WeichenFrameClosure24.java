/*
 * Forwards every focus-lost event to WeichenFrame.jBreite_focusLost; focus gained does nothing, as
 * FocusAdapter leaves it empty.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jBreite
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure24 extends FocusAdapter {

	private final WeichenFrame frame;

	/**
	 * The frame passed in must not be null, or the first focus loss throws.
	 */
	WeichenFrameClosure24(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jBreite_focusLost(e);
	}
}
