/*
 * Hands each focus-lost event to WeichenFrame.jRadiusZweigA_focusLost; gaining focus runs the
 * empty inherited method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadiusZweigA
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure45 extends FocusAdapter {

	/**
	 * Final and assigned once in the constructor.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure45(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jRadiusZweigA_focusLost(e);
	}
}
