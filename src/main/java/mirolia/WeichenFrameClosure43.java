/*
 * Relays focus-lost events to WeichenFrame.jRadiusZweig_focusLost; focus gained falls to the empty
 * FocusAdapter default.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadiusZweig
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure43 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure43(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * The event goes on unchanged, so the frame can still tell temporary from permanent loss.
	 */
	public void focusLost(FocusEvent e) {
		frame.jRadiusZweig_focusLost(e);
	}
}
