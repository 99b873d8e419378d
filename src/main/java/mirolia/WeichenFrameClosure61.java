/*
 * Routes both focus gains and focus losses of the listened component to the matching
 * jRBrechtsaussen handlers of one WeichenFrame.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jRBrechtsaussen
// gedacht ist
// ------------------------------------------------------------------

class WeichenFrameClosure61 extends FocusAdapter {

		private final WeichenFrame frame;

		WeichenFrameClosure61(WeichenFrame adaptee) {
							this.frame = adaptee;
			}

		/**
		 * Both FocusAdapter methods are overridden, so neither event falls through to the
		 * adapter's empty default.
		 */
		public	void focusGained(FocusEvent e) {
							frame.jRBrechtsaussen_focusGained(e);
						}

		public	void focusLost(FocusEvent e) {
							frame.jRBrechtsaussen_focusLost(e);
						}

}
