/*
 * Overrides both FocusAdapter methods: gaining focus calls WeichenFrame.jRBlinksaussen_focusGained
 * and losing it calls jRBlinksaussen_focusLost, each with the event passed through unchanged.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRBlinksaussen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure57 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure57(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * With a null frame, either method throws a NullPointerException on its first call.
	 */
	public void focusGained(FocusEvent e) {
		frame.jRBlinksaussen_focusGained(e);
	}

	public void focusLost(FocusEvent e) {
		frame.jRBlinksaussen_focusLost(e);
	}
}
