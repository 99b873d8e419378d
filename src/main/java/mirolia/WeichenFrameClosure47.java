/*
 * Forwards focus-lost events to WeichenFrame.jRadiusHaupt_focusLost; focus gained does nothing, as
 * FocusAdapter leaves it empty.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadiusHaupt
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure47 extends FocusAdapter {

	private final WeichenFrame frame;

	/**
	 * The frame must be non-null, or the first focus loss throws a NullPointerException.
	 */
	WeichenFrameClosure47(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jRadiusHaupt_focusLost(e);
	}
}
