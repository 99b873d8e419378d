/*
 * Forwards every action event, unchanged, to WeichenFrame.jRadlenker_actionPerformed, so the
 * frame's own handler does all the work.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	// ------------------------------------------------------------------
	// Hilfsklasse: ActionListener, der für WeichenFrame jRadlenker
	// gedacht ist
	// ------------------------------------------------------------------	
	class WeichenFrameClosure7 implements ActionListener {
		/**
		 * Set once in the constructor; a null frame makes actionPerformed throw a
		 * NullPointerException.
		 */
		private final WeichenFrame frame;

		WeichenFrameClosure7(WeichenFrame adaptee) {
						this.frame = adaptee;
					}

public	void actionPerformed(ActionEvent e) {
			frame.jRadlenker_actionPerformed(e);
		}
	}
