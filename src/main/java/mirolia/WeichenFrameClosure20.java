/*
 * Forwards each focus-lost event to WeichenFrame.jAbstand1_focusLost; gaining focus runs the
 * inherited empty FocusAdapter method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jAbstand1
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure20 extends FocusAdapter {

	/**
	 * Fixed at construction; one instance serves one frame.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure20(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jAbstand1_focusLost(e);
	}
}
