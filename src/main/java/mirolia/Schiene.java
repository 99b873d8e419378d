package mirolia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;

/**
 * Klasse zum Zeichnen der Gleise, welche als Wegpunkte fuer die Bogenformel
 * dienen.<br>
 * Ueber das Element
 * <code>(mirolia.Schiene.colorB, mirolia.Schiene.colorF, mirolia.Schiene.colorG)</code>
 * werden die Farben der Ausgabe geregelt.
 */
public class Schiene extends Profil {

    Weiche w;
    /**
     * When debug is set, only outlines are drawn and foot fills are skipped.
     */
    boolean debug = false;

    boolean rechterSchienenFuss = true;
    boolean linkerSchienenFuss = true;
    boolean reduceBogen = false;
    double redLinksZielRadius = 0;
    double redRechtsZielRadius = 0;
    /**
     * This scales the vertical term of every curve formula; 1 gives a circle.
     */
    double bogenForm = 1;
    /**
     * Colours are 0xRRGGBB values given to new Color(int), so drawing is opaque; 0xFFFF equals
     * 0x00FFFF. setFillColor restores these three values.
     */
    int colorG = 0xFF0000, colorB = 0x0000FF, colorF = 0xFFFF;

    /**
     * Erzeugt ein Objekt des Typs Schiene
     *
     * @param pweiche          Weiche, die als Referenz Element dient.
     * @param pschienenKopfBreite Kopfbreite des Schienenprofils
     * @param pschienenFussBreite Fussbreite des Schienenprofils
     */
    public Schiene(Weiche pweiche, double pschienenKopfBreite, double pschienenFussBreite) {
        super(pschienenKopfBreite, pschienenFussBreite);
        w = pweiche;
    }

    /**
     * Zum temporaeren Aendern der Schienenelemente.
     *
     * @param pweiche          Weiche, die als Referenz Element dient.
     * @param pschienenKopfBreite Kopfbreite des Schienenprofils
     * @param pschienenFussBreite Fussbreite des Schienenprofils
     */
    public void setSchiene(Weiche pweiche, double pschienenKopfBreite, double pschienenFussBreite) {
        // Flags and colours stay as they are.
        schienenKopfBreite = pschienenKopfBreite;
        schienenFussBreite = pschienenFussBreite;
        w = pweiche;
    }

    /**
     * Reduziert das Schienenende, bevor es uebergeht auf die Mittelstellung der
     * Weiche. Dieses wird benötigt, um Ueberlappungen durch Zwangs Punkte zu
     * vermeiden.
     *
     * @param predLinksZielRadius
     * @param predRechtsZielRadius
     */
    public void reduce(double predLinksZielRadius, double predRechtsZielRadius) {
        // Only paint reads the target radii, and it clears reduceBogen after one call.
        reduceBogen = true;
        redLinksZielRadius = predLinksZielRadius;
        redRechtsZielRadius = predRechtsZielRadius;
    }

    /**
     * Aendert die Bogenformel des Schienen, normal ist 1.
     *
     * @param pbogenForm
     */
    public void setBogenForm(double pbogenForm) {
        bogenForm = pbogenForm;
    }

    /**
     * Setzt die Farbe der Bogen
     *
     * @param pcolorB Farbe
     */
    public void setColorBogen(int pcolorB) {
        colorB = pcolorB;
    }

    /**
     * Setzt die Farbe der geraden Schienen (alles die nicht durch eine Formel
     * beschrieben wird)
     *
     * @param pcolorG Farbe
     */
    public void setColorGerade(int pcolorG) {
        colorG = pcolorG;
    }

    /**
     * Setzt die Farbe der Schienen, wenn diese disabled ist.
     * grau: #aaaaaa
     * weiss: #eeeeee
     */
    public void setDisableColor() {
        // Colours set here persist across paint calls until another colour setter runs; paint does
        // not reset them.
        colorG = 0xaaaaaa;
        colorB = 0xaaaaaa;
        colorF = 0xeeeeee;
    }

    /**
     * Setzt die Farbe der Schienen, bei der Massenzeichnung
     * schwarz: #000000
     * weiss: #ffffff
     */
    public void setMassColor() {
        colorG = 0x000000;
        colorB = 0x000000;
        colorF = 0xFFFFFF;
    }

    /**
     * Setzt die Farbe der Schienen, normale Farbe.
     */
    public void setFillColor() {
        colorG = 0xFF0000;
        colorB = 0x0000FF;
        colorF = 0xFFFF;
    }

    /**
     * Zeichnet den rechten Schienenfuss nicht.
     */
    public void keinRechterSchienenFuss() {
        rechterSchienenFuss = false;
    }

    /**
     * Zeichnet den linken Schienenfuss nicht
     */
    public void keinLinkerSchienenFuss() {
        linkerSchienenFuss = false;
    }

    /**
     * Paints the side isle of a curve. The isle consists of the head and four
     * foot polygons, two on each side of the curve. Head and foot of the rail
     * have to be taken into account.
     *
     * @param g2           Graphics 2d object to paint with
     * @param x            x coordinate to start
     * @param y            y coordinate to start
     * @param alphaStart   angle to start
     * @param richtung     direction to turn
     * @param orientierung indicates which side of the head is drawn along the curve
     * @param radius       radius of the side isle
     */
    public void paintBogenSpitze(Graphics2D g2, double x, double y, double alphaStart, double richtung, double orientierung, double radius) {

        // richtung sets the sign of the swept span, so -1 sweeps the same span in the opposite
        // direction.
        double alpha = richtung * w.wp.getEndwinkel(radius, 0, 2 * w.wp.schienenKopfBreite);
        double alph = alphaStart + alpha;

        int parts = 100;

        /* Schienenprofil */
        Polygon profil = new Polygon();
        /* rechter aussern Schienenfuss */
        Polygon fuss1 = new Polygon();
        /* linker aussern Schienenfuss */
        Polygon fuss2 = new Polygon();
        /* rechter inner Schienenfuss */
        Polygon fuss11 = new Polygon();
        /* linker inner Schienenfuss */
        Polygon fuss21 = new Polygon();

        /* innere und aussere Radien für jeden Schnenkopf */
        double rdl = radius;
        // No reduction here: both edges use the same radius and start height.
        double rdr = radius;

        double ydl = y;
        double ydr = y;

        if (radius != 0) {
            /* generate right inner foot (filled) */
            for (int i = 0; i <= parts; i++) {
                double al = alphaStart + alpha * ((double) i / parts);
                double px = x + rdl * Math.sin(al);
                double py = ydl + bogenForm * rdl * (1 - Math.cos(al));
                Point p = w.nP(px, py);

                // With orientierung 0, profil takes every point of the offset-0 edge but only the
                // start point of the far edge; orientierung 1 does the reverse in the second loop.
                // The head thus narrows from full head width at the start to a single edge at the
                // end. Any other value leaves profil with only the two start points.
                if (orientierung == 0 || i == 0) {
                    profil.addPoint(p.x, p.y);
                }

                p = w.nP(px - Math.sin(al) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite - schienenFussBreite) / 2);
                fuss2.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite - schienenFussBreite) / 2);
                fuss21.addPoint(p.x, p.y);

                px = x + rdr * Math.sin(al);
                py = ydr + bogenForm * rdr * (1 - Math.cos(al));

                p = w.nP(px - Math.sin(al) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite + schienenFussBreite) / 2);
                fuss1.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite + schienenFussBreite) / 2);
                fuss11.addPoint(p.x, p.y);
            }
            for (int i = parts; i >= 0; i--) {
                double al = alphaStart + alpha * ((double) i / parts);
                double px = x + rdr * Math.sin(al);
                double py = ydr + bogenForm * rdr * (1 - Math.cos(al));

                Point p = w.nP(px - Math.sin(al) * schienenKopfBreite, py + Math.cos(al) * schienenKopfBreite);

                if (orientierung == 1 || i == 0) {
                    profil.addPoint(p.x, p.y);
                }

                p = w.nP(px - Math.sin(al) * schienenKopfBreite, py + Math.cos(al) * schienenKopfBreite);
                fuss11.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * schienenKopfBreite, py + Math.cos(al) * schienenKopfBreite);
                fuss21.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite + schienenFussBreite) / 2);
                fuss1.addPoint(p.x, p.y);

                px = x + rdl * Math.sin(al);
                py = ydl + bogenForm * rdl * (1 - Math.cos(al));
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite - schienenFussBreite) / 2);
                fuss2.addPoint(p.x, p.y);
            }

            /* draw feet and head */
            /* start with right foot */

            /* draw right foot if wanted */
            if (rechterSchienenFuss) {

                /* paint the inner part of the foot if not in debug mode */
                if (!debug) {
                    g2.setColor(new Color(colorF));
                    g2.fillPolygon(fuss11);
                }
                g2.setColor(new Color(colorB));

                g2.drawPolygon(fuss1);

            }

            /* draw left foot if wanted */
            if (linkerSchienenFuss) {

                /* paint the inner part of the foot if not in debug mode */
                if (!debug) {
                    g2.setColor(new Color(colorF));
                    g2.fillPolygon(fuss21);
                }

                g2.setColor(new Color(colorB));

                g2.drawPolygon(fuss2);

            }

            /* and finally paint the head */
            g2.setColor(new Color(colorB));
            // use fillPolygon (paints edges as well)
            if (debug) {
                g2.drawPolygon(profil);
            } else {
                g2.fillPolygon(profil);
            }
        }

    }

    /**
     * Paints the tip of a tongue.
     *
     * @param g2           Graphics2D object to paint with
     * @param x            x coordinate of start point
     * @param y            y coordinate of start point
     * @param alpha        angle of direction at start
     * @param richtung     direction to turn ( left or right )
     * @param orientierung indicates front or back side
     */
    public void paintSpitze(Graphics2D g2, double x, double y, double alpha, double richtung, double orientierung) {

        Polygon poly = new Polygon();
        Polygon fuss = new Polygon();

        // This is how far the foot reaches past each side of the head, taken from w.wp's widths.
        // Example: foot 6 and head 2 give 2.
        double fussUeberhang = (w.wp.schienenFussBreite - w.wp.schienenKopfBreite) / 2;

        // if curve is mirrored, switch the direction
        if (w.wp.sign < 0) {
            richtung = richtung * (-1);
        }

        Point p = w.nP(x, y);
        poly.addPoint(p.x, p.y);

        p = w.nP(x - schienenKopfBreite * Math.sin(alpha), y + schienenKopfBreite * Math.cos(alpha));
        poly.addPoint(p.x, p.y);

        // The tip point lies 2 × schienenKopfBreite along alpha, with richtung choosing forward or
        // backward. Across, it lies at orientierung × schienenKopfBreite. Example: head 2, alpha
        // 0, richtung 1, orientierung 1 gives (x + 4, y + 2).
        p = w.nP(x + richtung * 2 * schienenKopfBreite * Math.cos(alpha) - orientierung * schienenKopfBreite * Math.sin(alpha),
                y + richtung * 2 * schienenKopfBreite * Math.sin(alpha) + orientierung * schienenKopfBreite * Math.cos(alpha));
        poly.addPoint(p.x, p.y);

        // The foot is a quadrilateral 2 × schienenKopfBreite long. Across, it runs from
        // -fussUeberhang to schienenKopfBreite + fussUeberhang.
        Point pr = w.nP(x + fussUeberhang * Math.sin(alpha), y - fussUeberhang * Math.cos(alpha));
        fuss.addPoint(pr.x, pr.y);

        Point pr1 = w.nP(x + richtung * 2 * schienenKopfBreite * Math.cos(alpha) + fussUeberhang * Math.sin(alpha),
                y + richtung * 2 * schienenKopfBreite * Math.sin(alpha) - fussUeberhang * Math.cos(alpha));
        fuss.addPoint(pr1.x, pr1.y);

        Point pl1 = w.nP(x + richtung * 2 * schienenKopfBreite * Math.cos(alpha) - (fussUeberhang + schienenKopfBreite) * Math.sin(alpha),
                y + richtung * 2 * schienenKopfBreite * Math.sin(alpha) + (fussUeberhang + schienenKopfBreite) * Math.cos(alpha));
        fuss.addPoint(pl1.x, pl1.y);

        Point pl = w.nP(x - (schienenKopfBreite + fussUeberhang) * Math.sin(alpha), y + (schienenKopfBreite + fussUeberhang) * Math.cos(alpha));
        fuss.addPoint(pl.x, pl.y);

        /* paint the tip */

        g2.setColor(new Color(colorF));
        g2.fillPolygon(fuss);

        g2.setColor(new Color(colorG));

        // Only the two long foot sides get a line; the ends have no outline.
        g2.drawLine(pr.x, pr.y, pr1.x, pr1.y);
        g2.drawLine(pl.x, pl.y, pl1.x, pl1.y);

        g2.fillPolygon(poly);
    }

    /**
     * Paints a curve and a line. That is a piece of rail.
     *
     * @param g2     Graphics 2d object to paint with
     * @param x      x coordinate to start at
     * @param y      y coordinate to start at
     * @param laenge length of the line
     * @param alpha  angle at the end of the curve
     * @param radius radius of the curve
     */
    public void paint(Graphics2D g2, double x, double y, double laenge, double alpha, double radius) {
        // This delegates with alphaStart 0, so the curve leaves (x, y) in direction 0.
        paint(g2, x, y, laenge, 0, alpha, radius);
    }

    /**
     * Paints a curve and a line.
     *
     * @param g2         Graphics 2d object to paint with
     * @param x          x coordinate to start at
     * @param y          y coordinate to start at
     * @param laenge     length of the line
     * @param alphaStart angle to start with
     * @param alpha      angle at the end of the curve
     * @param radius     radius of the curve
     */
    public void paint(Graphics2D g2, double x, double y, double laenge, double alphaStart, double alpha, double radius) {
        double alph = alpha;

        // 100 parts give 101 samples per edge, and each sample becomes an integer Point through
        // w.nP.
        int parts = 100;

        // alph keeps the absolute end angle for the straight, and alpha is reused as the swept
        // span. Example: alphaStart 0.2, alpha 0.5 gives a span of 0.3, sampled from 0.2 to 0.5.
        alpha = alph - alphaStart;
        /* paint curve */

        /* Schienenprofil */
        Polygon profil = new Polygon();
        /* rechter aussern Schienenfuss */
        Polygon fuss1 = new Polygon();
        /* linker aussern Schienenfuss */
        Polygon fuss2 = new Polygon();
        /* rechter inner Schienenfuss */
        Polygon fuss11 = new Polygon();
        /* linker inner Schienenfuss */
        Polygon fuss21 = new Polygon();

        /* innere und aussere Radien für jeden Schnenkopf */
        double rdl;
        double rdr;

        double ydl;
        double ydr;

        // A radius of 0 skips the curve; the straight then starts at (x, y).
        if (radius != 0) {
            /* generate right inner foot (filled) */
            for (int i = 0; i <= parts; i++) {
                double al = alphaStart + alpha * ((double) i / parts);
                /* start with left */
                if (reduceBogen) {
                    // With reduceBogen the radius shrinks linearly from radius at the start to the
                    // target radius at the end, and the start height rises by the same amount.
                    // Example: radius 200, target 150, i = 50 gives rdl = 175 and ydl = y + 25.
                    // With bogenForm 1, ydl + rdl stays y + radius, so the arc tightens around a
                    // fixed centre and the first point does not move.
                    rdl = radius - (radius - redLinksZielRadius) * ((double) i / parts);
                    ydl = y + (radius - redLinksZielRadius) * ((double) i / parts);
                    rdr = radius - (radius - redRechtsZielRadius) * ((double) i / parts);
                    ydr = y + (radius - redRechtsZielRadius) * ((double) i / parts);
                } else {
                    rdl = radius;
                    rdr = radius;
                    ydl = y;
                    ydr = y;
                }
                double px = x + rdl * Math.sin(al);
                // This is the curve point for angle al. With bogenForm 1 it lies on a circle
                // through (x, ydl) whose direction there is al = 0; other values scale only the
                // vertical term. Example: rdl 100, al = π/2, bogenForm 1 gives (x + 100, ydl +
                // 100).
                double py = ydl + bogenForm * rdl * (1 - Math.cos(al));
                Point p = w.nP(px, py);

                profil.addPoint(p.x, p.y);

                // Offsets are taken along (-sin al, cos al), which is perpendicular to direction
                // al. The head spans offset 0 to schienenKopfBreite. The foot is centred on the
                // head and spans (schienenKopfBreite - schienenFussBreite)/2 to
                // (schienenKopfBreite + schienenFussBreite)/2. Example: head 2 and foot 6 give a
                // head from 0 to 2 and a foot from -2 to 4.
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite - schienenFussBreite) / 2);
                // fuss1 and fuss2 get the same offset in both loops, so each is one edge traced
                // there and back. drawPolygon on them draws only the outer foot edge line; fuss11
                // and fuss21 supply the filled areas.
                fuss2.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite - schienenFussBreite) / 2);
                fuss21.addPoint(p.x, p.y);

                /* now the right points */

                px = x + rdr * Math.sin(al);
                py = ydr + bogenForm * rdr * (1 - Math.cos(al));

                p = w.nP(px - Math.sin(al) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite + schienenFussBreite) / 2);
                fuss1.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite + schienenFussBreite) / 2);
                fuss11.addPoint(p.x, p.y);
            }

            // The second loop walks the samples back from end to start, so each polygon returns
            // along its other edge. Running it forward would make the outline cross itself.
            for (int i = parts; i >= 0; i--) {
                double al = alphaStart + alpha * ((double) i / parts);
                if (reduceBogen) {
                    rdl = radius - (radius - redLinksZielRadius) * ((double) i / parts);
                    ydl = y + (radius - redLinksZielRadius) * ((double) i / parts);
                    rdr = radius - (radius - redRechtsZielRadius) * ((double) i / parts);
                    ydr = y + (radius - redRechtsZielRadius) * ((double) i / parts);
                } else {
                    rdl = radius;
                    rdr = radius;
                    ydl = y;
                    ydr = y;
                }

                /* and again right */
                double px = x + rdr * Math.sin(al);
                double py = ydr + bogenForm * rdr * (1 - Math.cos(al));

                Point p = w.nP(px - Math.sin(al) * schienenKopfBreite, py + Math.cos(al) * schienenKopfBreite);
                profil.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * schienenKopfBreite, py + Math.cos(al) * schienenKopfBreite);
                // fuss11 closes on the far head edge, so it covers only the foot strip beside the
                // head. fuss21 closes on the same edge and so also covers the head, which is
                // filled over it afterwards.
                fuss11.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * schienenKopfBreite, py + Math.cos(al) * schienenKopfBreite);
                fuss21.addPoint(p.x, p.y);
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite + schienenFussBreite) / 2);

                fuss1.addPoint(p.x, p.y);

                /* now left again */

                px = x + rdl * Math.sin(al);
                py = ydl + bogenForm * rdl * (1 - Math.cos(al));
                p = w.nP(px - Math.sin(al) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(al) * (schienenKopfBreite - schienenFussBreite) / 2);
                fuss2.addPoint(p.x, p.y);
            }

            /***********************************/
            /* draw feet and head */
            /* start with right foot */

            /* draw right foot if wanted */
            if (rechterSchienenFuss) {

                /* paint the inner part of the foot if not in debug mode */
                if (!debug) {
                    // Feet are filled before their outlines, and the head is painted last. The
                    // head must come last so that it covers the part of fuss21 lying under it.
                    g2.setColor(new Color(colorF));
                    g2.fillPolygon(fuss11);
                }
                g2.setColor(new Color(colorB));
                g2.drawPolygon(fuss1);
            }

            /* draw left foot if wanted */
            if (linkerSchienenFuss) {

                /* paint the inner part of the foot if not in debug mode */
                if (!debug) {
                    g2.setColor(new Color(colorF));
                    g2.fillPolygon(fuss21);
                }
                g2.setColor(new Color(colorB));
                g2.drawPolygon(fuss2);
            }

            /* and finally paint the head */
            g2.setColor(new Color(colorB));
            // use fillPolygon (paints edges as well)
            if (debug) {
                g2.drawPolygon(profil);
            } else {
                g2.fillPolygon(profil);
            }
        }

        if (laenge != 0) {
            /* now draw the line */

            profil = new Polygon();

            /* paint line */
            double px = x + radius * Math.sin(alph);
            // The straight starts at the point the curve formula gives for the end angle alph and
            // runs along that angle. Example: radius 0, laenge 50, alph 0 runs from (x, y) to (x +
            // 50, y).
            double py = y + bogenForm * radius * (1 - Math.cos(alph));
            double px1 = px + laenge * Math.cos(alph);
            double py1 = py + laenge * Math.sin(alph);

            /* paint line */

            g2.setColor(new Color(colorG));

            /* paint left */
            Point p = w.nP(px, py);
            profil.addPoint(p.x, p.y);
            p = w.nP(px1, py1);
            profil.addPoint(p.x, p.y);
            p = w.nP(px1 - Math.sin(alph) * schienenKopfBreite, py1 + Math.cos(alph) * schienenKopfBreite);
            profil.addPoint(p.x, p.y);
            p = w.nP(px - Math.sin(alph) * schienenKopfBreite, py + Math.cos(alph) * schienenKopfBreite);
            profil.addPoint(p.x, p.y);

            fuss1 = new Polygon();
            fuss2 = new Polygon();

            /* paint line */

            /* paint rail foot if wanted */
            /* paint right line */
            if (rechterSchienenFuss) {
                /* paint the right rail foot */
                Point p1 = w.nP(px - Math.sin(alph) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py + Math.cos(alph) * (schienenKopfBreite + schienenFussBreite) / 2);
                Point p2 = w.nP(px1 - Math.sin(alph) * (schienenKopfBreite + schienenFussBreite) / 2,
                        py1 + Math.cos(alph) * (schienenKopfBreite + schienenFussBreite) / 2);

                // Each straight foot polygon reaches from its foot edge to offset 0, so it also
                // covers the head strip. The head is filled last to paint over it, and only the
                // long outer foot edge gets a line.
                fuss1.addPoint(p1.x, p1.y);
                fuss1.addPoint(p2.x, p2.y);

                p = w.nP(px1, py1);
                fuss1.addPoint(p.x, p.y);
                p = w.nP(px, py);
                fuss1.addPoint(p.x, p.y);

                // paint the inner part of the foot
                if (!debug) {
                    g2.setColor(new Color(colorF));
                    g2.fillPolygon(fuss1);
                }
                g2.setColor(new Color(colorG));
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
            }

            /* paint left rail foot */
            /* paint left line */
            if (linkerSchienenFuss) {
                /* paint the left rail foot */
                Point p1 = w.nP(px - Math.sin(alph) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py + Math.cos(alph) * (schienenKopfBreite - schienenFussBreite) / 2);
                Point p2 = w.nP(px1 - Math.sin(alph) * (schienenKopfBreite - schienenFussBreite) / 2,
                        py1 + Math.cos(alph) * (schienenKopfBreite - schienenFussBreite) / 2);

                fuss2.addPoint(p1.x, p1.y);
                fuss2.addPoint(p2.x, p2.y);

                p = w.nP(px1, py1);
                fuss2.addPoint(p.x, p.y);
                p = w.nP(px, py);
                fuss2.addPoint(p.x, p.y);

                /* paint the inner part of the foot */
                if (!debug) {
                    g2.setColor(new Color(colorF));
                    g2.fillPolygon(fuss2);
                }
                g2.setColor(new Color(colorG));
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);

            }
            // The colour is colorG here in every case, because it is set before the feet and
            // restored after each foot fill.
            if (debug) {
                g2.drawPolygon(profil);
            } else {
                g2.fillPolygon(profil);
            }
        }

        // The four flags go back to their defaults at the end of every paint call.
        // keinRechterSchienenFuss, keinLinkerSchienenFuss, reduce and setBogenForm therefore
        // affect only the next paint call and must be set again before each one. paintBogenSpitze
        // and herzSpitze do not reset them, so settings made before those calls stay in place
        // until a paint call.
        rechterSchienenFuss = true;
        linkerSchienenFuss = true;
        reduceBogen = false;
        bogenForm = 1;
    }

    /**
     * Paints the tip of a heart gap, given the coordinates of start points and
     * end Points.
     *
     * @param g2          Graphics 2d object to draw with
     * @param x1          x coordinate of start point first curve
     * @param y1          y coordinate of start point first curve
     * @param alphaStart1 angle of direction at start first curve
     * @param alpha1      angle direction at end first curve
     * @param radius1     radius of the first curve
     * @param x2          x-coordinate of start point second curve
     * @param y2          y-coordinate of start point second curve
     * @param alphaStart2 angle of direction at start second curve
     * @param alpha2      angle of direction at end second curve
     * @param radius2     radius of second curve
     */
    public void herzSpitze(Graphics2D g2, double x1, double y1, double alphaStart1, double alpha1, double radius1, double x2, double y2, double alphaStart2, double alpha2, double radius2) {

        // 10 parts give 11 samples per edge.
        int parts = 10;

        /* Schienenprofil */
        Polygon profil = new Polygon();
        /* rechter aussern Schienenfuss */
        Polygon fuss1 = new Polygon();
        /* linker aussern Schienenfuss */
        Polygon fuss2 = new Polygon();
        /* rechter inner Schienenfuss */
        Polygon fuss11 = new Polygon();
        /* linker inner Schienenfuss */
        Polygon fuss21 = new Polygon();

        /* innere und aussere Radien für jeden Schnenkopf */
        double rdl = radius1;
        double rdr = radius2;

        double ydl = y1;
        double ydr = y2;

        /* generate right inner foot (filled) */
        for (int i = 0; i <= parts; i++) {
            /* interpolate between both alpha values */
            double al1 = alphaStart1 + (alpha1 - alphaStart1) * ((double) i / parts);
            // Each curve interpolates its own angles, and sample i of both curves is taken at the
            // same fraction i/parts.
            double al2 = alphaStart2 + (alpha2 - alphaStart2) * ((double) i / parts);

            double px = x1 + rdl * Math.sin(al1);
            double py = ydl + bogenForm * rdl * (1 - Math.cos(al1));
            Point p = w.nP(px, py);

            profil.addPoint(p.x, p.y);

            p = w.nP(px - Math.sin(al1) * (schienenKopfBreite - schienenFussBreite) / 2,
                    py + Math.cos(al1) * (schienenKopfBreite - schienenFussBreite) / 2);
            fuss2.addPoint(p.x, p.y);
            p = w.nP(px - Math.sin(al1) * (schienenKopfBreite - schienenFussBreite) / 2,
                    py + Math.cos(al1) * (schienenKopfBreite - schienenFussBreite) / 2);
            fuss21.addPoint(p.x, p.y);

            /* now the right points */

            px = x2 + rdr * Math.sin(al2);
            py = ydr + bogenForm * rdr * (1 - Math.cos(al2));

            p = w.nP(px - Math.sin(al2) * (schienenKopfBreite + schienenFussBreite) / 2,
                    py + Math.cos(al2) * (schienenKopfBreite + schienenFussBreite) / 2);
            fuss1.addPoint(p.x, p.y);
            p = w.nP(px - Math.sin(al2) * (schienenKopfBreite + schienenFussBreite) / 2,
                    py + Math.cos(al2) * (schienenKopfBreite + schienenFussBreite) / 2);
            fuss11.addPoint(p.x, p.y);
        }

        for (int i = parts; i >= 0; i--) {
            double al1 = alphaStart1 + (alpha1 - alphaStart1) * ((double) i / parts);
            double al2 = alphaStart2 + (alpha2 - alphaStart2) * ((double) i / parts);

            /* and again right */
            double px = x2 + rdr * Math.sin(al2);
            double py = ydr + bogenForm * rdr * (1 - Math.cos(al2));

            Point p = w.nP(px - Math.sin(al2) * schienenKopfBreite, py + Math.cos(al2) * schienenKopfBreite);
            // The head runs from the offset-0 edge of curve 1 to the far head edge of curve 2, so
            // its width follows the gap between the two curves.
            profil.addPoint(p.x, p.y);

            p = w.nP(px - Math.sin(al2) * schienenKopfBreite, py + Math.cos(al2) * schienenKopfBreite);
            fuss11.addPoint(p.x, p.y);

            p = w.nP(px - Math.sin(al2) * (schienenKopfBreite + schienenFussBreite) / 2,
                    py + Math.cos(al2) * (schienenKopfBreite + schienenFussBreite) / 2);
            fuss1.addPoint(p.x, p.y);

            /* now left again */
            px = x1 + rdl * Math.sin(al1);
            py = ydl + bogenForm * rdl * (1 - Math.cos(al1));
            p = w.nP(px, py);
            // Unlike paint, fuss21 here closes on offset 0 of curve 1, so it covers only the left
            // foot strip outside the head.
            fuss21.addPoint(p.x, p.y);

            p = w.nP(px - Math.sin(al1) * (schienenKopfBreite - schienenFussBreite) / 2,
                    py + Math.cos(al1) * (schienenKopfBreite - schienenFussBreite) / 2);
            fuss2.addPoint(p.x, p.y);
        }

        /* draw feet and head */
        /* start with right foot */

        /* draw right foot if wanted */
        if (rechterSchienenFuss) {

            /* paint the inner part of the foot if not in debug mode */
            if (!debug) {
                g2.setColor(new Color(colorF));
                g2.fillPolygon(fuss11);
            }
            g2.setColor(new Color(colorB));
            g2.drawPolygon(fuss1);
        }

        /* draw left foot if wanted */
        if (linkerSchienenFuss) {

            /* paint the inner part of the foot if not in debug mode */
            if (!debug) {
                g2.setColor(new Color(colorF));
                g2.fillPolygon(fuss21);
            }
            g2.setColor(new Color(colorB));
            g2.drawPolygon(fuss2);
        }

        /* and finally paint the head */
        g2.setColor(new Color(colorB));
        // use fillPolygon (paints edges as well)
        if (debug) {
            g2.drawPolygon(profil);
        } else {
            g2.fillPolygon(profil);
        }
    }
}
