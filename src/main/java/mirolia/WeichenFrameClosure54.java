/*
 * Forwards focus-lost events to WeichenFrame.jRadiusAussen_focusLost; focus gained keeps the
 * inherited empty method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadiusAussen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure54 extends FocusAdapter {

	private final WeichenFrame frame;

	/**
	 * A null frame is accepted here but fails with a NullPointerException at the first focus loss.
	 */
	WeichenFrameClosure54(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jRadiusAussen_focusLost(e);
	}
}
