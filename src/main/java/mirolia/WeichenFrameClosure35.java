/*
 * Calls WeichenFrame.jSW1_focusLost for every focus loss; gaining focus falls to the empty
 * FocusAdapter default.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jSW1
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure35 extends FocusAdapter {

	/**
	 * Final and assigned once in the constructor.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure35(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jSW1_focusLost(e);
	}
}
