/*
 * Passes only focus-lost events to WeichenFrame.jRadlenker_focusLost; focus gains reach
 * FocusAdapter's empty default and are ignored.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRadlenker
// gedacht ist
// ------------------------------------------------------------------
	class WeichenFrameClosure6 extends FocusAdapter {
		/**
		 * Final, so this listener always serves the same frame.
		 */
		private final WeichenFrame frame;

		WeichenFrameClosure6(WeichenFrame adaptee) {
						this.frame = adaptee;
		}

public	void focusLost(FocusEvent e) {
			frame.jRadlenker_focusLost(e);
		}
	}
