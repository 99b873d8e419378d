/*
 * Forwards focus-lost events to WeichenFrame.jRadius_focusLost and ignores focus gained, which
 * FocusAdapter leaves empty.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadius
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure14 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure14(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * The event object is passed through as received, so the frame can read its source and
	 * opposite component.
	 */
	public void focusLost(FocusEvent e) {
		frame.jRadius_focusLost(e);
	}
}
