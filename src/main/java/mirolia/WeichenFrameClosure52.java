/*
 * Calls WeichenFrame.jRadiusInnen_focusLost for every focus loss; gaining focus runs the empty
 * FocusAdapter default.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadiusInnen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure52 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure52(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * The FocusEvent is passed unchanged, so the frame can read its source and opposite component.
	 */
	public void focusLost(FocusEvent e) {
		frame.jRadiusInnen_focusLost(e);
	}
}
