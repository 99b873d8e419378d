/*
 * Delegates every ActionEvent to WeichenFrame.jSW2m_actionPerformed unchanged; this class holds
 * nothing but that frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSW2m
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure40 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure40(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Runs once per action fired; repeated actions each reach the frame.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jSW2m_actionPerformed(e);
	}
}
