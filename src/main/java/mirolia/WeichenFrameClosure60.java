/*
 * Forwards every action event, unchanged, to WeichenFrame.jRBrechtsaussen_actionPerformed, so the
 * frame's own handler does all the work.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jRBrechtsaussen
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure60 implements ActionListener {

		/**
		 * Set once in the constructor; a null frame makes actionPerformed throw a
		 * NullPointerException.
		 */
		private final WeichenFrame frame;

		WeichenFrameClosure60(WeichenFrame adaptee) {
							this.frame = adaptee;
						}

		public	void actionPerformed(ActionEvent e) {
							frame.jRBrechtsaussen_actionPerformed(e);
						}		
	}
