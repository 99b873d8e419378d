/*
 * Routes both focus gains and focus losses of the listened component to the matching
 * jRBrechtsinnen handlers of one WeichenFrame.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

	// ------------------------------------------------------------------
	// Hilfsklasse: FocusListener, der für WeichenFrame jRBrechtsinnen
	// gedacht ist
	// ------------------------------------------------------------------
	class WeichenFrameClosure63 extends FocusAdapter {

		private final WeichenFrame frame;

		WeichenFrameClosure63(WeichenFrame adaptee) {
						this.frame = adaptee;
		}

		/**
		 * Both FocusAdapter methods are overridden, so neither event falls through to the
		 * adapter's empty default.
		 */
		public	void focusGained(FocusEvent e) {
			frame.jRBrechtsinnen_focusGained(e);
		}

		public	void focusLost(FocusEvent e) {
			frame.jRBrechtsinnen_focusLost(e);
		}
	}
