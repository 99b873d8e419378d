package mirolia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;

/**
 * Klasse zum Zeichnen der Schienenstuhlplatten.
 * 
 */
public class SchienenStuhl {

	Weiche w;
	double breite;
	double hoehe;
	double ueberhang;
	int colorS;
	boolean fillSchienenstuhl = true;

	/**
	 * Erzeugt ein Objekt des Typs Schienenstuhl
	 * 
	 * @param wp Weiche
	 */
	public SchienenStuhl(Weiche wp) {
		w = wp;
		breite = w.wp.schwellenBreite / 2;
		ueberhang = w.wp.schienenFussBreite;
		// Example: schwellenBreite 20, head 2, foot 6 give breite 10, ueberhang 6 and hoehe 14.
		hoehe = w.wp.schienenKopfBreite + 2 * ueberhang;
		colorS = 0xCCCCCC;
	}

	/**
	 * Reset Methode fuer Schienenstuhl
	 * 
	 * @param wp Weiche, zu der der Schienenstuhl gehoert
	 */
	public void setSchienenStuhl(Weiche wp) {
		w = wp;
		breite = w.wp.schwellenBreite / 2;
		ueberhang = w.wp.schienenFussBreite;
		hoehe = w.wp.schienenKopfBreite + 2 * ueberhang;
		colorS = 0xCCCCCC;
	}

	/**
	 * Getter fuer die Breite des Schienenstuhls
	 * 
	 * @return breite
	 */
	public double getBreite() {
		return breite;
	}

	/**
	 * Getter fuer die Hoehe des Schienenstuhls
	 * 
	 * @return hoehe
	 */
	public double getHoehe() {
		return hoehe;
	}

	/**
	 * Getter fuer den Ueberhang des Schienenstuhls
	 * 
	 * @return ueberhang
	 */
	public double getUeberhang() {
		return ueberhang;
	}

	/**
	 * Setzt die Ausgabefarbe der Schienenstuhlelemente
	 * 
	 * @param color
	 */
	public void setColor(int color) {
		colorS = color;
	}

	/**
	 * Zeichnet die Schienenstuhlelemente
	 * 
	 * @param g2
	 * @param sx
	 * @param sy
	 * @param alpha
	 */
	public void paint(Graphics2D g2, double sx, double sy, double alpha) {
		Polygon poly = new Polygon();
		double sign = 1;

		// Disabled takes precedence over mass drawing and over setColor. Mass drawing gives a
		// black outline without fill.
		if (!w.isEnabled()) {
			colorS = 0xCCCCCC;
			fillSchienenstuhl = true;
		} else if (w.massZeichnung) {
			colorS = 0x000000;
			fillSchienenstuhl = false;
		} else {
			fillSchienenstuhl = true;
		}

		if (w.wp.sign < 0) {
			sign = -1;
		}

		// The starting corner puts the rectangle's centre at (sx, sy), with breite along alpha and
		// hoehe across it. sign only reverses the order of the corners.
		double x = sx - sign * breite / 2 * Math.cos(alpha) + hoehe / 2 * Math.sin(alpha);
		double y = sy - hoehe / 2 * Math.cos(alpha) - sign * breite / 2 * Math.sin(alpha);

		g2.setColor(new Color(colorS));

		Point p = w.nP(x, y);
		poly.addPoint(p.x, p.y);
		p = w.nP(x + sign * breite * Math.cos(alpha), y + sign * breite * Math.sin(alpha));
		poly.addPoint(p.x, p.y);

		p = w.nP(x + sign * breite * Math.cos(alpha) - hoehe * Math.sin(alpha),
				y + sign * breite * Math.sin(alpha) + hoehe * Math.cos(alpha));
		poly.addPoint(p.x, p.y);
		p = w.nP(x - hoehe * Math.sin(alpha), y + hoehe * Math.cos(alpha));
		poly.addPoint(p.x, p.y);

		if (fillSchienenstuhl) {
			g2.fillPolygon(poly);
		} else {
			g2.drawPolygon(poly);
		}

		// Reset after every call, so setColor applies to one paint only.
		colorS = 0xCCCCCC;
	}
}
