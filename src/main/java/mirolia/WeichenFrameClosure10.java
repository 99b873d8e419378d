/*
 * Relays focus-lost events to WeichenFrame.jKopf_focusLost; focus-gained keeps the empty
 * FocusAdapter default, so gaining focus triggers nothing here.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jKopf
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure10 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure10(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * A null frame surfaces only here, as a NullPointerException on the first focus loss.
	 */
	public void focusLost(FocusEvent e) {
		frame.jKopf_focusLost(e);
	}
}
