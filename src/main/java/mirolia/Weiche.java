/*
 * Computes and draws a plan of a curved turnout: two arcs of radii rh and rz leave a common start
 * and diverge. The plan includes sleepers, rail chairs, rails, blades, frog, wing rails, check
 * rails, a text label and an optional centre-line drawing. The constructor and setWeichenParameter
 * load the geometry into wp, rebuild the rail, sleeper and chair helpers, size the sleeper table
 * and call calcWeiche. calcWeiche turns the radii and rail widths into the radius and angle fields
 * that all painting reads. mypaint must first run schwellenRost, which records every sleeper in
 * schwellenDaten, because schienenStuehle places chairs from that table. All coordinates are
 * offsets from the inherited origin X, Y, and wp.sign mirrors the drawing horizontally.
 */
package mirolia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.text.DecimalFormat;

/**
 * Uses the inherited origin X, Y, the scale RESMUL, the converter nP and screenResolution from
 * PrintCanvas; geometry is in the same millimetre units the label prints.
 */
public class Weiche extends PrintCanvas {
	
	private boolean debug=false;

	WeichenParameter wp;		// Parameter der Weichengeometrie
	Schiene schiene;					// Schienenprofildaten
	Schwelle schwelle;					// Schwellendaten
	SchienenStuhl schienenStuhl;		// Stuhlschienendaten
	WeichenFrame frame;					// Steuerungsfenster
	
	
	/**
	 * When true, mypaint adds the centre-line drawing and gleisLage paints the rails in the
	 * dimension colour instead of the fill colour.
	 */
	boolean massZeichnung = false;
	
	/**
	 * When true, the sleepers numbered sw1 and sw2 are followed by a neighbour only one sleeper
	 * width away, so they form a pair with no gap.
	 */
	boolean doppelSchwellen = false;
	
	/**
	 * Row 0 holds x, row 1 y (both absolute), row 2 length and row 3 angle of each sleeper,
	 * indexed by sleeper number; paintSchwelle writes it and paintSchienenStuhl reads it.
	 */
	double[][] schwellenDaten;	
	/**
	 * anzahlSchwellen is the highest sleeper index written, not a count, so loops over it include
	 * it; maxSchwellen is the column capacity of schwellenDaten.
	 */
	int anzahlSchwellen, maxSchwellen;
	
	// Position der Zusatzschwellen
	int sw1 = 5, sw2 = 20;
	
	int maxSchwelle = 1;	// Zahl der Schwellen im Schwellenrost
	
	// Schriftbild
	static int FONT_PT  = 10;
	/**
	 * Line step in points, scaled by RESMUL like FONT_PT.
	 */
	static int ZEILE_PT = 12;
	
	// Längenfaktoren für Flügelschienen und Radlenker
	static double RADLENKER_FLUEGEL = 4.0;
	/**
	 * Multiples of the frog gap angle: wing rails run 4 gaps past the blade end, check rails run
	 * from 2 gaps before it to 4 after it, 6 gaps in total.
	 */
	static double RADLENKER_BACKEN = 6.0;

	/**
	 * Filled by calcWeiche: rha/rhi are the outer and inner rail radii of the main arc, rza/rzi
	 * those of the branch, the al* fields are angles in radians, a trailing S marks an angle
	 * widened by two head widths for chair placement, and signrh is the sign of rh as ±1.
	 */
	private double fussUeberhang,
				   rha, rhi, rza, rzi,
				   
				   alZungenAnfangHauptB, alZungenAnfangHaupt, alZungenAnfangHauptM,
				   alZungenAnfangZweigB, alZungenAnfangZweig,
				   
				   alZungenReduzierungEndeHauptB, alZungenReduzierungEndeHaupt,
				   alZungenReduzierungEndeZweigB, alZungenReduzierungEndeZweig,				   
				   alZungenFreiEndeHaupt, alZungenFreiEndeZweig,				   
				   alZungenEndeHauptB, alZungenEndeHaupt,
				   alZungenEndeZweigB, alZungenEndeZweig,

				   alHerzHaupt, alHerzHaupt1, alHerzZweig,
				   alHerzSpitzeHaupt, alHerzSpitzeZweig, 
				   alHerzLueckeZweig, alHerzLueckeHaupt,
				   
				   alWeichenEndeM,
				   
				   alRadlenkerStartHaupt, alRadlenkerEndeHaupt, alRadlenkerStartHauptS, alRadlenkerEndeHauptS,
				   alRadlenkerStartZweig, alRadlenkerEndeZweig, alRadlenkerStartZweigS, alRadlenkerEndeZweigS,
				   alFluegelStartHaupt, alFluegelEndeHaupt, alFluegelStartZweig, alFluegelEndeZweig,
				   alFluegelEndeHauptS, alFluegelEndeZweigS, signrh;


	public Weiche(WeichenFrame pframe) {
		wp = new WeichenParameter();
		schwelle = new Schwelle(this, wp.schwellenBreite);
		schiene = new Schiene(this, wp.schienenKopfBreite, wp.schienenFussBreite);
		schienenStuhl = new SchienenStuhl(this);
		// Capacity is the arc length divided by the sleeper pitch, rounded up; for example 600 /
		// 20 gives 30 columns.
		maxSchwellen = (int)Math.ceil(wp.getWeichenBogenLaenge() / wp.schwellenAbstand);
		schwellenDaten = new double[4][maxSchwellen];
		anzahlSchwellen = 0;
		
		frame = pframe;

		// The angle fields must exist before the first paint, because every drawing step reads
		// them.
		calcWeiche();
	}
	
	// Startposition auf Basis der Zeichenparameter
	public void setWeichenStart() {
		// Startposition bestimmen
		Y = wp.getSchwellenUeberstand() + 10;
		// A negative main radius bends the arcs toward negative y, so the start moves down by the
		// turnout height to keep the drawing on the sheet.
		if (wp.rh<0) Y += wp.getWeichenHoeheHaupt();
		// A negative sign mirrors the turnout, so it starts 10 units from the right edge of the
		// sheet instead of from the left.
		if (wp.sign < 0) X = this.getZeichenBlattX() - 10; else X = 10;
	}
	
	/**
	 * Repaints because every drawing step chooses grey colours when the component is disabled.
	 */
	public void disable() {
        super.disable();
        repaint();
	}
	
	public void enable() {
        super.enable();
        repaint();
	}
	
	/**
	 * Order matters: wp takes the new values first, then the helpers read their widths from it,
	 * then the sleeper table is rebuilt, and only then are the angles recalculated.
	 */
	public void setWeichenParameter(double radiusHaupt, double radiusZweig, double radiusZweigA, double radiusInnen,
			double radiusAussen, double spreizMass, int weichenTyp, double sign, int geometrieWahl, double spurWeite,
			double radius, double schwellenLaenge, double schwellenBreite, double schwellenAbstand,
			double schwellenLaengenFaktor, double abstandRadlenker, double abstandFluegelSchiene,
			double relZungenSpitzenDicke, double abstandZunge, double schienenKopfBreite, double schienenFussBreite,
	double gestaengeSchwellenAbstand) {
		
		wp.setWeichenParameter(radiusHaupt, radiusZweig, radiusZweigA, radiusInnen, radiusAussen, spreizMass,
			    weichenTyp, sign, geometrieWahl, spurWeite, radius, schwellenLaenge, schwellenBreite,
			    schwellenAbstand, schwellenLaengenFaktor, abstandRadlenker, abstandFluegelSchiene,
			    relZungenSpitzenDicke, abstandZunge, schienenKopfBreite, schienenFussBreite,
				gestaengeSchwellenAbstand);


		schwelle.setSchwelle(this, wp.schwellenBreite);
		schiene.setSchiene(this, wp.schienenKopfBreite, wp.schienenFussBreite);
		schienenStuhl.setSchienenStuhl(this);
		// The absolute value keeps the capacity positive when the arc length comes out negative
		// for a negative radius.
		maxSchwellen = (int)Math.ceil(Math.abs(wp.getWeichenBogenLaenge()) / wp.schwellenAbstand);
		// Replacing the array drops all old sleeper positions; the next schwellenRost pass fills
		// it again.
		schwellenDaten = new double[4][maxSchwellen];
		anzahlSchwellen = 0;

		calcWeiche();
	}


	/**
	 * Sleepers are drawn first, then chairs on top of them, then rails, so later layers cover
	 * earlier ones.
	 */
	public void mypaint(Graphics2D g2) {
		
		// Gleisl.
		schwellenRost(g2);
		// Chairs depend on the sleeper positions that schwellenRost stored during this same paint
		// pass.
		schienenStuehle(g2);
		gleisLage(g2);
		
		// The label sits 10 units below the sleeper band.
		double py = Y+10+wp.schwellenLaenge;
		
		// In the mirrored case the label moves left by 230 scaled pixels, so it ends near the
		// right-hand start instead of running off the sheet.
		if (wp.sign<0) { 
			Point p = nP(X,py);
			beschriftung(g2, p.x - 230*RESMUL,p.y, 0);			
		} else {
			Point p = nP(X+10,py);
			beschriftung(g2,p.x,p.y,0);			
		}
		
		// The centre-line drawing is painted last so it lies on top of the rails.
		if (massZeichnung) massZeichnung(g2,0);
	}
	
	/**
	 * Formats with a DecimalFormat pattern, using the default locale's separator; for example
	 * (-1234.56, "#0.#", true) gives 1234.6.
	 */
	public String printValue(double value, String format, boolean abs) {
		DecimalFormat df = new DecimalFormat(format);
		if (abs) value = Math.abs(value);
		return df.format(value);
	}
	
	/**
	 * Draws the centre lines of both arcs as 100-segment polylines from a common start, with short
	 * perpendicular ticks at the ends; with WeichenFrame.tangenten set, the branch end tick is
	 * replaced by tangent lines.
	 */
	private void massZeichnung(Graphics2D g2, double alpha) {
		
		int parts = 100;
		double 	x2 = 0, x1 = 0, x0 = 0, y2, y1, y0, al,
				alphah = wp.sign * wp.alphah,
				alphaz = wp.sign * wp.alphaz,
				d = wp.spurWeite / 2 + wp.schienenKopfBreite;
		
		Polygon p = new Polygon();
		Point p1, p2;
		
		if (!isEnabled()) g2.setColor(new Color(0xAAAAAA)); else g2.setColor(new Color(0x000000));
		
		// d is the distance from Y to the shared track centre line at the start of the turnout.
		y2 = y1 = y0 = d;
		
		// Markierungslinie links aussen
		p1 = nP(X,Y + y0 - 2);
		// Vertical tick 4 units long marking the start of both arcs.
		p2 = nP(X,Y + y0 + 2);
		g2.drawLine(p1.x,p1.y, p2.x,p2.y);
		
		// i runs from 0 to parts, giving 101 points and 100 segments; each point lies on the main
		// arc at a fraction of alphah.
		for (int i=0; i<=parts; i++) {
			al = alphah * ( (double)i / parts); 
			x2 = x0 + wp.rh * Math.sin(al);
			y2 = y0 + wp.rh * (1 - Math.cos(al));
			p1 = nP(X+x1, Y + y1);
			p2 = nP(X+x2, Y + y2);
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
			x1 = x2; y1 = y2;
		}
		
		// End tick perpendicular to the arc's end direction, reaching 2 units to each side of the
		// last point.
		p1 = nP(X+x1 + 2 * Math.sin(alphah), Y + y1 - 2 * Math.cos(alphah));
		p2 = nP(X+x2 - 2 * Math.sin(alphah), Y + y2 + 2 * Math.cos(alphah));
		g2.drawLine(p1.x,p1.y,  p2.x,p2.y);

		// Resets the polyline start so the branch arc also begins at the common start.
		x1=x0=0;		
		y0 = y1 = wp.spurWeite / 2 + wp.schienenKopfBreite;
		
		for (int i=0; i<=parts; i++) {
			al = alphaz * ( (double)i / parts); 
			x2 = x0 + wp.rz * Math.sin(al);
			y2 = y0 + wp.rz * (1 - Math.cos(al));
			p1 = nP(X+x1, Y + y1);
			p2 = nP(X+x2, Y + y2);
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
			x1 = x2; y1 = y2;
		}
		
		if (!WeichenFrame.tangenten) {
			p1 = nP(X+x1 + 2 * Math.sin(alphaz), Y + y1 - 2 * Math.cos(alphaz));
			p2 = nP(X+x2 - 2 * Math.sin(alphaz), Y + y2 + 2 * Math.cos(alphaz));
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
		} else {
			// t is the tangent length of the main arc; for example rh 1000 and alphah 0.2 rad give
			// 1000 × tan(0.1) ≈ 100.3.
			double t = wp.rh * Math.tan(alphah/2);
			// Gerade vom Anfang Bogen Haupt
			p1 = nP(X,Y+y0); p2 = nP(X+t,Y+y0);
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
			// Gerade vom Ende Bogen Haupt
			p1 = nP(X+t,Y+y0);
			p2 = nP(X + wp.rh * Math.sin(alphah), Y+y0 + wp.rh * (1 - Math.cos(alphah))); 
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
			
			// Gerade zum Ende Bogen Zweig
			double beta = 2 * Math.atan(t/wp.rz);
			x1 = wp.rz * Math.sin(beta); y1 = y0 + wp.rz * (1 - Math.cos(beta));
			p1 = nP(X+t,Y+y0); p2 = nP(X+x1,Y+y1);
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
			
			// Tick at the branch point of tangency instead of at the branch end.
			p1 = nP(X+x1 + 2 * Math.sin(beta), Y + y1 - 2 * Math.cos(beta));
			p2 = nP(X+x1 - 2 * Math.sin(beta), Y + y1 + 2 * Math.cos(beta));
			g2.drawLine(p1.x,p1.y, p2.x,p2.y);
		}		
	}
	
	/**
	 * Places one chair where the stored sleeper crosses the rail arc of radius r that starts at
	 * height ry, but only if that crossing angle lies in [al1, al2]; indices at or beyond
	 * maxSchwellen are skipped.
	 */
	private void paintSchienenStuhl(Graphics2D g2, int schwelle, double rx, double ry, double r, double al1, double al2) {
		
		if (schwelle < maxSchwellen) {
			final double 	sx = schwellenDaten[0][schwelle] - X, 
						  	sy = schwellenDaten[1][schwelle] - Y, 
						  	l  = schwellenDaten[2][schwelle], 
						  	beta = - schwellenDaten[3][schwelle];
			// sx, sy are the sleeper centre relative to the origin, and beta is negated before
			// getAlphaSchnitt computes the crossing angle.
			final double al = wp.getAlphaSchnitt(rx, ry, r, sx, sy, beta);
			// R runs along the middle of the rail head, half a head width inside r.
			final double R  = r - wp.schienenKopfBreite / 2;
			final double signr = r / Math.abs(r);
	
			// Multiplying by signr and wp.sign makes one comparison serve mirrored and
			// negative-radius arcs; for example sign -1, r > 0 and al -0.05 is tested as 0.05
			// against [al1, al2].
			if (signr * wp.sign * al >= signr * al1 && signr * wp.sign * al <= signr * al2) {		
				final double px = R * sin(al);
				final double py = ry - r + R * (1-cos(al)) + wp.schienenKopfBreite / 2;
				// Skips crossings beyond half the sleeper length from its centre, which would lie
				// past the end of the sleeper.
				if (Math.sqrt((sx - px)*(sx - px) + (sy - py)*(sy - py)) < l / 2) 
					schienenStuhl.paint(g2, px + X, py + Y, al);
			}
		}
	}
	
	/**
	 * For every stored sleeper, tries ten rail arcs (main and branch stock rails, blades, frog
	 * rails, wing rails and check rails), each limited to its own angle window from calcWeiche.
	 */
	private void schienenStuehle(Graphics2D g2) {
		// Schienenstühle auf den Schwellen
		
		if (anzahlSchwellen > maxSchwellen) {
			// anzahlSchwellen above capacity means the table is inconsistent, so no chairs are
			// drawn.
			System.out.println("Zu viele Schwellen!!!! " + anzahlSchwellen + " statt " + maxSchwellen + "!!!");
			return;
		}
				
		// Inclusive bound because anzahlSchwellen is the highest written index.
		for (int i=0; i<=anzahlSchwellen; i++) {
			// Haupt- und Nebengleis
			paintSchienenStuhl(g2, i, 0, rha, rha, 0, wp.alphah);
			paintSchienenStuhl(g2, i, 0, rzi + wp.spurWeite + wp.schienenKopfBreite, rzi, 0, wp.alphaz);
			
			// Zungen-Tangentialer Bereich auf Zweig
			paintSchienenStuhl(g2, i, 0, rhi + wp.spurWeite + wp.schienenKopfBreite, rhi, alZungenFreiEndeZweig, alZungenEndeZweig);

			// Zungen-Tangentialer Bereich auf Haupt
			paintSchienenStuhl(g2, i, 0, rza, rza, alZungenFreiEndeHaupt, alZungenEndeHaupt);
			
			// Backenschienen Flügelschienen und HS auf Zweig
			paintSchienenStuhl(g2, i, 0, rhi + wp.spurWeite + wp.schienenKopfBreite, rhi, alFluegelEndeZweig, wp.alphah);
						
			// Backenschienen Flügelschienen und HZ auf Haupt
			paintSchienenStuhl(g2, i, 0, rza, rza, alFluegelEndeHauptS, wp.alphaz);
			
			// Flügelschienen auf Herzstück Zweig
			paintSchienenStuhl(g2, i, 0, rza, rza - wp.abstandFluegelSchiene - wp.schienenKopfBreite, alZungenEndeZweigB, alFluegelEndeHauptS);
			
			// Flügelschienen auf Herzstück Haupt
			paintSchienenStuhl(g2, i, 0, rhi + wp.spurWeite + wp.schienenKopfBreite, rhi + wp.abstandFluegelSchiene + wp.schienenKopfBreite, alZungenEndeHauptB, alFluegelEndeZweigS);
			
			// Radlenkerschienen auf Herzstück Haupt
			paintSchienenStuhl(g2, i, 0, rha, rha - wp.abstandRadlenker - wp.schienenKopfBreite, alRadlenkerStartHauptS, alRadlenkerEndeHauptS);
			
			// Radlenkerschienen auf Herzstück Zweig
			paintSchienenStuhl(g2, i, 0, rzi + wp.spurWeite + wp.schienenKopfBreite, rzi + wp.abstandRadlenker + wp.schienenKopfBreite, alRadlenkerStartZweigS, alRadlenkerEndeZweigS);
		}

	}



	/**
	 * Records the sleeper in column aktSchwelle and draws it; out-of-range indices are only logged
	 * and neither stored nor drawn.
	 */
	private void paintSchwelle(Graphics2D g2, double x, double y, double laenge, double alpha, int aktSchwelle) {
		if (aktSchwelle < maxSchwellen) {
			schwellenDaten[0][aktSchwelle] = x;
			schwellenDaten[1][aktSchwelle] = y;
			schwellenDaten[2][aktSchwelle] = laenge;
			schwellenDaten[3][aktSchwelle] = alpha;
			schwelle.paint(g2, x, y, laenge, alpha);
			// Keeps anzahlSchwellen at the highest index written so far.
			if (anzahlSchwellen<aktSchwelle) anzahlSchwellen = aktSchwelle;
		} else System.out.println("Schwelle " + aktSchwelle + " außerhalb des Bereichs" + " (" + maxSchwellen + ").");
	}

	/**
	 * Same as the other overload, but also passes a radius through to Schwelle.paint.
	 */
	private void paintSchwelle(Graphics2D g2, double x, double y, double laenge, double alpha, double radius, int aktSchwelle) {
		if (aktSchwelle < maxSchwellen) {
			schwellenDaten[0][aktSchwelle] = x;
			schwellenDaten[1][aktSchwelle] = y;
			schwellenDaten[2][aktSchwelle] = laenge;
			schwellenDaten[3][aktSchwelle] = alpha;
			schwelle.paint(g2, x, y, laenge, alpha, radius);
			if (anzahlSchwellen<aktSchwelle) anzahlSchwellen = aktSchwelle;
		} else System.out.println("Schwelle " + aktSchwelle + " außerhalb des Bereichs" + " (" + maxSchwellen + ").");
	}
	
	/**
	 * Walks backwards from the sleeper before the blade start to the start of the turnout, then
	 * forwards to the end angle. Long sleepers span both tracks until the tracks are too far
	 * apart; after that, separate sleepers go under each arc.
	 */
	private void schwellenRost(Graphics2D g2) {
		//  Schwellenrost zeichnen vom Endwinkel bis zum Beginn
		int nrSchwelle = 0;
		boolean single = false, first = true;
		double b0 = 0;
		double alz = 0;
		double beta, al1;
		
		// Bestimme Endwinkel der seitlichen Schwellen für den Hauptbogen
		double al = wp.getEndwinkel(wp.rh - b0, alZungenAnfangHauptM, - wp.schwellenBreite - wp.schwellenAbstand);

		// für alle Winkel vor dem Zungenanfang, d.h. zurück bis zum Beginn der Weiche
		while (signrh * al >= 0) {
			// t is the main arc's tangent length at angle al, and beta is the branch angle with an
			// equal tangent, so both points face the same tangent intersection.
			final double t = Math.abs(wp.rh * tan(wp.sign * al / 2));
			beta = 2 * Math.atan(t / wp.rz);
			
			// b is where the sleeper axis crosses the two arc centre lines, measured from the
			// sleeper midpoint; the sleeper is lengthened by 2b to cover both tracks.
			final double b = (wp.rh * sin(al) - wp.rz * sin(beta)) / (sin(al) + sin(beta));
				
			// The midpoint lies at distance t from the tangent intersection (t, 0), along the mean
			// direction (al + beta) / 2.
			final double xpos = t * (1 + cos(al + (beta-al)/2));
			final double ypos  = t * sin(al + (beta - al)/2) + wp.spurWeite / 2 + wp.schienenKopfBreite;
			final double ls = 2 * b;

			// nrSchwelle increments after use, so the check below compares against the number of
			// sleepers placed so far.
			paintSchwelle(g2, X + wp.sign * xpos, Y + ypos, wp.schwellenLaenge + ls, wp.sign * (al + (beta - al)/2), nrSchwelle++);
			
			// 1. oder 2. Schwelle
			if (doppelSchwellen && (nrSchwelle==sw1 || nrSchwelle==sw2)) {
				// Neuen Winkel bestimmen
				al = wp.getEndwinkel(wp.rh - b, al, -  wp.schwellenBreite);
			} else al = wp.getEndwinkel(wp.rh - b, al, - wp.schwellenBreite - wp.schwellenAbstand);
		}
		
		// bestimme Anfangswinkel der seitlichen Schwellen für den Hauptbogen
		al1 = alZungenAnfangHauptM;
		
		// Für alle Winkel bis zum Ende der Weiche
		while (signrh * al1 < signrh * alWeichenEndeM)  {
			// Same tangent construction as the backward loop, now stepping forward from the blade
			// start.
			final double 
				t = Math.abs(wp.rh * tan(wp.sign * al1 / 2));
			beta = 2 * Math.atan(t / wp.rz);

			// Erreicht der Zweigbogen bereits den Abstand der Schwellen?
			// Dann nur die mittigen Schwellen in Richtung der Bögen ausrichten

			// Schnittpunkt der Schwellenlängsachse mit den Bogenmittellinien
			// Gemäß Formel: b = (r(Haupt) * sin(alpha) - r(Zweig) * sin(beta)) / (sin(alpha) + sin(beta))
			// alpha ändert sich je Schwelle
			final double b = (wp.rh * sin(al1) - wp.rz * sin(beta)) / (sin(al1) + sin(beta));
			
			// Long shared sleepers are used only while the half extension b stays below half the
			// sleeper length scaled by 1 + schwellenLaengenFaktor.
			if (b < wp.schwellenLaenge * (1 + wp.schwellenLaengenFaktor) / 2) {
				
				// Position auf Bogen bestimmen
				final double xpos  = t * (1 + cos(al1 + (beta - al1)/2));
				final double ypos  = t * sin(al1 + (beta - al1)/2) + wp.spurWeite / 2 + wp.schienenKopfBreite;
				final double ls = 2 * b;

				// Ausgabe der Schwelle
				paintSchwelle(g2, X + wp.sign * xpos, Y + ypos, wp.schwellenLaenge + ls, wp.sign * (al1 + (beta - al1) / 2), nrSchwelle++);

				// Neuen Winkel bestimmen
				if (al1 != alZungenAnfangHauptM) {		// Nicht 1. Schwelle
					// For example, with sw1 = 5, after sleeper index 4 the next step is one
					// sleeper width, so sleeper 5 touches it.
					if (doppelSchwellen && (nrSchwelle==sw1 || nrSchwelle==sw2)) {
						// 1. oder 2. Schwelle
						al1 = wp.getEndwinkel(wp.rh - b, al1, wp.schwellenBreite);
					} else
						al1 = wp.getEndwinkel(wp.rh - b, al1, wp.schwellenBreite + wp.schwellenAbstand);
				} else {
					// 1. Endabschnitt
					if (doppelSchwellen && (nrSchwelle==sw1 || nrSchwelle==sw2)) {
						// 1. oder 2. Schwelle
						al1 = wp.getEndwinkel(wp.rh - b, al1, wp.schwellenBreite);
					} else
					al1 = wp.getEndwinkel(wp.rh - b, al1, wp.schwellenBreite + wp.gestaengeSchwellenAbstand);
					
					// Keeps the extension of the first forward sleeper in b0.
					b0 = b;

					// Beschriftung Demo/FREE
					g2.setFont(new Font("Courier", Font.PLAIN, 8*RESMUL));
					if (!isEnabled()) g2.setColor(new Color(0x888888)); else g2.setColor(new Color(0x000000));
		
					// Writes "Demo" or "FREE" one letter per line, running downward beside the
					// first forward sleeper; the step is a fixed length divided by
					// screenResolution.
					double strY = Y + ypos + ls / 2 - 228.6 / screenResolution;
					double strX = X + wp.sign * (xpos + wp.schwellenBreite + 50.8 / screenResolution);
					if (wp.sign<0) strX -= 127.0 / screenResolution;
					
					String str = new String();
					if (WeichenFrame.pressedemo) str="Demo";
					else str="FREE";

					// Schrift Buchstabe für Buchstabe ausgeben
					for(int j = 0; j < str.length(); j++) {
						// Each character is converted through nP separately, so the letters stack
						// vertically instead of running horizontally.
						Point p = nP(strX, strY);
						g2.drawString(str.substring(j, j + 1), p.x, p.y);
						strY += 228.6 / screenResolution;
					}
					
				}
			}
			// Schwellen am Zweigbogen
			else if (!single) {
				// Once set, single stays true, so the loop never returns to long sleepers; alz
				// starts at the branch angle of this pass.
				single = true;
				alz = beta;
			}			

			if (single) {				
				// Places one sleeper under each arc; the first pair is turned a quarter of the
				// angle difference toward the other to ease the change from long sleepers.
				paintSchwelle(g2, X + wp.rh * sin(wp.sign * al1), Y + wp.rh * (1 - cos(al1)) + wp.spurWeite / 2 + wp.schienenKopfBreite, wp.schwellenLaenge,
							  (first ? wp.sign * (al1 + (beta - al1) / 4) : wp.sign * al1), nrSchwelle++);
				paintSchwelle(g2, X + wp.rz * sin(wp.sign * alz), Y + wp.rz * (1 - cos(alz)) + wp.spurWeite / 2 + wp.schienenKopfBreite, wp.schwellenLaenge,
							  (first ? wp.sign * (beta - (beta - al1) / 4) : wp.sign * alz), nrSchwelle++);

				// From here on, each arc steps by its own pitch.
				first = false;
				
				// Neue Winkel bestimmen
				al1 = wp.getEndwinkel(wp.rh, al1, wp.schwellenBreite + wp.schwellenAbstand);
				alz = wp.getEndwinkel(wp.rz, beta, wp.schwellenBreite + wp.schwellenAbstand);
			}
		}
		
		// maxSchwelle is the highest sleeper number used in this pass, including numbers that were
		// out of range.
		maxSchwelle = nrSchwelle - 1;
	}
	

	/**
	 * Draws five text lines from (x, y) downward, greyed when disabled; the alpha parameter is not
	 * read.
	 */
	private void beschriftung(Graphics2D g2, int x, int y, double alpha) {
		g2.setFont(new Font("Courier", Font.PLAIN, FONT_PT * RESMUL));
		if (!isEnabled()) g2.setColor(new Color(0x888888)); else g2.setColor(new Color(0x000000));

		int strY = y;
		
		// Radii are printed as absolute values with one optional decimal, so mirrored or negative
		// radii read positive.
		String str = "Weiche " + printValue(wp.rh,"#0.#",true) + " mm Haupt-" + 
				", " + printValue(wp.rz,"#0.#",true) + " mm Zweig-Radius";
		g2.drawString(str, x, strY);
		strY += ZEILE_PT * RESMUL;
		
		str = "Spurweite:      " + printValue(wp.spurWeite,"#0.#",true) + " mm";
		g2.drawString(str, x, strY);
		strY += ZEILE_PT * RESMUL;
		
		str = "Weichenlänge:   " + printValue(wp.getWeichenLaenge(),"#0.0",true) + " mm";
		g2.drawString(str, x, strY);
		strY += ZEILE_PT * RESMUL;
		
		str = "Winkel:   Hauptgleis "
				+ printValue(wp.alphah * 180 / PI, "#0.0", true) + "° - Zweiggleis " + printValue(wp.alphaz * 180 / PI, "#0.0", true)
				+ "°";
		// Angles are converted from radians to degrees, for example 0.2 rad prints as 11.5°.
		g2.drawString(str, x, strY);
		// Leaves an extra half line before the footer line.
		strY += 1.5 * ZEILE_PT * RESMUL;
		
		g2.setFont(new Font("Arial",Font.PLAIN, FONT_PT * RESMUL));
		str="(c) 2013 Muster-Modellbahnclub -  Muster-Service";
		g2.drawString(str, x, strY);
		strY += ZEILE_PT * RESMUL;
	}
	
	/**
	 * Paints every rail as arcs through schiene, splitting each arc at the angles calcWeiche
	 * found, so blades, frog, wing and check rails get their own segments and end pieces.
	 */
	private void gleisLage(Graphics2D g2) {
		
		double  px, py,
				signsp = wp.sign,
				OR_AUSSEN = 1,
				OR_INNEN = 0,
				RI_RECHTS = 1,
				RI_LINKS  = -1;
		
		// A near-zero radius turns a paint call into a short connecting piece at a single point
		// where a blade ends.
		final double delta = 0.001;		// Radius der kurzen Übergangsstücke an den Zungenenden
		
		// The colour is fixed once here, with priority disabled, then dimension drawing, then
		// normal fill.
		if (!isEnabled()) schiene.setDisableColor();
		else
		if (massZeichnung) schiene.setMassColor();
		else schiene.setFillColor();
		
		// Haupt- und Nebengleis
		schiene.paint(g2, X, Y,							 		  					   0, signsp * alZungenAnfangHauptB, 							  rha		); schiene.keinRechterSchienenFuss();
		// The main stock rail is split at the blade start and at the end of the blade reduction;
		// the branch rail below is split the same way.
		schiene.paint(g2, X, Y,							 		  					   0, signsp * alZungenAnfangHauptB, signsp * alZungenReduzierungEndeHauptB, rha		);									schiene.paint(g2, X, Y,									   0, signsp * alZungenReduzierungEndeHauptB, signsp * wp.alphah,            rha		);
		schiene.paint(g2, X, Y + wp.spurWeite + wp.schienenKopfBreite,  	 			   0, signsp * alZungenAnfangZweigB,							  rzi		); schiene.keinLinkerSchienenFuss();
		schiene.paint(g2, X, Y + wp.spurWeite + wp.schienenKopfBreite,  	 			   0, signsp * alZungenAnfangZweigB, signsp * alZungenReduzierungEndeZweigB, rzi		);								schiene.paint(g2, X, Y + wp.spurWeite + wp.schienenKopfBreite,  	 			   0, signsp * alZungenReduzierungEndeZweigB, signsp * wp.alphaz,            rzi		);

		// Hauptschienen - reduzierte Spitze des Zweigs
		schiene.paint(g2, X, Y + wp.spurWeite + wp.schienenKopfBreite,  	 			   0, signsp * alZungenReduzierungEndeZweig, signsp * alZungenEndeZweig,      rhi		);
		// Point where the inner branch blade arc ends; the delta piece starting there closes the
		// blade end.
		px = X + rhi * sin(signsp * alZungenEndeZweig);
		py = Y + rhi * (1 - cos(signsp * alZungenEndeZweig)) + wp.spurWeite + wp.schienenKopfBreite;
		schiene.paint(g2, px, py,	  			   0, signsp * alZungenEndeZweig,      signsp * alZungenEndeZweigB, delta	); schiene.keinRechterSchienenFuss();
		// reduce receives a radial band one (1 - relZungenSpitzenDicke) head-width wide, applied
		// before the thinned blade tip is painted.
		schiene.reduce(rhi + wp.abstandRadlenker, rhi + wp.abstandRadlenker + (1 - wp.relZungenSpitzenDicke) * wp.schienenKopfBreite);
		schiene.paint(g2, X, Y + wp.spurWeite + wp.schienenKopfBreite,  	 			   0, signsp * alZungenReduzierungEndeZweig,      signsp * alZungenAnfangZweig,      		 rhi	);

		// Nebenschienen - reduzierte Spitze des Hauptzweigs
		schiene.paint(g2, X, Y, 							 		  					   0, signsp * alZungenReduzierungEndeHaupt, signsp * alZungenEndeHaupt,      rza		);
		// Same blade end closure for the blade on the main side, using the radius rza.
		schiene.paint(g2, X + rza * sin(signsp * alZungenEndeHaupt), Y + rza * (1 - cos(alZungenEndeHaupt)),	   0, signsp * alZungenEndeHaupt,      signsp * alZungenEndeHauptB, delta	); schiene.keinLinkerSchienenFuss();
		schiene.reduce(rza - wp.abstandRadlenker - (1 - wp.relZungenSpitzenDicke) * wp.schienenKopfBreite,	rza - wp.abstandRadlenker);
		schiene.paint(g2, X, Y, 							 		  					   0, signsp * alZungenReduzierungEndeHaupt, signsp * alZungenAnfangHaupt,      		 rza	);

		// Herzstück Zweig-Schienen
		schiene.paint(g2, X, Y + wp.spurWeite + wp.schienenKopfBreite,  	 			   0, signsp * alHerzZweig,		     signsp * wp.alphah,        				 rhi	);

		// Herzstück Haupt-Schienen
		schiene.paint(g2, X, Y, 							 		  					   0, signsp * alHerzHaupt1,	     signsp * wp.alphaz,        				 rza	); schiene.keinLinkerSchienenFuss();
		// The main-side frog rail is painted in two parts, split at alHerzHaupt1.
		schiene.paint(g2, X, Y, 							 		  					   0, signsp * alHerzHaupt,	         signsp * alHerzHaupt1,        				 rza	);

		// HS mit ausgerichteten Spitzen
		schiene.herzSpitze(g2,
				X, Y + wp.spurWeite + wp.schienenKopfBreite, signsp * alHerzSpitzeHaupt, signsp * alHerzZweig        , rhi,				
				X, Y                                       , signsp * alHerzSpitzeZweig, signsp * alHerzHaupt, rza
		);

		// Flügel
		schiene.paint(g2, X, Y + wp.schienenKopfBreite + wp.abstandFluegelSchiene, 0, signsp * alFluegelStartHaupt, signsp * alFluegelEndeHaupt,    rza - wp.abstandFluegelSchiene - wp.schienenKopfBreite);
		// Wing rails sit one head width plus abstandFluegelSchiene inside the running rail, and
		// each gets a pointed end at its end angle.
		schiene.paintBogenSpitze(g2, X, Y + wp.schienenKopfBreite + wp.abstandFluegelSchiene, signsp * alFluegelEndeHaupt, signsp * RI_RECHTS, OR_AUSSEN, rza - wp.abstandFluegelSchiene - wp.schienenKopfBreite);

		schiene.paint(g2, X, Y + wp.spurWeite - wp.abstandFluegelSchiene,			0, signsp * alFluegelStartZweig,   signsp * alFluegelEndeZweig,      rhi + wp.abstandFluegelSchiene + wp.schienenKopfBreite);
		schiene.paintBogenSpitze(g2, X, Y + wp.spurWeite - wp.abstandFluegelSchiene, signsp * alFluegelEndeZweig, signsp * RI_RECHTS, OR_INNEN, rhi + wp.abstandFluegelSchiene + wp.schienenKopfBreite);

		// Radlenkerschienen rechts - Haupt
		schiene.paint(g2, X, Y + wp.schienenKopfBreite + wp.abstandRadlenker,   	0, signsp * alRadlenkerStartHaupt, signsp * alRadlenkerEndeHaupt,    rha - wp.abstandRadlenker - wp.schienenKopfBreite);
		// Check rails have pointed ends at both their start and end angles.
		schiene.paintBogenSpitze(g2, X, Y + wp.schienenKopfBreite + wp.abstandRadlenker, signsp * alRadlenkerStartHaupt, signsp * RI_LINKS , OR_AUSSEN, rha - wp.abstandRadlenker - wp.schienenKopfBreite);
		schiene.paintBogenSpitze(g2, X, Y + wp.schienenKopfBreite + wp.abstandRadlenker, signsp * alRadlenkerEndeHaupt, signsp * RI_RECHTS, OR_AUSSEN, rha - wp.abstandRadlenker - wp.schienenKopfBreite);

		// Radlenkerschienen links - Zweig
		schiene.paint(g2, X, Y + wp.spurWeite - wp.abstandRadlenker,   	0, signsp * alRadlenkerStartZweig, signsp * alRadlenkerEndeZweig,    rzi + wp.abstandRadlenker + wp.schienenKopfBreite);
		schiene.paintBogenSpitze(g2, X, Y + wp.spurWeite - wp.abstandRadlenker, signsp * alRadlenkerStartZweig, signsp * RI_LINKS , OR_INNEN, rzi + wp.abstandRadlenker + wp.schienenKopfBreite);
		schiene.paintBogenSpitze(g2, X, Y + wp.spurWeite - wp.abstandRadlenker, signsp * alRadlenkerEndeZweig, signsp * RI_RECHTS, OR_INNEN, rzi + wp.abstandRadlenker + wp.schienenKopfBreite);
	}



	public void setMassZeichnung(boolean wert) { massZeichnung = wert; }	
	
	/**
	 * Derives the radii and angles, in radians, for all rail pieces from wp; it must run after any
	 * geometry change and before painting.
	 */
	public void calcWeiche() {
		// Hilfsvariablen Schienengeometrie
		fussUeberhang = (wp.schienenFussBreite - wp.schienenKopfBreite) / 2;		

		// Main and branch arcs share a centre-line offset, so the rail at Y has radius r + half
		// gauge + head width and the rail one gauge plus head width lower has radius r - half
		// gauge.
		rha = wp.rh + wp.spurWeite / 2 + wp.schienenKopfBreite;
		rhi = wp.rh - wp.spurWeite / 2;
		rza = wp.rz + wp.spurWeite / 2 + wp.schienenKopfBreite;
		rzi = wp.rz - wp.spurWeite / 2;

		// Winkel der reduzierten Zungenspitze
		alZungenAnfangHauptB 			= wp.getWinkelHaupt (rha, rza, + wp.relZungenSpitzenDicke * wp.schienenKopfBreite);
		// The M variant uses the centre-line radii; its angle is where the forward sleeper walk
		// begins.
		alZungenAnfangHauptM 			= wp.getWinkelHaupt (wp.rh, wp.rz, + wp.relZungenSpitzenDicke * wp.schienenKopfBreite);
		alZungenAnfangHaupt  			= wp.getWinkelZweig (rha, rza, + wp.relZungenSpitzenDicke * wp.schienenKopfBreite);

		// Inner rails are passed as (rzi, rhi) with negative gaps, mirroring the outer (rha, rza)
		// pair.
		alZungenAnfangZweigB 			= wp.getWinkelHaupt (rzi, rhi, - wp.relZungenSpitzenDicke * wp.schienenKopfBreite);
		alZungenAnfangZweig  			= wp.getWinkelZweig (rzi, rhi, - wp.relZungenSpitzenDicke * wp.schienenKopfBreite);
		
		// Winkel der vollen Zungenbreite im Übergang zur normalen Zungenbreite
		alZungenReduzierungEndeHauptB 	= wp.getWinkelHaupt (rha, rza, wp.schienenFussBreite);
		alZungenReduzierungEndeHaupt  	= wp.getWinkelZweig (rha, rza, wp.schienenFussBreite);

		alZungenReduzierungEndeZweigB 	= wp.getWinkelHaupt (rzi, rhi, -wp.schienenFussBreite);
		alZungenReduzierungEndeZweig  	= wp.getWinkelZweig (rzi, rhi, -wp.schienenFussBreite);
		
		// Winkel, bei dem die Zunge rechtwinklig auf den jeweils anderen Bogen trifft 
		alZungenFreiEndeHaupt			= wp.getWinkelZweig	(rha, rza, wp.abstandZunge);
		alZungenFreiEndeZweig			= wp.getWinkelZweig	(rzi, rhi, -wp.abstandZunge);
		
		// Winkel des Zungenendes (der kleineren Breite)
		alZungenEndeHauptB  	 		= wp.getWinkelHaupt (rha, rza, wp.spurWeite - wp.abstandFluegelSchiene);
		alZungenEndeHaupt  	 			= wp.getWinkelZweig (rha, rza, wp.spurWeite - wp.abstandFluegelSchiene);

		alZungenEndeZweigB  	 		= wp.getWinkelHaupt (rzi, rhi, -wp.spurWeite + wp.abstandFluegelSchiene);
		alZungenEndeZweig  	 			= wp.getWinkelZweig (rzi, rhi, -wp.spurWeite + wp.abstandFluegelSchiene);

		// Winkel der Herzstückposition und Ausrichtung der Hauptschienen
		alHerzHaupt	    	 			= wp.getWinkelZweig(rha, rza, wp.spurWeite + wp.schienenKopfBreite);	// M. d. HS Haupt
		alHerzHaupt1	    	 			= wp.getWinkelZweig(rha, rza, wp.spurWeite + 2 * wp.schienenKopfBreite + fussUeberhang);	// Endwinkel d. Herzschienenposition
		alHerzZweig	    	 			= wp.getWinkelZweig(rzi, rhi, -wp.spurWeite - wp.schienenKopfBreite);	// M. d. HS Zweig
		alHerzSpitzeHaupt	    	 		= wp.getWinkelZweig(rzi, rhi, -wp.spurWeite);	// Spitze des Herzstücks Haupt
		alHerzSpitzeZweig 				= wp.getWinkelHaupt(rzi, rhi, -wp.spurWeite);	// Spitze des Herzstücks Zweig

		// Schnittstelle des Spitzenendes mit dem Zweig(Haupt-)schienenbogen
		alHerzLueckeZweig				= alHerzSpitzeZweig - alZungenEndeZweigB;
		alHerzLueckeHaupt				= alHerzSpitzeHaupt - alZungenEndeHauptB;
	
		// Winkel, bei dem die Weiche zu Ende ist
		alWeichenEndeM	    	 		= wp.getEndwinkel(wp.rh, 	 wp.alphah, - wp.schwellenBreite);

		// Winkel der Radlenker
		alRadlenkerStartHaupt			= alZungenEndeHauptB - 2 * alHerzLueckeHaupt;
		// getEndwinkel is used throughout to step an angle by a distance along the given radius,
		// with negative distances stepping back; the S angles extend by two head widths.
		alRadlenkerStartHauptS 			= wp.getEndwinkel(rha - wp.abstandRadlenker - wp.schienenKopfBreite, alRadlenkerStartHaupt, 	   -2 * wp.schienenKopfBreite);
		alRadlenkerEndeHaupt  			= alZungenEndeHauptB + (RADLENKER_BACKEN - 2 ) *  alHerzLueckeHaupt;
		alRadlenkerEndeHauptS 			= wp.getEndwinkel(rha - wp.abstandRadlenker - wp.schienenKopfBreite, alRadlenkerEndeHaupt, 		2 * wp.schienenKopfBreite);

		alRadlenkerStartZweig			= alZungenEndeZweigB - 2 * alHerzLueckeZweig;
		alRadlenkerStartZweigS 			= wp.getEndwinkel(rzi + wp.abstandRadlenker + wp.schienenKopfBreite, alRadlenkerStartZweig,    -2 * wp.schienenKopfBreite);
		alRadlenkerEndeZweig  			= alZungenEndeZweigB + (RADLENKER_BACKEN - 2 ) * alHerzLueckeZweig;
		alRadlenkerEndeZweigS 			= wp.getEndwinkel(rzi + wp.abstandRadlenker + wp.schienenKopfBreite, alRadlenkerEndeZweig,       2 * wp.schienenKopfBreite);

		// Winkel der Flügelschienen 
		alFluegelStartHaupt     		= alZungenEndeZweigB;
		alFluegelEndeHaupt      		= alZungenEndeZweigB + RADLENKER_FLUEGEL * alHerzLueckeZweig;
		alFluegelEndeHauptS     		= wp.getEndwinkel(rza - wp.abstandFluegelSchiene - wp.schienenKopfBreite, alFluegelEndeHaupt, 	 2 * wp.schienenKopfBreite);
		
		alFluegelStartZweig     		= alZungenEndeHauptB;
		alFluegelEndeZweig      		= alZungenEndeHauptB + RADLENKER_FLUEGEL * alHerzLueckeHaupt;
		alFluegelEndeZweigS     		= wp.getEndwinkel(rhi + wp.abstandFluegelSchiene + wp.schienenKopfBreite, alFluegelEndeZweig,       2 * wp.schienenKopfBreite);

		// Global
		signrh = wp.rh / Math.abs(wp.rh);
	}
	
	/**
	 * Takes effect at the next paint.
	 */
	public void setDoppelSchwellen(boolean wert) { doppelSchwellen = wert; }
	
	public void setSW1(int wert) { sw1 = wert; }
	
	public void setSW2(int wert) { sw2 = wert; }
	
	/**
	 * Only valid after a paint pass, because schwellenRost sets the value.
	 */
	public int getMaxSchwelle() { return maxSchwelle; }	// Größte Schwellennummer im Gleisrost

}
