package mirolia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// ------------------------------------------------------------------
// Hilfsklasse: WindowListener, der für WeichenFrame gedacht ist:
// Schließen des Fensters beendet das Programm
// ------------------------------------------------------------------
class WeichenFrameClosure extends WindowAdapter {

	public void windowClosing(WindowEvent e) {
		System.exit(0);
	}
}
