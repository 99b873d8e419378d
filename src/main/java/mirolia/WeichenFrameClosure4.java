/*
 * Forwards each focus-lost event to WeichenFrame.jFluegelschiene_focusLost; gaining focus runs the
 * empty FocusAdapter default.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jFluegelschiene
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure4 extends FocusAdapter {

	private final WeichenFrame frame;

	/**
	 * A null frame is accepted here but throws a NullPointerException at the first focus loss.
	 */
	WeichenFrameClosure4(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jFluegelschiene_focusLost(e);
	}
}
