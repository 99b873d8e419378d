/*
 * Calls WeichenFrame.jMasszeichnung_focusLost whenever focus leaves; focus gained is the inherited
 * empty FocusAdapter method.
 */
package mirolia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// ------------------------------------------------------------------
// Hilfsklasse: FocusListener, der für WeichenFrame jMasszeichnung
// gedacht ist
// ------------------------------------------------------------------
class WeichenFrameClosure41 extends FocusAdapter {

	/**
	 * Final, set once; one listener per frame.
	 */
	private final WeichenFrame frame;

	WeichenFrameClosure41(WeichenFrame adaptee) {
		this.frame = adaptee;
	}

	public void focusLost(FocusEvent e) {
		frame.jMasszeichnung_focusLost(e);
	}
}
