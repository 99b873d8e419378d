/*
 * Forwards each action of jSpeichern to WeichenFrame.jSpeichern_actionPerformed; this class does
 * nothing else and keeps no state besides the frame.
 */
package mirolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ------------------------------------------------------------------
// Hilfsklasse: ActionListener, der für WeichenFrame jSpeichern
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure28 implements ActionListener {

	private final WeichenFrame frame;

	WeichenFrameClosure28(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * Each fired action calls the frame method once; repeated actions are not merged or blocked
	 * here.
	 */
	public void actionPerformed(ActionEvent e) {
		frame.jSpeichern_actionPerformed(e);
	}
}
