/*
 * Passes only focus-lost events to WeichenFrame.jFuss_focusLost; focus gains reach FocusAdapter's
 * empty default and are ignored.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

    // ------------------------------------------------------------------
    // Hilfsklasse: FocusListener, der für WeichenFrame jFuß
    // gedacht ist
    // ------------------------------------------------------------------
    class WeichenFrameClosure8 extends FocusAdapter {
		/**
		 * Final, so this listener always serves the same frame.
		 */
		private final WeichenFrame frame;

		WeichenFrameClosure8(WeichenFrame adaptee) {
							this.frame = adaptee;
		}

		public	void focusLost(FocusEvent e) {
							frame.jFuss_focusLost(e);
						}
    }
