/*
 * Hands every focus-lost event on to WeichenFrame.jSpurweite_focusLost; other focus events fall
 * through to the FocusAdapter no-op.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jSpurweite
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure12 extends FocusAdapter {

	private final WeichenFrame frame;

	/**
	 * The adaptee must be non-null, or the first focus loss throws a NullPointerException.
	 */
	WeichenFrameClosure12(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jSpurweite_focusLost(e);
	}
}
