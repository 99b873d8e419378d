/*
 * Relays focus-lost events to WeichenFrame.jSW2_focusLost; focus-gained stays the empty inherited
 * method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jSW2
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure39 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure39(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * No check on temporary loss or opposite component; every loss reaches the frame.
	 */
	public void focusLost(FocusEvent e) {
		frame.jSW2_focusLost(e);
	}
}
