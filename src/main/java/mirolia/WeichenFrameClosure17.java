/*
 * Calls WeichenFrame.jRadioButtonRechts_focusLost whenever focus leaves; focus gained stays the
 * inherited empty FocusAdapter method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadioButtonRechts
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure17 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure17(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * A null frame would fail here with a NullPointerException on the first focus loss.
	 */
	public void focusLost(FocusEvent e) {
		frame.jRadioButtonRechts_focusLost(e);
	}
}
