/*
 * Forwards focus-lost events to WeichenFrame.jDoppelschwellen_focusLost; focus gained runs the
 * empty inherited FocusAdapter method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jDoppelschwellen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure32 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure32(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Both temporary and permanent focus losses reach the frame, since nothing is checked here.
	 */
	public void focusLost(FocusEvent e) {
		frame.jDoppelschwellen_focusLost(e);
	}
}
