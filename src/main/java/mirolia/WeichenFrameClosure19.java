/*
 * Relays only focus-lost events to WeichenFrame.jRadioButtonLinks_focusLost; focusGained is the
 * empty FocusAdapter default.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadioButtonLinks
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure19 extends FocusAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure19(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * The FocusEvent is handed on unchanged, so the frame sees its source and whether the loss is
	 * temporary.
	 */
	public void focusLost(FocusEvent e) {
		frame.jRadioButtonLinks_focusLost(e);
	}
}
