/*
 * Relays mouse clicks on weiche to WeichenFrame.weiche_mouseClicked; press, release, enter, exit
 * and the other MouseAdapter methods stay empty.
 */
package mirolia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// ------------------------------------------------------------------
// Hilfsklasse: MouseListener, der für WeichenFrame weiche
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure30 extends MouseAdapter {

	private final WeichenFrame frame;

	WeichenFrameClosure30(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	/**
	 * The MouseEvent is passed unchanged, so the frame can read its position and click count.
	 */
	public void mouseClicked(MouseEvent e) {
		frame.weiche_mouseClicked(e);
	}
}
