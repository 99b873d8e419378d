/*
 * Routes both focus gains and focus losses of the listened component to the matching jRBlinksinnen
 * handlers of one WeichenFrame.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRBlinksinnen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure59 extends FocusAdapter {

	private final WeichenFrame frame;

		WeichenFrameClosure59(WeichenFrame adaptee) {
						this.frame = adaptee;
		}

/**
 * Both FocusAdapter methods are overridden, so neither event falls through to the adapter's empty
 * default.
 */
public	void focusGained(FocusEvent e) {
			frame.jRBlinksinnen_focusGained(e);
		}

public	void focusLost(FocusEvent e) {
			frame.jRBlinksinnen_focusLost(e);
		}

	}
