/*
 * Hands focus-lost events to WeichenFrame.jAbstand_focusLost and lets focus-gained fall to the
 * empty FocusAdapter default.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jAbstand
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure22 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure22(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * No filtering happens here; temporary and permanent focus loss both reach the frame.
	 */
	public void focusLost(FocusEvent e) {
		frame.jAbstand_focusLost(e);
	}
}
