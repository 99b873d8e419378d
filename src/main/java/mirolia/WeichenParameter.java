package mirolia;

/**
 *
 * Diese Klasse dient als Sammler f&uuml;r alle verwendeten Parameter
 * und speichert diese gesammelt und getrennt von der eigentlichen
 * Weiche.
 */
public class WeichenParameter{

    /**
     *  Statische Variable deklariert und initialisiert
     */
    static boolean debug = false;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter Radius der Innenbogenweiche Hauptgleisseite
     */
    double radiusHaupt = 2000.0;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter Radius der Innenbogenweiche Zweiggleisseite
     */
    double radiusZweig = 1700.0;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter Radius des Zweiggleises der Au&szlig;enbogenweiche
     */
    double radiusZweigA = 1900.0;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter Innenradius der Gleisverbindung
     */
    double radiusInnen = 1900.0;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter Au&szlig;enradius der Gleisverbindung
     */
    double radiusAussen = 2000.0;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter, Spreizma&szlig; zwischen Haupt- und Zweiggleis f&uuml;r Innen- und Au&szlig;enbogenweiche
     */
    double spreizMass = 50.0;

    /**
     *  Instanzvariable, Parameter Richtung der Abzweigung der Weiche (1 oder -1)
     */
    double richtung;

    /**
     *  Instanzvariable deklariert und initialisiert, Parameter Typ der Weiche in der Gleisverbindung
     */
    int weichenTyp = 0;

    /**
     *  Instanzvariable, Parameter Geometrie der Weiche: Innenbogenweiche, Au&szlig;enbogenweiche oder Gleisverbindung
     */
    int        geometrieWahl;

    /**
     *  Instanzvariable, Parameter, Spurweite der Weiche
     */
    double     spurWeite;

    /**
     *  Instanzvariable, Parameter, Abgleisradius 
     */
    double     radius;

    /**
     *  Instanzvariable, Parameter, L&auml;nge der Schwellen
     */
    double     schwellenLaenge;

    /**
     *  Instanzvariable, Parameter, Breite der Schwellen
     */
    double     schwellenBreite;

    /**
     *  Instanzvariable, Parameter, Abstand der Schwellen untereinander
     */
    double     schwellenAbstand;

    /**
     *  Instanzvariable, Parameter, L&auml;ngenfaktor der Schwellen
     */
    double     schwellenLaengenFaktor;

    /**
     *  Instanzvariable, Parameter, Abstand des Radlenkers
     */
    double     abstandRadlenker;

    /**
     *  Instanzvariable, Parameter, Abstand der Fl&uuml;gelschiene
     */
    double     abstandFluegelSchiene;

    /**
     *  Instanzvariable, Parameter, relative Dicke der Zungenspitze
     */
    double     relZungenSpitzenDicke;

    /**
     *  Instanzvariable, Parameter, Abstand der Zunge
     */
    double     abstandZunge;

    /**
     *  Instanzvariable, Parameter, Kopfbreite der Schiene
     */
    double     schienenKopfBreite;

    /**
     *  Instanzvariable, Parameter, Fu&szlig;breite der Schiene
     */
    double     schienenFussBreite;

    /**
     *  Instanzvariable, Parameter, Abstand der Gest&auml;ngeschwellen
     */
    double     gestaengeSchwellenAbstand;

    /**
     *  Instanzvariable, berechneter Parameter, Radius des Hauptgleises
     */
    double rh;

    /**
     *  Instanzvariable, berechneter Parameter, Radius des Zweiggleises
     */
    double rz;

    /**
     *  Instanzvariable, berechneter Parameter, Spreizma&szlig; der Weiche
     */
    double spreizM;

    /**
     *  Instanzvariable, berechneter Parameter, Richtung
     */
    double sign;

    /**
     *  Instanzvariable, berechneter Parameter, Winkel des Hauptgleises
     */
    double alphah;

    /**
     *  Instanzvariable, berechneter Parameter, Winkel des Zweiggleises
     */
    double alphaz;

    /**
     * Codes for weichenTyp when geometrieWahl is GV; calcAll switches on exactly 0, 1, 10 and 11.
     */
    static int W_LA = 0;

    static int W_LI = 1;

    static int W_RA = 10;

    static int W_RI = 11;

    /**
     * Values for richtung; W_R shares the value 1 with W_LI but belongs to a different field.
     */
    static int W_R = 1;

    static int W_L = -1;

    /**
     * Values for geometrieWahl, which also serve as indices into GEOMETRIETYP.
     */
    static int IBW = 0;

    static int ABW = 1;

    static int GV = 2;

    static String[] GEOMETRIETYP = {"Innenbogenweiche", "Außenbogenweiche", "Gleisverbindung"};

    /**
     * Share of the angle from getAlpha_All given to the outer-curve turnout; the inner one gets
     * the rest, about 0.34.
     */
    static double aA_faktor = 0.66;

    static double aI_faktor = 1 - aA_faktor;

    private static double START_WINKEL = Math.PI;

    /**
     * WeichenParameter Konstruktor. Die Hilfsmethode calcAll() wird aufgerufen um die Instanzvariablen zu initialisieren.
     */
    public WeichenParameter() {
        richtung = 1.0;
        geometrieWahl = 0;
        spurWeite = 32;
        radius = 1700;
        schwellenLaenge = 58.0;
        schwellenBreite = 6.0;
        schwellenAbstand = 7.0;
        schwellenLaengenFaktor = 0.1;
        abstandRadlenker = 1.9;
        abstandFluegelSchiene = 1.8;
        relZungenSpitzenDicke = 0.1;
        schienenKopfBreite = 1.8;
        schienenFussBreite = 3.2;
        // With the defaults this is 1.8 + 2 × 3.2 = 8.2, so it must follow the two rail widths.
        abstandZunge = schienenKopfBreite + 2 * schienenFussBreite;
        // With the defaults this is 1.5 × 7 = 10.5.
        gestaengeSchwellenAbstand = 1.5 * schwellenAbstand;
        // The derived fields rh, rz, spreizM, sign, alphah and alphah are only valid after
        // calcAll, so this must stay the last step.
        calcAll();
    }

    /**
     * setWeichenParameter(...) besitzt 22 Eingabeparameter. Bei einem Aufruf dieser Methode werden die Instanzvariablen mit den Werten dieser Parameter inizialisiert.
     *@param  pradiusHaupt ist der Radius des Hauptgleises f&uuml;r Beschreibung der Innenbogenweiche.
     * @param pradiusZweig ist der Radius des Zweiggleises f&uuml;r die Beschreibung der Innenbogenweiche.
     * @param pradiusZweigA  ist der Radius des Zweiggleises f&uuml;r  die Beschreibung der Au&szlig;enbogenweiche.
     * @param pradiusInnen ist der Innenradius f&uuml;r die Gleisverbindung.
     * @param pradiusAussen ist der Au&szlig;enradius f&uuml;r die Gleisverbindung.
     * @param pspreizMass ist das Spreizmass zwischen Haupt- und Zweiggleis
     * @param pweichenTyp  ist der Weichen-Typ in der Gleisverbindung
     * @param prichtung ist die Richtung der Abzweigung (1 oder -1)
     * @param pgeometrieWahl
     * @param  pspurWeite ist die Spurweite
     * @param pradius ist der Abgleisradius.
     * @param pschwellenLaenge ist L&auml;nge also die Dimension der Schwelle in x-Richtung (1. Dimension eines kartesischen zweidimensionalen Koordinatensystems).
     * @param pschwellenBreite ist die Breite also eine Dimension der Schwelle in y-Richtung (2.Dimension eines kartesischen zweidimensionalen Koordinatensystems)
     * @param pschwellenAbstand
     * @param pschwellenLaengenFaktor
     * @param pabstandRadlenker
     * @param pabstandFluegelSchiene
     * @param prelZungenSpitzenDicke
     * @param pabstandZunge
     * @param pschienenKopfBreite
     * @param pschienenFussBreite
     * @param pgestaengeSchwellenAbstand
     */
    public void setWeichenParameter(double pradiusHaupt, double pradiusZweig, double pradiusZweigA, double pradiusInnen, double pradiusAussen, double pspreizMass, int pweichenTyp, double prichtung, int pgeometrieWahl, double pspurWeite, double pradius, double pschwellenLaenge, double pschwellenBreite, double pschwellenAbstand, double pschwellenLaengenFaktor, double pabstandRadlenker, double pabstandFluegelSchiene, double prelZungenSpitzenDicke, double pabstandZunge, double pschienenKopfBreite, double pschienenFussBreite, double pgestaengeSchwellenAbstand) {
        radiusHaupt = pradiusHaupt;
        radiusZweig = pradiusZweig;
        radiusZweigA = pradiusZweigA;
        radiusInnen = pradiusInnen;
        radiusAussen = pradiusAussen;
        spreizMass = pspreizMass;
        weichenTyp = pweichenTyp;
        richtung = prichtung;
        geometrieWahl = pgeometrieWahl;
        spurWeite = pspurWeite;
        radius = pradius;
        schwellenLaenge = pschwellenLaenge;
        schwellenBreite = pschwellenBreite;
        schwellenAbstand = pschwellenAbstand;
        schwellenLaengenFaktor = pschwellenLaengenFaktor;
        abstandRadlenker = pabstandRadlenker;
        abstandFluegelSchiene = pabstandFluegelSchiene;
        relZungenSpitzenDicke = prelZungenSpitzenDicke;
        abstandZunge = pabstandZunge;
        schienenKopfBreite = pschienenKopfBreite;
        schienenFussBreite = pschienenFussBreite;
        gestaengeSchwellenAbstand = pgestaengeSchwellenAbstand;
        // Must come after all assignments, otherwise the getters read derived values from the old
        // parameters.
        calcAll();
    }

    /**
     * getSchwellenUeberstand berechnet und liefert den Schwellen&uuml;berstand.
     *
     * @return Schwellenueberstand die L&auml;nge des &Uuml;berstandes der Schwellen.
     */
    public double getSchwellenUeberstand() {
        // With the defaults this is (58 − 32) / 2 = 13 on each side.
        return (schwellenLaenge - spurWeite) / 2;
    }

    /**
     * getWeichenLaenge bestimmt die Weichenl&auml;nge.
     * @return Weichenlaenge
     */
    public double getWeichenLaenge() {
        // With the defaults, about 0.516 × 2016 ≈ 1039 against 0.591 × 1716 ≈ 1015, so the length
        // is about 1039.
        double th = Math.sin(alphah) * (Math.abs(rh) + spurWeite / 2);
        double tz = Math.sin(alphaz) * (Math.abs(rz) + spurWeite / 2);
        return Math.max(th, tz);
    }

    /**
     * getWeichenHoeheHaupt bestimmt die Weichenh&ouml;he auf der Seite des Hauptgleises.
     *@return Weichenhoehe die H&ouml;he der Weiche.
     */
    public double getWeichenHoeheHaupt() {
        double t = (1 - Math.cos(alphah)) * (Math.abs(rh) + spurWeite / 2);
        t += schienenFussBreite;
        return t;
    }

    /**
     * getWeichenHoeheZweig bestimmt die Weichenh&ouml;he auf der Seite des Zweiggleises.
     * @return Weichenhoehe die H&ouml;he der Weiche.
     */
    public double getWeichenHoeheZweig() {
        double t = (1 - Math.cos(alphaz)) * (Math.abs(rz) - spurWeite / 2);
        t += spurWeite + 2 * schienenFussBreite;
        return t;
    }

    /**
     * getWeichenHoehe bestimmt und liefert die H&ouml;he der Weiche.<br>
     *
     * @return Weichenhoehe die H&ouml;he der Weiche.
     */
    public double getWeichenHoehe() {
        // With a positive main radius both arcs bend the same way and the larger height counts;
        // otherwise they bend apart and the heights add.
        if (rh > 0) {
            return Math.max(getWeichenHoeheHaupt(), getWeichenHoeheZweig());
        }
        else {
            return getWeichenHoeheHaupt() + getWeichenHoeheZweig();
        }
    }

    /**
     * getWeichenBogenLaenge bestimmt und liefert die Bogenl&auml;nge der Weiche aus Hauptradius und Hauptwinkel.
     * <br>
     *
     * @return BogenLaenge der Weiche
     */
    public double getWeichenBogenLaenge() {
        // With the outer-curve turnout both rh and alphah are negative, so the product stays
        // positive.
        return rh * alphah;
    }

    /**
     * getWinkelZweig berechnet und liefert den Winkel beta,der das Zweiggleis der Weiche kontrolliert.
     * <br>
     *
     * @return beta ist der Winkel, der das Zweiggleis der Weiche kontrolliert.
     */
    public double getWinkelZweig(double prh, double prz, double a) {
        double beta, cosb;
        // Math.acos returns 0 to π, so the sign of the result follows prz; the result is NaN if
        // cosb falls outside −1 to 1, and the division fails when prz is 0 or equals prh.
        if (prz < 0) {
            cosb = (-a * a + 2 * prh * a + 2 * prz * prz - 2 * prh * prz) / (2 * prz * (prz - prh));
            beta = -Math.acos(cosb);
        }
        else {
            cosb = (a * a - 2 * prh * a - 2 * prz * prz + 2 * prh * prz) / (2 * prz * (prh - prz));
            beta = Math.acos(cosb);
        }
        return beta;
    }

    /**
     * getWinkelHaupt berechnet und liefert den Winkel des Hauptgleises.
     * <br>
     *
     * @return alpha ist der Winkel, der das Hauptgleis der Weiche kontrolliert.
     */
    public double getWinkelHaupt(double prh, double prz, double a) {
        double alpha, cosa;
        // The sign of the result follows prh; the result is NaN if cosa falls outside −1 to 1, and
        // the division fails when prz equals prh or a equals prh.
        if (prh < 0) {
            cosa = (2 * prh * prh + a * a - 2 * prh * (prz + a)) / (2 * (prz - prh) * (a - prh));
            alpha = -Math.acos(cosa);
        }
        else {
            cosa = (2 * prh * prh + a * a - 2 * prh * (prz + a)) / (2 * (prh - prz) * (prh - a));
            alpha = Math.acos(cosa);
        }
        return alpha;
    }

    /**
     * getEndwinkel berechnet und liefert den Endwinkel eines Bogens der L&auml;nge l mit Radius r ab dem Winkel alpha.
     * <br>
     *
     * @return Endwinkel des Bogens.
     */
    public double getEndwinkel(double r, double alpha, double l) {
        // Angles are in radians; for example r = 2000 and l = 100 add 0.05, and a negative r turns
        // the other way.
        return l/r + alpha;
    }

    public double getAbstandZ(double prh, double prz, double palphaz) {
        // Same formula as getSpreizMassZ, but taking arguments instead of fields.
        return prh - Math.sqrt(prh*prh - 2*prh*prz + 2*prz*prz + 2*(prh - prz)*prz*Math.cos(palphaz));
    }

    public double getAbstandH(double prh, double prz, double palphah) {
        double b = 2*prh - 2*prh*Math.cos(palphah) + 2*prz*Math.cos(palphah);
        double c = -2*( prh*prh - prh*prh*Math.cos(palphah) + prz*prh*Math.cos(palphah) - prh*prz );
        // Larger root of x² + b·x + c = 0; the result is NaN when b²/4 − c is negative.
        return -b/2 + Math.sqrt(b*b/4 - c);
    }

    /**
     * getAlphaZ berechnet und liefert den Winkel, der auf dem Zweiggleis liegt
     *
     * @return alphaZ ist der Winkel, der das Zweiggleis der Weiche kontrolliert.
     */
    private double getAlphaZ() {
        // With the defaults y = (2500 − 200000) / (3400 − 4000) ≈ 329.2, which gives alphaz ≈
        // 0.633 rad ≈ 36.3°.
        double y = (spreizM*spreizM - 2*rh*spreizM) / (2*rz - 2*rh);
        // Needs 0 ≤ y/(2·rz) ≤ 1, otherwise sqrt or asin yields NaN.
        double sin_b2 = Math.sqrt(y/(2*rz));
        return 2*Math.asin(sin_b2);
    }
    private double getSpreizMassZ() {
        return rh - Math.sqrt(rh*rh - 2*rh*rz + 2*rz*rz + 2*(rh - rz)*rz*Math.cos(alphaz));
    }
    
    private double getSpreizMassH() {        
        double b = 2*rh - 2*rh*Math.cos(alphah) + 2*rz*Math.cos(alphah);
        double c = -2*( rh*rh - rh*rh*Math.cos(alphah) + rz*rh*Math.cos(alphah) - rh*rz );
        return -b/2 + Math.sqrt(b*b/4 - c);
    }

    private double getAlphaH() {
        // Reads alphaz and spreizM, so both must be set first; with the defaults alphah ≈ 0.542
        // rad ≈ 31°.
        return Math.asin( rz*Math.sin(alphaz)/(rh-spreizM));
    }

    private double getAlpha_All() {
        return getAlpha_All(radius, radiusInnen, radiusAussen);
    }
    
    public double getAlpha_All(double pradius, double pradiusInnen, double pradiusAussen) {
        // Each call builds a new Iteration from START_WINKEL, so getAlpha_A, getAlpha_I and
        // getRadiusInnen each run it again.
        Iteration iteration = new Iteration(START_WINKEL);
        return iteration.run(pradius, pradiusInnen, pradiusAussen, aA_faktor);
    }
    
    private double getAlpha_A() {
        return getAlpha_All() * aA_faktor;
    }
    
    private double getAlpha_I() {
        return getAlpha_All() * aI_faktor;
    }
    
    private double getRadiusInnen() {
        return getRadiusInnen(radius, radiusInnen, radiusAussen);
    }
    
    public double getRadiusInnen(double pradius, double pradiusInnen, double pradiusAussen) {
        double al = getAlpha_All(radius, radiusInnen, radiusAussen);
        // The angle cancels, leaving (aussen − radius) × 0.66 / 0.34 + innen, which is about
        // 2482.4 with the defaults; an angle of 0 gives 0/0 and so NaN.
        return (pradiusAussen-pradius)*(al*aA_faktor)/(al*aI_faktor) + pradiusInnen;
    }
    
    /**
     * calcAll() berechnet aus den Parametern Radien, Spreizma&szlig;, Richtung und Winkel der Weiche.
     */
    private void calcAll() {
        // An unknown geometrieWahl or weichenTyp leaves all derived fields at their previous
        // values.
        switch (geometrieWahl){
            case 0: // Innenbogenweiche
                rh = radiusHaupt;
                rz = radiusZweig;
                // spreizM must be set before getAlphaZ, and alphaz before getAlphaH.
                spreizM = spreizMass;
                sign=richtung;
                alphaz = getAlphaZ();
                alphah = getAlphaH();
                break;
            case 1: // Außenbogenweiche
                // A negative main radius marks the outer-curve turnout and selects the
                // negative-radius branches in the angle and height methods.
                rh = -radiusHaupt;
                rz = radiusZweigA;
                // Applies only when both magnitudes are exactly equal, and makes them differ very
                // slightly.
                if(-rh==rz ) rh-=0.0002309;
                sign=richtung;
                spreizM = spreizMass;
                alphaz = getAlphaZ();
                alphah = getAlphaH();
                break;
            case 2: // Gleisverbindung
                // Here sign is fixed by weichenTyp and richtung is ignored.
                switch (weichenTyp){
                    case 0: // Außenbogenweiche
                        rh = radiusAussen;
                        rz = radius;
                        sign = -1;
                        // alphaz comes from the angle split, spreizM is derived from alphaz, and
                        // alphah from spreizM, so this order is required.
                        alphaz = getAlpha_A();
                        spreizM = getSpreizMassZ();
                        alphah  = getAlphaH();
                        break;
                    case 1: // Innenbogenweiche
                        // Reversed order: alphah comes from the split, spreizM from alphah, and
                        // then alphaz from spreizM.
                        rh = getRadiusInnen();
                        rz = radiusInnen;
                        sign = 1;
                        alphah = getAlpha_I();
                        spreizM = getSpreizMassH();
                        alphaz = getAlphaZ();
                        break;
                    case 10: // Außenbogenweiche
                        rh = radiusAussen;
                        rz = radius;
                        sign = +1;
                        alphaz = getAlpha_A();
                        spreizM = getSpreizMassZ();
                        alphah  = getAlphaH();
                        break;
                    case 11: // Innenbogenweiche
                        rh = getRadiusInnen();
                        rz = radiusInnen;
                        sign = -1;
                        alphah = getAlpha_I();
                        spreizM = getSpreizMassH();
                        alphaz = getAlphaZ();
                        break;
                }
                break;
        }
        if(debug){
            System.out.println("Hauptradius: "+rh);
            System.out.println("Zweigradius: "+rz);
            System.out.println("Spreizmaß: "+spreizM);
            System.out.println("Richtung: "+sign);
            // Angles are printed in degrees; the fields themselves hold radians.
            System.out.println("Winkel-Hauptgleis: "+(180/Math.PI*alphah));
            System.out.println("Winkel-Zweiggleis: "+(180/Math.PI*alphaz));
            System.out.println("------------------------------------");
        }
    }

    public double getAlphaSchnitt(double rx, double ry, double r, double sx, double sy, double beta) {
        double R=r-schienenKopfBreite/2;
        // Moves the start point by half a sleeper width across the line of direction beta, to the
        // side given by sign.
        double x0=sx+sign*schwellenBreite*Math.cos(beta)/2;
        double y0=sy-sign*schwellenBreite*Math.sin(beta)/2;
        double h=Math.tan(beta);
        double hx=y0*h-x0;
        double hy=(1+h*h);
        // Putting x = (y − y0)·tan(beta) + x0 into a circle of radius R around (0, ry) gives y² +
        // b·y + c = 0; this is NaN when the two do not meet, and unstable when beta is near ±π/2.
        double b=-2.0*(h*hx+ry)/hy;
        double c=(hx*hx+ry*ry-R*R)/hy;
        double y;
        // Which of the two intersections is used depends on the sign of ry.
        if(ry>0) y=-b/2-Math.sqrt(b*b/4-c);
        else y=-b/2+Math.sqrt(b*b/4-c);
        double x=(y-y0)*h+x0;
        return Math.asin((x-rx)/R);
    }
    
}
