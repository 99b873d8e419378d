/*
 * Builds the main Swing window that collects rail, sleeper and geometry measurements and hands
 * them to the Weiche drawing component. All drawing parameters live in static fields. main fills
 * them from exactly 21 command-line numbers, from the file default.awb or from a fresh
 * WeichenParameter, and only then constructs the frame, because jbInit copies those statics into
 * the text fields and button selections. After that, startUpdate reads the form back into the
 * statics and updateWeiche pushes them into the Weiche, sets the title, rotation and sheet size,
 * and swaps the geometry rows. The per-field focusLost and actionPerformed methods either redraw
 * at once or mark the drawing stale with weiche.disable. read and write move the same statics to
 * and from a binary file in one fixed field order.
 */
package mirolia;

import com.borland.jbcl.layout.BoxLayout12;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>Beschreibung: Hauptklasse des Bogenweichenprogramms</p>
 */
public class WeichenFrame extends JFrame {

    /*******************
     * statische Daten
     *******************/

    public static boolean pressedemo = false;
    public static String presse = " ";

    /**
     * When true, main and updateWeiche double the vertical offset passed to weiche.setRotation
     * (factor 2 instead of 1) for every geometry except ABW. Nothing in this class assigns it, so
     * within this class the factor stays 1.
     */
    public static boolean tangenten = false;
    /**
     * Aktuelle Programmversion
     */
    private static String versionText = "Version 1.13";

    /**
     * Liefert die Seriennummer
     */
    private static BoxLayout12 welcome = new BoxLayout12(versionText, 23);

    // Debug soll für alle gelten
    private static boolean debug = false;

    /* Parameter für den Aufruf mit Parametern */
    private static double radiusHaupt;
    /**
     * The radius and spread statics below are copied into the geometry text fields by jbInit and
     * jLaden, and overwritten by startUpdate from those fields. Between a focus loss and the next
     * startUpdate, the field text and the static can differ; the focusLost handlers compare the
     * two to decide whether anything changed.
     */
    private static double radiusZweig;
    private static double radiusZweigA;
    private static double radiusInnen;
    private static double radiusAussen;
    private static double spreizMass;
    /**
     * Only the sign is used. getRechtsLinks stores +1 for the right button and -1 for anything
     * else. jbInit selects the left button for negative values and the right button for positive
     * ones, so exactly 0 selects neither there.
     */
    private static double richtung;
    /**
     * Holds one of the codes weiche.wp.W_LA, W_LI, W_RA or W_RI, matched against the four type
     * buttons. startUpdate stores -1 when getWeichentyp meets an action command other than la, li,
     * ra or ri.
     */
    private static int weichenTyp;

    /**
     * Index into myGeometrie and WeichenParameter.GEOMETRIETYP. makeGeometrie treats 0 as IBW, 1
     * as ABW and 2 as the track connection. main and updateWeiche rotate the drawing only when
     * this index differs from weiche.wp.ABW.
     */
    private static int geometrieWahl;

    private static double spurWeite;
    private static double radius;
    private static double schwellenLaenge;
    private static double schwellenBreite;
    private static double schwellenAbstand;
    /**
     * This factor and relZungenSpitzenDicke below have no input field. They keep whatever the
     * arguments, the file or the defaults gave them, and updateWeiche and write pass them on
     * unchanged.
     */
    private static double schwellenLaengenFaktor;
    private static double abstandRadlenker;
    private static double abstandFluegelSchiene;
    private static double relZungenSpitzenDicke;
    /**
     * Once the form has been used, this is not an independent input. startUpdate derives it from
     * the rail widths as head + 2 × foot; for example, head 2.5 and foot 5 give 12.5. Arguments,
     * file and defaults can still set it directly before the first update.
     */
    private static double abstandZunge;
    private static double schienenKopfBreite;
    private static double schienenFussBreite;
    /**
     * With 21 arguments, main sets it to 1.5 × schwellenAbstand, so a spacing of 10 gives 15.
     * Otherwise it comes from the file, the defaults or, after startUpdate, from the jAbstand1
     * field.
     */
    private static double gestaengeSchwellenAbstand;
    /**
     * True means each accepted change redraws immediately. False means a change only disables the
     * drawing until the Update button is pressed. jbInit uses it to size the south panel and to
     * decide whether the Update button is added at all. It is never reassigned in this class, so
     * the button row stays out.
     */
    private static boolean AUTOUPDATE = true;

    /*********************
     * Ende statische Daten
     *******************/

    boolean myswitch = true;

    // Zuletzt angezeigte Geometrie
    private int oldGeometrie = 0;

    // Gruppe Rechts/Links
    private ButtonGroup buttonGroupRechtsLinks = new ButtonGroup();
    private TitledBorder titledBorder1;
    private TitledBorder titledBorder2;
    private TitledBorder titledBorder3;
    private TitledBorder titledBorderGV;

    /**
     * Becomes the content pane in jbInit. The whole form, jPAll with drawing and inputs, therefore
     * scrolls when the window is smaller than the 790 by 570 preferred size.
     */
    private JScrollPane jScrollAll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); // Scrollbalken nach Bedarf
    private JPanel jPanelSouth = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jButtonPanelTop = new JPanel();
    /**
     * Viewport that holds the Weiche component. weiche_mouseClicked scrolls this viewport to the
     * clicked spot after switching the zoom back to 1.
     */
    private JScrollPane jWeichenPlane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    private JButton jUpdateButton = new JButton();
    private JPanel jPAll = new JPanel();
    private FlowLayout flowLayout3 = new FlowLayout();
    private JButton jPrintButton = new JButton();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JPanel jPPrintButton = new JPanel();
    private BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Drawing component shared by every handler. Its Component enabled flag marks the picture as
     * current or stale: handlers call disable on an invalid or pending change, and updateWeiche
     * calls enable. jPrintButton_actionPerformed and enableWeiche test that flag with isEnabled.
     */
    Weiche weiche = new Weiche(this);
    private Border border1;
    private JTextField jFluegelschiene = new JTextField();
    private VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
    private JLabel jFussLabel = new JLabel();
    private JPanel jPFluegelschiene = new JPanel();
    private JLabel jRadlenkerLabel = new JLabel();
    private JLabel jLabel7 = new JLabel();
    private JTextField jRadlenker = new JTextField();
    private JLabel jLabel5 = new JLabel();
    private JLabel jLabel4 = new JLabel();
    private JPanel jPFuss = new JPanel();
    private JPanel jPRadlenker = new JPanel();
    private JPanel jSchiene = new JPanel();
    private FlowLayout flowLayout9 = new FlowLayout();
    private FlowLayout flowLayout8 = new FlowLayout();
    private FlowLayout flowLayout11 = new FlowLayout();
    private JTextField jFuss = new JTextField();
    private JLabel jFluegelschieneLabel = new JLabel();
    private JLabel jKopfLabel = new JLabel();
    private JPanel jPKopf = new JPanel();
    private JLabel jLabel3 = new JLabel();
    private JTextField jKopf = new JTextField();
    private FlowLayout flowLayout7 = new FlowLayout();
    private JLabel jLabel6 = new JLabel();
    private JLabel jSpurweiteLabel = new JLabel();
    private JTextField jSpurweite = new JTextField();
    private JPanel jPSpurweite = new JPanel();
    private FlowLayout flowLayout10 = new FlowLayout();
    private JPanel jPButton = new JPanel();
    private JTextField jRadius = new JTextField();
    private JPanel jPRadius = new JPanel();
    private JPanel jGeometrie = new JPanel();
    private JRadioButton jRadioButtonRechts = new JRadioButton();
    private FlowLayout flowLayout2 = new FlowLayout();
    private FlowLayout flowLayout1 = new FlowLayout();
    private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    private JRadioButton jRadioButtonLinks = new JRadioButton();
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JLabel jRadiusLabel = new JLabel();
    private JPanel jPRechtsLinks = new JPanel();
    private JLabel jLabel1 = new JLabel();
    private JPanel jSchwelle = new JPanel();
    private VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    private FlowLayout flowLayout4 = new FlowLayout();
    private JTextField jAbstand1 = new JTextField();
    private FlowLayout flowLayout13 = new FlowLayout();
    private JPanel jPAbstandVerschluss = new JPanel();
    private JLabel jLabel10 = new JLabel();
    private JLabel jAbstandVerschlussLabel = new JLabel();
    private JTextField jAbstand = new JTextField();
    private FlowLayout flowLayout5 = new FlowLayout();
    private JPanel jPAbstand = new JPanel();
    private JLabel jLabel2 = new JLabel();
    private FlowLayout flowLayout6 = new FlowLayout();
    private JLabel jLabel8 = new JLabel();
    private JPanel jPBreite = new JPanel();
    private JTextField jBreite = new JTextField();
    private JLabel jBreiteLabel = new JLabel();
    private JPanel jPLaenge = new JPanel();
    private JLabel jLabel9 = new JLabel();
    private JTextField jLaenge = new JTextField();
    private JLabel jLaengeLabel = new JLabel();
    private FlowLayout flowLayout12 = new FlowLayout();
    private JPanel jPanel1 = new JPanel();
    private BorderLayout borderLayout5 = new BorderLayout();
    private JButton jSpeichern = new JButton();
    private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    private JButton jLaden = new JButton();
    private JPanel jPanel3 = new JPanel();
    private FlowLayout flowLayout15 = new FlowLayout();
    private VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
    private TitledBorder titledBorder5;
    private Border border2;
    private TitledBorder titledBorderABW;
    private Border border3;
    private TitledBorder titledBorderIBW;
    private JCheckBox jMasszeichnung = new JCheckBox();
    private JPanel jPRadiusZweig = new JPanel();
    private JPanel jPRadiusZweigA = new JPanel();
    private FlowLayout flowLayout14 = new FlowLayout();
    private JLabel jRadiusLabel2 = new JLabel();
    private JLabel jRadiusLabel2A = new JLabel();
    private JTextField jRadiusZweig = new JTextField();
    private JTextField jRadiusZweigA = new JTextField();
    private JLabel jLabel11 = new JLabel();
    private JLabel jLabel11A = new JLabel();
    private JPanel jPRadiusHaupt = new JPanel();
    private FlowLayout flowLayout19 = new FlowLayout();
    private JLabel jRadiusLabel3 = new JLabel();
    private JTextField jRadiusHaupt = new JTextField();
    private JLabel jLabel12 = new JLabel();
    private JPanel jPSpreizmass = new JPanel();
    private FlowLayout flowLayout110 = new FlowLayout();
    private JLabel jRadiusLabel4 = new JLabel();
    private JTextField jSpreizmass = new JTextField();
    private JLabel jLabel15 = new JLabel();
    /**
     * The item order defines the index stored in geometrieWahl. makeGeometrie and the GEOMETRIETYP
     * title lookup rely on 0, 1 and 2 meaning this same order, so reordering the names changes
     * which rows and title appear.
     */
    private final static String[] myGeometrie = {"Innenbogenweiche",
                                                "Außenbogenweiche",
                                                "Gleisverbindung"};
    /**
     * Built from the fixed name array, so it always offers exactly three entries. Any index
     * outside 0 to 2 passed to setSelectedIndex makes JComboBox throw IllegalArgumentException.
     */
    private JComboBox jGeometrieWahl = new JComboBox(myGeometrie);
    private JPanel jPRadiusInnen = new JPanel();
    private FlowLayout flowLayout16 = new FlowLayout();
    private JLabel jRadiusLabel1 = new JLabel();
    private JTextField jRadiusInnen = new JTextField();
    private JLabel jLabel13 = new JLabel();
    private JPanel jPRadiusAussen = new JPanel();
    private FlowLayout flowLayout17 = new FlowLayout();
    private JLabel jRadiusLabel5 = new JLabel();
    private JTextField jRadiusAussen = new JTextField();
    private JLabel jLabel14 = new JLabel();
    private JPanel jPWeichentyp = new JPanel();
    private ButtonGroup buttonGroupWeichen = new ButtonGroup();
    private JRadioButton jRadioButton1 = new JRadioButton();
    private JRadioButton jRBlinksaussen = new JRadioButton();
    private JRadioButton jRBlinksinnen = new JRadioButton();
    private JRadioButton jRBrechtsaussen = new JRadioButton();
    private JRadioButton jRBrechtsinnen = new JRadioButton();
    private JLabel jAbstandLabel = new JLabel();
    private FlowLayout flowLayout18 = new FlowLayout();
    private JPanel jPButtonAuto = new JPanel();
    private JButton jButtonAuto = new JButton();
    /**
     * Four icon sets per turnout-type button. The img set is the normal look, rimg is set as the
     * pressed icon, himg as the selected icon, and fimg is swapped in by the focusGained handlers.
     * Paths are relative to the working directory, as the ImageIcon file constructor resolves
     * them.
     */
    private ImageIcon imgli = new ImageIcon("img/blinksinnen.jpg");
    private ImageIcon imgla = new ImageIcon("img/blinksaussen.jpg");
    private ImageIcon imgri = new ImageIcon("img/brechtsinnen.jpg");
    private ImageIcon imgra = new ImageIcon("img/brechtsaussen.jpg");
    private ImageIcon rimgli = new ImageIcon("img/rlinksinnen.jpg");
    private ImageIcon rimgla = new ImageIcon("img/rlinksaussen.jpg");
    private ImageIcon rimgri = new ImageIcon("img/rrechtsinnen.jpg");
    private ImageIcon rimgra = new ImageIcon("img/rrechtsaussen.jpg");
    private ImageIcon himgli = new ImageIcon("img/hlinksinnen.jpg");
    private ImageIcon himgla = new ImageIcon("img/hlinksaussen.jpg");
    private ImageIcon himgri = new ImageIcon("img/hrechtsinnen.jpg");
    private ImageIcon himgra = new ImageIcon("img/hrechtsaussen.jpg");
    private ImageIcon fimgli = new ImageIcon("img/flinksinnen.jpg");
    private ImageIcon fimgla = new ImageIcon("img/flinksaussen.jpg");
    private ImageIcon fimgri = new ImageIcon("img/frechtsinnen.jpg");
    private ImageIcon fimgra = new ImageIcon("img/frechtsaussen.jpg");
    private JCheckBox jDoppelschwellen = new JCheckBox();
    private JPanel jPDoppelschwellen = new JPanel();
    private FlowLayout flowLayout20 = new FlowLayout();
    /**
     * Each double-sleeper position is a small grid of minus button, integer text field and plus
     * button. The handlers at the end of the class keep the value between 0 and
     * weiche.getMaxSchwelle.
     */
    private JPanel jPSW1 = new JPanel();
    private JButton jSW1m = new JButton();
    /**
     * Starts at 5, and jSW2 at 20, whatever parameters were loaded. The two positions are not part
     * of the saved file, so loading a file does not change them.
     */
    private JTextField jSW1 = new JTextField();
    private JButton jSW1p = new JButton();
    private GridLayout gridLayout1 = new GridLayout();
    private JPanel jPSW2 = new JPanel();
    private JButton jSW2p = new JButton();
    private JTextField jSW2 = new JTextField();
    private GridLayout gridLayout2 = new GridLayout();
    private JButton jSW2m = new JButton();
    private JLabel jLabel16 = new JLabel();

    /**
     * Konstruktor
     */
    public WeichenFrame() {
        super("Das soll eine Weiche werden ;-)");
        addWindowListener(new WeichenFrameClosure());
        setBackground(Color.lightGray);
        // Layout errors are caught so that the constructor still returns a packed frame. Without
        // debug only the exception text goes to stderr; with debug the full stack trace is
        // printed.
        try {
            jbInit();
        } catch (Exception e) {
            if(!debug) {
                System.err.println(e.toString());
            }
            else {
                e.printStackTrace();
            }
        }
        // Sizes the window from the preferred sizes set in jbInit, mainly the 790 by 570 scroll
        // pane, so the frame opens at that size before the user resizes it.
        pack();
    }

    /**
     * Start des Programms
     * @param args String[]
     */
    static public void main(String[] args) {

        // Parameters come from one of three sources in priority order: exactly 21 numeric
        // arguments, the file default.awb, or a fresh WeichenParameter. Any other argument count,
        // such as 1 or 20, falls through to the file.
        boolean reg = false;
        System.out.println("Bogenweichen - (c) 2013 Beispielverein -  Muster-Dienst - "
                           + versionText);

        // Argument order matches the field order of write and read: six radii and the spread, then
        // type, direction and geometry, then the rail and sleeper values. Type and geometry are
        // parsed as Double and truncated, so "2.0" gives 2. A non-numeric argument makes new
        // Double throw NumberFormatException out of main.
        if(args.length == 21) {
            radiusHaupt = new Double(args[0]).doubleValue();
            radiusZweig = new Double(args[1]).doubleValue();
            radiusZweigA = new Double(args[2]).doubleValue();
            radiusInnen = new Double(args[3]).doubleValue();
            radiusAussen = new Double(args[4]).doubleValue();
            spreizMass = new Double(args[5]).doubleValue();
            weichenTyp = new Double(args[6]).intValue();
            richtung = new Double(args[7]).doubleValue();
            geometrieWahl = new Double(args[8]).intValue();
            spurWeite = new Double(args[9]).doubleValue();
            radius = new Double(args[10]).doubleValue();
            schwellenLaenge = new Double(args[11]).doubleValue();
            schwellenBreite = new Double(args[12]).doubleValue();
            schwellenAbstand = new Double(args[13]).doubleValue();
            schwellenLaengenFaktor = new Double(args[14]).doubleValue();
            abstandRadlenker = new Double(args[15]).doubleValue();
            abstandFluegelSchiene = new Double(args[16]).doubleValue();
            relZungenSpitzenDicke = new Double(args[17]).doubleValue();
            abstandZunge = new Double(args[18]).doubleValue();
            schienenKopfBreite = new Double(args[19]).doubleValue();
            schienenFussBreite = new Double(args[20]).doubleValue();
            gestaengeSchwellenAbstand = 1.5 * schwellenAbstand;   // wie die Vorgabe in WeichenParameter
        }
        else {
            // Laden der Default
            if(!read()) {
                // Laden war nicht erfolgreich
                WeichenParameter mywp = new WeichenParameter();
                // Copies each default from mywp one by one. A parameter added to WeichenParameter
                // must also be added here, in the 21-argument branch, in read and in write, and in
                // the setWeichenParameter calls, or it silently keeps its old value.
                radiusHaupt = mywp.radiusHaupt;
                radiusZweig = mywp.radiusZweig;
                radiusZweigA = mywp.radiusZweigA;
                radiusInnen = mywp.radiusInnen;
                radiusAussen = mywp.radiusAussen;
                spreizMass = mywp.spreizMass;
                weichenTyp = mywp.weichenTyp;
                richtung = mywp.richtung;
                geometrieWahl = mywp.geometrieWahl;

                spurWeite = mywp.spurWeite;
                radius = mywp.radius;
                schwellenLaenge = mywp.schwellenLaenge;
                schwellenBreite = mywp.schwellenBreite;
                schwellenAbstand = mywp.schwellenAbstand;
                schwellenLaengenFaktor = mywp.schwellenLaengenFaktor;
                abstandRadlenker = mywp.abstandRadlenker;
                abstandFluegelSchiene = mywp.abstandFluegelSchiene;
                relZungenSpitzenDicke = mywp.relZungenSpitzenDicke;
                abstandZunge = mywp.abstandZunge;
                schienenKopfBreite = mywp.schienenKopfBreite;
                schienenFussBreite = mywp.schienenFussBreite;
                gestaengeSchwellenAbstand = mywp.gestaengeSchwellenAbstand;
            }
            else {
                reg = true;
            }
        }

        reg = true;

        // "/h" or "/?" only prints a hint. Startup continues with the parameters already chosen,
        // because a single argument never matches the 21-argument branch.
        if(args.length == 1) {
            if(args[0].equals("/h") || args[0].equals("/?")) {
                System.out.println("Parameter siehe Handbuch!");
            }
        }

        // The frame must be built after the statics are filled, since jbInit copies them into the
        // text fields, selects the direction and type buttons, and picks the geometry rows from
        // geometrieWahl.
        WeichenFrame weichenFrame = new WeichenFrame();
        if(!reg) {
            JOptionPane.showInputDialog(weichenFrame,
                               "Geben Sie bitte Ihre Registrierungsnummer ein.\n" +
                                        "Mit der Eingabe erkennen Sie die Nutzungsbedingungen an,\n" +
                                        "die auf der Programm-CD mitgeliefert wurden (EULA.txt).",
                                        "Registrierung", JOptionPane.INFORMATION_MESSAGE);
        }

        // The loaded parameters go into the drawing before the title is built, because the title
        // reads values derived by weiche.wp, such as rh, rz and alphah, rather than the raw
        // statics.
        weichenFrame.weiche.setWeichenParameter(radiusHaupt,
                                                radiusZweig,
                                                radiusZweigA,
                                                radiusInnen,
                                                radiusAussen,
                                                spreizMass,
                                                weichenTyp,
                                                richtung,
                                                geometrieWahl,

                                                spurWeite,
                                                radius,
                                                schwellenLaenge,
                                                schwellenBreite,
                                                schwellenAbstand,
                                                schwellenLaengenFaktor,
                                                abstandRadlenker,
                                                abstandFluegelSchiene,
                                                relZungenSpitzenDicke,
                                                abstandZunge,
                                                schienenKopfBreite,
                                                schienenFussBreite,
                                                gestaengeSchwellenAbstand);

        // Daten aus den aktuellen Weichenparametern holen
        weichenFrame.setTitle(WeichenParameter.GEOMETRIETYP[geometrieWahl] + " " +
                              "Hauptradius: " +
                              weichenFrame.weiche.printValue(weichenFrame.weiche.
                wp.
                rh, "#0.#", true) +
                              " mm, " + "Zweigradius: " +
                              weichenFrame.weiche.printValue(weichenFrame.weiche.
                wp.
                rz, "#0.#", true) +
                              " mm, " +
                              weichenFrame.weiche.printValue(weichenFrame.
                                         weiche.
                                         wp.alphah * 180 / Math.PI, "#0.#", true) +
                              "°"
                              );
        // ABW is drawn unrotated. The other geometries turn by -sign × alphah / 2 and shift by
        // |rh| × (1 − cos(alphah / 2)), doubled when tangenten is set. For example, rh = 1000 and
        // alphah = 0.2 give 1000 × (1 − cos 0.1) ≈ 5.0. updateWeiche repeats this same
        // computation.
        if(geometrieWahl == weichenFrame.weiche.wp.ABW) {
            weichenFrame.weiche.setRotation(0, 0, 0);
        }
        else {
            weichenFrame.weiche.setRotation(0,
                                            (tangenten?2:1) *
                                            Math.abs(weichenFrame.weiche.wp.rh) *
                                            (1 -
                                             Math.cos(weichenFrame.weiche.wp.
                                         alphah / 2)),
                                            -weichenFrame.weiche.wp.sign *
                                            weichenFrame.weiche.wp.alphah / 2);
        }
        // The sheet is |length| + 20 wide and height + 2 × (overhang + 20) high. For example,
        // length 800, height 150 and overhang 30 give 820 by 250. Math.abs keeps the width
        // positive if getWeichenLaenge returns a negative length.
        weichenFrame.weiche.setZeichenBlatt(Math.abs(weichenFrame.weiche.wp.
                                               getWeichenLaenge()) + 20,
                                            weichenFrame.weiche.wp.getWeichenHoehe() +
                                            2 *
                                            (weichenFrame.weiche.wp.
                                             getSchwellenUeberstand() + 20));
        // Called after rotation and sheet size are set, in the same order updateWeiche uses, so
        // the start state uses the final geometry.
        weichenFrame.weiche.setWeichenStart();

        if(reg) {
            weichenFrame.show();
        }
    }

    /**
     * Overrides the deprecated Component.show only to call it. updateWeiche and
     * weiche_mouseClicked call show after repainting; on an already visible window this brings it
     * to the front.
     */
    public void show() {
        super.show();
    }

    /**
     * Komponenten initialisieren
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Seven etched titled borders share the same two colors. Only the three geometry borders
        // change at runtime: makeGeometrie sets titledBorderIBW, titledBorderABW or titledBorderGV
        // on jGeometrie to match the chosen geometry.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Weichentyp");
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Schiene");
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Schwelle");
        titledBorderGV = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Geometrie Gleisverbindung");
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Konfiguration");
        titledBorderABW = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Geometrie ABW");
        titledBorderIBW = new TitledBorder(BorderFactory.createEtchedBorder(Color.
                white, new Color(148, 145, 140)), "Geometrie IBW");

        // With verifyInputWhenFocusTarget false, clicking into the drawing area does not run the
        // InputVerifier of the field being left, so an invalid entry cannot keep focus away from
        // the drawing.
        jWeichenPlane.setOpaque(true);
        jWeichenPlane.setPreferredSize(new Dimension(770, 200));
        jWeichenPlane.setVerifyInputWhenFocusTarget(false);

        getContentPane().setLayout(flowLayout3);

        // default
        if(richtung < 0) {
            jRadioButtonLinks.setSelected(true);
        }
        // With richtung exactly 0 neither direction button is selected. The button group then has
        // no selection until the user picks one.
        if(richtung > 0) {
            jRadioButtonRechts.setSelected(true);
        }

        jPanelSouth.setLayout(borderLayout1);
        jPanel2.setLayout(flowLayout4);
        jButtonPanelTop.setLayout(borderLayout2);
        jUpdateButton.addActionListener(new
                                        WeichenFrameClosure2(this));
        jPAll.setLayout(borderLayout3);
        // The inner panel is fixed at 770 by 550, and the scroll pane set as content pane below is
        // 20 pixels larger each way. When the window shrinks below that, scroll bars appear
        // instead of the panels being squeezed.
        jPAll.setMinimumSize(new Dimension(770, 550));
        jPAll.setPreferredSize(new Dimension(770, 550));
        this.setContentPane(jScrollAll);
        jScrollAll.setMinimumSize(new Dimension(790, 570));
        jScrollAll.setPreferredSize(new Dimension(790, 570));
        jPrintButton.addActionListener(new
                                       WeichenFrameClosure3(this));
        jPPrintButton.setLayout(borderLayout4);
        jPrintButton.setBorder(border1);
        jPrintButton.setToolTipText("");
        jPrintButton.setText("Drucken");
        jUpdateButton.setBorder(border1);
        jUpdateButton.setToolTipText("");
        jUpdateButton.setText("Update");
        jFluegelschiene.setToolTipText("");
        jFluegelschiene.setPreferredSize(new Dimension(30, 21));
        jFluegelschiene.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jFluegelschiene.setMinimumSize(new Dimension(30, 21));
        jFluegelschiene.setHorizontalAlignment(SwingConstants.RIGHT);
        jFluegelschiene.addFocusListener(new
                                         WeichenFrameClosure4(this));
        jFluegelschiene.addActionListener(new
                                          WeichenFrameClosure5(this));
        // Rail and sleeper fields are filled from the statics with Double.toString, so 4 shows as
        // "4.0" and 1.5 as "1.5". That is why jbInit must run only after main or read has set the
        // statics.
        jFluegelschiene.setText(Double.toString(abstandFluegelSchiene));
        // Each numeric field gets its own VerifyInput bound to this frame. lostFocusAction later
        // fetches it back with getInputVerifier, casts it, and calls verify(input, false) before
        // redrawing.
        jFluegelschiene.setInputVerifier(new VerifyInput(this));
        verticalFlowLayout5.setHgap(3);
        verticalFlowLayout5.setVgap(0);
        jFussLabel.setText("Schienenfußbreite");
        jFussLabel.setToolTipText("");
        jFussLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jFussLabel.setForeground(SystemColor.activeCaption);
        jPFluegelschiene.setLayout(flowLayout8);
        jRadlenkerLabel.setText("Rille-Radlenker");
        jRadlenkerLabel.setToolTipText("");
        jRadlenkerLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadlenkerLabel.setForeground(SystemColor.activeCaption);
        jLabel7.setText("mm");
        jLabel7.setToolTipText("");
        jLabel7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel7.setForeground(SystemColor.activeCaption);
        jRadlenker.setToolTipText("");
        jRadlenker.setPreferredSize(new Dimension(30, 21));
        jRadlenker.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadlenker.setMinimumSize(new Dimension(30, 21));
        jRadlenker.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadlenker.addFocusListener(new
                                    WeichenFrameClosure6(this));
        jRadlenker.addActionListener(new
                                     WeichenFrameClosure7(this));
        jRadlenker.setText(Double.toString(abstandRadlenker));
        jRadlenker.setInputVerifier(new VerifyInput(this));
        jLabel5.setText("mm");
        jLabel5.setToolTipText("");
        jLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel5.setForeground(SystemColor.activeCaption);
        jLabel4.setText("mm");
        jLabel4.setToolTipText("");
        jLabel4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel4.setForeground(SystemColor.activeCaption);
        jPFuss.setLayout(flowLayout11);
        jPRadlenker.setLayout(flowLayout9);
        jSchiene.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jSchiene.setBorder(titledBorder2);
        jSchiene.setMinimumSize(new Dimension(206, 183));
        jSchiene.setPreferredSize(new Dimension(206, 183));
        jSchiene.setLayout(verticalFlowLayout5);
        flowLayout9.setAlignment(FlowLayout.RIGHT);
        flowLayout9.setHgap(3);
        flowLayout9.setVgap(4);
        flowLayout8.setAlignment(FlowLayout.RIGHT);
        flowLayout8.setHgap(3);
        flowLayout8.setVgap(4);
        flowLayout11.setAlignment(FlowLayout.RIGHT);
        flowLayout11.setHgap(3);
        flowLayout11.setVgap(4);
        jFuss.setToolTipText("");
        jFuss.setPreferredSize(new Dimension(30, 21));
        jFuss.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jFuss.setMinimumSize(new Dimension(30, 21));
        jFuss.setScrollOffset(1);
        jFuss.addFocusListener(new
                               WeichenFrameClosure8(this));
        jFuss.addActionListener(new
                                WeichenFrameClosure9(this));
        jFuss.setHorizontalAlignment(SwingConstants.RIGHT);
        jFuss.setText(Double.toString(schienenFussBreite));
        jFuss.setInputVerifier(new VerifyInput(this));
        jFluegelschieneLabel.setText("Rille-Flügelschiene");
        jFluegelschieneLabel.setToolTipText("");
        jFluegelschieneLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jFluegelschieneLabel.setForeground(SystemColor.activeCaption);
        jKopfLabel.setText("Schienenkopfbreite");
        jKopfLabel.setToolTipText("");
        jKopfLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jKopfLabel.setForeground(SystemColor.activeCaption);
        jPKopf.setLayout(flowLayout7);
        jLabel3.setText("mm");
        jLabel3.setToolTipText("");
        jLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel3.setForeground(SystemColor.activeCaption);
        jKopf.setToolTipText("");
        jKopf.setPreferredSize(new Dimension(30, 21));
        jKopf.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jKopf.setMinimumSize(new Dimension(30, 21));
        jKopf.setHorizontalAlignment(SwingConstants.RIGHT);
        jKopf.addFocusListener(new
                               WeichenFrameClosure10(this));
        jKopf.addActionListener(new
                                WeichenFrameClosure11(this));
        jKopf.setText(Double.toString(schienenKopfBreite));
        jKopf.setInputVerifier(new VerifyInput(this));
        flowLayout7.setAlignment(FlowLayout.RIGHT);
        flowLayout7.setHgap(3);
        flowLayout7.setVgap(4);
        jLabel6.setText("mm");
        jLabel6.setToolTipText("");
        jLabel6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel6.setForeground(SystemColor.activeCaption);
        jSpurweiteLabel.setText("Spurweite");
        jSpurweiteLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jSpurweiteLabel.setForeground(SystemColor.activeCaption);
        jSpurweite.setToolTipText("");
        jSpurweite.setPreferredSize(new Dimension(30, 21));
        jSpurweite.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jSpurweite.setMinimumSize(new Dimension(30, 21));
        // Tab from the gauge field goes to the head-width field. Enter takes the same path,
        // because jSpurweite_actionPerformed calls transferFocus.
        jSpurweite.setNextFocusableComponent(jKopf);
        jSpurweite.setHorizontalAlignment(SwingConstants.RIGHT);
        jSpurweite.addFocusListener(new
                                    WeichenFrameClosure12(this));
        jSpurweite.addActionListener(new
                                     WeichenFrameClosure13(this));
        jSpurweite.setText(Double.toString(spurWeite));
        jSpurweite.setInputVerifier(new VerifyInput(this));
        jPSpurweite.setLayout(flowLayout10);
        flowLayout10.setAlignment(FlowLayout.RIGHT);
        flowLayout10.setHgap(3);
        flowLayout10.setVgap(4);

        // The south panel is 20 pixels taller only when AUTOUPDATE is false, which is also the
        // only case in which the Update button row is added beneath the inputs.
        if(AUTOUPDATE) {
            jPanelSouth.setMinimumSize(new Dimension(770, 184));
            jPanelSouth.setPreferredSize(new Dimension(770, 184));
        }
        else {
            jPanelSouth.setMinimumSize(new Dimension(770, 204));
            jPanelSouth.setPreferredSize(new Dimension(770, 204));
        }
        jPButton.setMinimumSize(new Dimension(170, 183));
        jPButton.setPreferredSize(new Dimension(170, 183));
        jPButton.setLayout(borderLayout5);
        jPButton.setToolTipText("");
        jRadius.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadius.addFocusListener(new
                                 WeichenFrameClosure14(this));
        jRadius.addActionListener(new WeichenFrameClosure15(this));
        // Radius-type fields are formatted with weiche.printValue using the pattern "#0.#", while
        // rail and sleeper fields use Double.toString. jLaden later refills the radius fields with
        // Double.toString, so the same value can look different after a load.
        jRadius.setText(weiche.printValue(radius, "#0.#", true));
        jRadius.setToolTipText("");
        jRadius.setPreferredSize(new Dimension(40, 21));
        jRadius.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadius.setMinimumSize(new Dimension(40, 21));
        jPRadius.setLayout(flowLayout1);
        jRadius.setInputVerifier(new VerifyInput(this));
        jGeometrie.setMinimumSize(new Dimension(206, 183));
        jGeometrie.setPreferredSize(new Dimension(206, 183));
        jGeometrie.setLayout(verticalFlowLayout3);
        jRadioButtonRechts.setText("Rechtsweiche");
        jRadioButtonRechts.addActionListener(new
                                             WeichenFrameClosure16(this));
        jRadioButtonRechts.addFocusListener(new
                                            WeichenFrameClosure17(this));
        // getRechtsLinks compares the selected button's action command with exactly "rechts".
        // Renaming this command without changing that method would turn every selection into -1,
        // which is left.
        jRadioButtonRechts.setActionCommand("rechts");
        jRadioButtonRechts.setToolTipText("");
        jRadioButtonRechts.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadioButtonRechts.setForeground(SystemColor.activeCaption);
        flowLayout2.setHgap(0);
        flowLayout2.setVgap(4);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        verticalFlowLayout3.setVgap(0);
        jRadioButtonLinks.setText("Linksweiche");
        jRadioButtonLinks.addActionListener(new
                                            WeichenFrameClosure18(this));
        jRadioButtonLinks.addFocusListener(new
                                           WeichenFrameClosure19(this));
        jRadioButtonLinks.setActionCommand("links");
        jRadioButtonLinks.setToolTipText("");
        jRadioButtonLinks.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadioButtonLinks.setForeground(SystemColor.activeCaption);
        jRadiusLabel.setText("Min.-Radius  ");
        jRadiusLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel.setForeground(SystemColor.activeCaption);
        jRadiusLabel.setToolTipText("");
        jPRechtsLinks.setLayout(verticalFlowLayout1);
        jLabel1.setText("  mm");
        jLabel1.setToolTipText("");
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel1.setForeground(SystemColor.activeCaption);
        jSchwelle.setBorder(titledBorder3);
        jSchwelle.setMinimumSize(new Dimension(206, 183));
        jSchwelle.setPreferredSize(new Dimension(206, 183));
        jSchwelle.setLayout(verticalFlowLayout4);
        jSchwelle.setAlignmentY( (float) 0.0);
        verticalFlowLayout4.setVerticalFill(true);
        verticalFlowLayout4.setHgap(3);
        verticalFlowLayout4.setVgap(0);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(0);
        flowLayout4.setVgap(0);
        jAbstand1.setText(Double.toString(gestaengeSchwellenAbstand));
        jAbstand1.setHorizontalAlignment(SwingConstants.RIGHT);
        jAbstand1.addFocusListener(new
                                   WeichenFrameClosure20(this));
        jAbstand1.addActionListener(new
                                    WeichenFrameClosure21(this));
        jAbstand1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jAbstand1.setMinimumSize(new Dimension(30, 21));
        jAbstand1.setPreferredSize(new Dimension(30, 21));
        jAbstand1.setToolTipText("");
        jAbstand1.setInputVerifier(new VerifyInput(this));
        flowLayout13.setAlignment(FlowLayout.RIGHT);
        flowLayout13.setHgap(3);
        flowLayout13.setVgap(3);
        jPAbstandVerschluss.setLayout(flowLayout13);
        jLabel10.setText("mm");
        jLabel10.setToolTipText("");
        jLabel10.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel10.setForeground(SystemColor.activeCaption);
        jAbstandVerschlussLabel.setText("Verschlussabstand");
        jAbstandVerschlussLabel.setToolTipText("");
        jAbstandVerschlussLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jAbstandVerschlussLabel.setForeground(SystemColor.activeCaption);
        jAbstand.setToolTipText("");
        jAbstand.setPreferredSize(new Dimension(30, 21));
        jAbstand.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jAbstand.setMinimumSize(new Dimension(30, 21));
        jAbstand.setHorizontalAlignment(SwingConstants.RIGHT);
        jAbstand.addFocusListener(new
                                  WeichenFrameClosure22(this));
        jAbstand.addActionListener(new
                                   WeichenFrameClosure23(this));
        jAbstand.setText(Double.toString(schwellenAbstand));
        jAbstand.setInputVerifier(new VerifyInput(this));
        flowLayout5.setAlignment(FlowLayout.RIGHT);
        flowLayout5.setHgap(3);
        flowLayout5.setVgap(3);
        jPAbstand.setLayout(flowLayout5);
        jLabel2.setText("mm");
        jLabel2.setToolTipText("");
        jLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel2.setForeground(SystemColor.activeCaption);
        flowLayout6.setAlignment(FlowLayout.RIGHT);
        flowLayout6.setHgap(3);
        flowLayout6.setVgap(3);
        jLabel8.setText("mm");
        jLabel8.setToolTipText("");
        jLabel8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel8.setForeground(SystemColor.activeCaption);
        jPBreite.setLayout(flowLayout6);
        jBreite.setHorizontalAlignment(SwingConstants.RIGHT);
        jBreite.addFocusListener(new
                                 WeichenFrameClosure24(this));
        jBreite.addActionListener(new WeichenFrameClosure25(this));
        jBreite.setText(Double.toString(schwellenBreite));
        jBreite.setInputVerifier(new VerifyInput(this));
        jBreite.setToolTipText("");
        jBreite.setPreferredSize(new Dimension(30, 21));
        jBreite.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jBreite.setMinimumSize(new Dimension(30, 21));
        jBreiteLabel.setText("Schwellenbreite");
        jBreiteLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jBreiteLabel.setForeground(SystemColor.activeCaption);
        jPLaenge.setLayout(flowLayout12);
        jLabel9.setText("mm");
        jLabel9.setToolTipText("");
        jLabel9.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel9.setForeground(SystemColor.activeCaption);
        jLaenge.setHorizontalAlignment(SwingConstants.RIGHT);
        jLaenge.addFocusListener(new
                                 WeichenFrameClosure26(this));
        jLaenge.addActionListener(new WeichenFrameClosure27(this));
        jLaenge.setText(Double.toString(schwellenLaenge));
        jLaenge.setToolTipText("");
        jLaenge.setPreferredSize(new Dimension(30, 21));
        jLaenge.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jLaenge.setMinimumSize(new Dimension(30, 21));
        jLaenge.setInputVerifier(new VerifyInput(this));
        jLaengeLabel.setText("Schwellenlänge");
        jLaengeLabel.setToolTipText("");
        jLaengeLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLaengeLabel.setForeground(SystemColor.activeCaption);
        flowLayout12.setAlignment(FlowLayout.RIGHT);
        flowLayout12.setHgap(3);
        flowLayout12.setVgap(3);
        jSpeichern.setText("Speichern");
        jSpeichern.addActionListener(new
                                     WeichenFrameClosure28(this));
        jPanel1.setLayout(verticalFlowLayout2);
        jLaden.addActionListener(new WeichenFrameClosure29(this));
        jLaden.setText("Laden");
        jPanel1.setBorder(titledBorder5);
        jPanel3.setBorder(titledBorder1);
        jPanel3.setLayout(verticalFlowLayout6);
        flowLayout15.setAlignment(FlowLayout.RIGHT);
        flowLayout15.setHgap(5);
        flowLayout15.setVgap(3);
        verticalFlowLayout6.setHgap(0);
        verticalFlowLayout6.setVgap(4);
        // The drawing gets its own mouse listener. weiche_mouseClicked below handles a click by
        // switching between fit-to-screen and zoom 1.
        weiche.addMouseListener(new WeichenFrameClosure30(this));
        jPSpurweite.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jPKopf.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jPFuss.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jPRadlenker.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jPFluegelschiene.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jDoppelschwellen.addActionListener(new
                                           WeichenFrameClosure31(this));
        jDoppelschwellen.addFocusListener(new WeichenFrameClosure32(this));
        jDoppelschwellen.setToolTipText("");
        jDoppelschwellen.setActionCommand("Doppelschwellen");
        jDoppelschwellen.setMnemonic('0');
        jDoppelschwellen.setAlignmentX( (float) 10.0);
        jDoppelschwellen.setForeground(SystemColor.activeCaption);
        jDoppelschwellen.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jPDoppelschwellen.setLayout(flowLayout20);
        jSW1m.setMaximumSize(new Dimension(20, 21));
        jSW1m.setMinimumSize(new Dimension(20, 21));
        jSW1m.setPreferredSize(new Dimension(20, 21));
        jSW1m.setMargin(new Insets(0, 0, 0, 0));
        jSW1m.setText("-");
        jSW1m.addActionListener(new WeichenFrameClosure33(this));
        jSW1.setMaximumSize(new Dimension(20, 21));
        jSW1.setMinimumSize(new Dimension(20, 21));
        jSW1.setPreferredSize(new Dimension(20, 21));
        jSW1.setToolTipText("Doppelschwelle 1");
        jSW1.setText("5");
        jSW1.setHorizontalAlignment(SwingConstants.CENTER);
        jSW1.addActionListener(new WeichenFrameClosure34(this));
        jSW1.addFocusListener(new WeichenFrameClosure35(this));
        jSW1p.setMaximumSize(new Dimension(20, 21));
        jSW1p.setMinimumSize(new Dimension(20, 21));
        jSW1p.setPreferredSize(new Dimension(20, 21));
        jSW1p.setMargin(new Insets(0, 0, 0, 0));
        jSW1p.setText("+");
        jSW1p.addActionListener(new WeichenFrameClosure36(this));
        jPSW1.setAlignmentX( (float) 0.0);
        jPSW1.setAlignmentY( (float) 0.0);
        jPSW1.setLayout(gridLayout1);
        flowLayout20.setHgap(10);
        flowLayout20.setVgap(0);
        jPSW2.setLayout(gridLayout2);
        jPSW2.setAlignmentY( (float) 0.0);
        jPSW2.setAlignmentX( (float) 0.0);
        jSW2p.setMaximumSize(new Dimension(20, 21));
        jSW2p.setMinimumSize(new Dimension(20, 21));
        jSW2p.setPreferredSize(new Dimension(20, 21));
        jSW2p.setMargin(new Insets(0, 0, 0, 0));
        jSW2p.setText("+");
        jSW2p.addActionListener(new WeichenFrameClosure37(this));
        jSW2.setMaximumSize(new Dimension(20, 21));
        jSW2.setMinimumSize(new Dimension(20, 21));
        jSW2.setPreferredSize(new Dimension(20, 21));
        jSW2.setToolTipText("Doppelschwelle 2");
        jSW2.setSelectedTextColor(Color.lightGray);
        jSW2.setText("20");
        jSW2.setHorizontalAlignment(SwingConstants.CENTER);
        jSW2.setScrollOffset(0);
        jSW2.addActionListener(new WeichenFrameClosure38(this));
        jSW2.addFocusListener(new WeichenFrameClosure39(this));
        jSW2m.setMaximumSize(new Dimension(20, 21));
        jSW2m.setMinimumSize(new Dimension(20, 21));
        jSW2m.setPreferredSize(new Dimension(20, 21));
        jSW2m.setMargin(new Insets(0, 0, 0, 0));
        jSW2m.setText("-");
        jSW2m.addActionListener(new WeichenFrameClosure40(this));
        jLabel16.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel16.setForeground(SystemColor.activeCaption);
        jLabel16.setToolTipText("");
        jLabel16.setText("Doppelschwellen");
        jPDoppelschwellen.setAlignmentY( (float) 0.0);
        jPDoppelschwellen.setMinimumSize(new Dimension(286, 42));
        jPDoppelschwellen.setPreferredSize(new Dimension(188, 42));
        verticalFlowLayout1.setVgap(2);
        verticalFlowLayout1.setHgap(5);
        jMasszeichnung.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jMasszeichnung.setForeground(SystemColor.activeCaption);
        jMasszeichnung.setAlignmentX( (float) 10.0);
        jMasszeichnung.setToolTipText("");
        jMasszeichnung.setText("Maßzeichnung");
        jMasszeichnung.addFocusListener(new WeichenFrameClosure41(this));
        jMasszeichnung.addActionListener(new WeichenFrameClosure42(this));
        jPRadiusZweig.setLayout(flowLayout14);
        // jPRadiusZweig and jPRadiusZweigA share one FlowLayout instance. FlowLayout keeps no
        // per-container state, so both panels are laid out independently.
        jPRadiusZweigA.setLayout(flowLayout14);
        flowLayout14.setHgap(0);
        flowLayout14.setVgap(4);
        flowLayout14.setAlignment(FlowLayout.RIGHT);
        jRadiusLabel2.setText("Radius Zweiggleis  ");
        jRadiusLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel2.setForeground(SystemColor.activeCaption);
        jRadiusLabel2.setToolTipText("");
        jRadiusZweig.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadiusZweig.addFocusListener(new WeichenFrameClosure43(this));
        jRadiusZweig.addActionListener(new WeichenFrameClosure44(this));
        jRadiusZweig.setText(weiche.printValue(radiusZweig, "#0.#", true));
        jRadiusZweig.setToolTipText("");
        jRadiusZweig.setPreferredSize(new Dimension(40, 21));
        jRadiusZweig.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadiusZweig.setMinimumSize(new Dimension(40, 21));
        jRadiusZweig.setInputVerifier(new VerifyInput(this));
        jLabel11A.setText("  mm");
        jLabel11A.setToolTipText("");
        jLabel11A.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel11A.setForeground(SystemColor.activeCaption);
        jRadiusLabel2A.setText("Radius Zweiggleis  ");
        jRadiusLabel2A.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel2A.setForeground(SystemColor.activeCaption);
        jRadiusLabel2A.setToolTipText("");
        jRadiusZweigA.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadiusZweigA.addFocusListener(new WeichenFrameClosure45(this));
        jRadiusZweigA.addActionListener(new WeichenFrameClosure46(this));
        jRadiusZweigA.setText(weiche.printValue(radiusZweigA, "#0.#", true));
        jRadiusZweigA.setToolTipText("");
        jRadiusZweigA.setPreferredSize(new Dimension(40, 21));
        jRadiusZweigA.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadiusZweigA.setMinimumSize(new Dimension(40, 21));
        jRadiusZweigA.setInputVerifier(new VerifyInput(this));
        jLabel11.setText("  mm");
        jLabel11.setToolTipText("");
        jLabel11.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel11.setForeground(SystemColor.activeCaption);
        jPRadiusHaupt.setLayout(flowLayout19);
        flowLayout19.setHgap(0);
        flowLayout19.setVgap(4);
        flowLayout19.setAlignment(FlowLayout.RIGHT);
        jRadiusLabel3.setText("Radius Hauptgleis ");
        jRadiusLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel3.setForeground(SystemColor.activeCaption);
        jRadiusHaupt.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadiusHaupt.addFocusListener(new WeichenFrameClosure47(this));
        jRadiusHaupt.addActionListener(new WeichenFrameClosure48(this));
        jRadiusHaupt.setText(weiche.printValue(radiusHaupt, "#0.#", true));
        jRadiusHaupt.setToolTipText("");
        jRadiusHaupt.setPreferredSize(new Dimension(40, 21));
        jRadiusHaupt.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadiusHaupt.setMinimumSize(new Dimension(40, 21));
        jRadiusHaupt.setInputVerifier(new VerifyInput(this));
        jLabel12.setText("  mm");
        jLabel12.setToolTipText("");
        jLabel12.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel12.setForeground(SystemColor.activeCaption);
        jPSpreizmass.setLayout(flowLayout110);
        flowLayout110.setHgap(0);
        flowLayout110.setVgap(4);
        flowLayout110.setAlignment(FlowLayout.RIGHT);
        jRadiusLabel4.setText("Spreizmaß  ");
        jRadiusLabel4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel4.setForeground(SystemColor.activeCaption);
        jRadiusLabel4.setToolTipText("");
        jSpreizmass.setHorizontalAlignment(SwingConstants.RIGHT);
        jSpreizmass.addFocusListener(new WeichenFrameClosure49(this));
        jSpreizmass.addActionListener(new WeichenFrameClosure50(this));
        jSpreizmass.setText(weiche.printValue(spreizMass, "#0.#", true));
        jSpreizmass.setToolTipText("");
        jSpreizmass.setPreferredSize(new Dimension(40, 21));
        jSpreizmass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jSpreizmass.setMinimumSize(new Dimension(40, 21));
        jSpreizmass.setInputVerifier(new VerifyInput(this));
        jLabel15.setText("  mm");
        jLabel15.setToolTipText("");
        jLabel15.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel15.setForeground(SystemColor.activeCaption);
        // The saved index is selected before the combo box listener is attached, so building the
        // frame fires no geometry change. An index outside 0 to 2 from arguments or file makes
        // this call throw, which the constructor catches.
        jGeometrieWahl.setSelectedIndex(geometrieWahl);
        jGeometrieWahl.addActionListener(new WeichenFrameClosure51(this));
        jGeometrieWahl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jGeometrieWahl.setMinimumSize(new Dimension(130, 21));
        jGeometrieWahl.setPreferredSize(new Dimension(130, 21));
        jPRadiusInnen.setLayout(flowLayout16);
        flowLayout16.setHgap(0);
        flowLayout16.setVgap(4);
        flowLayout16.setAlignment(FlowLayout.RIGHT);
        jRadiusLabel1.setText("Innenradius  ");
        jRadiusLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel1.setForeground(SystemColor.activeCaption);
        jRadiusLabel1.setToolTipText("");
        jRadiusInnen.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadiusInnen.addFocusListener(new WeichenFrameClosure52(this));
        jRadiusInnen.addActionListener(new WeichenFrameClosure53(this));
        jRadiusInnen.setText(weiche.printValue(radiusInnen, "#0.#", true));
        jRadiusInnen.setToolTipText("");
        jRadiusInnen.setPreferredSize(new Dimension(40, 21));
        jRadiusInnen.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadiusInnen.setMinimumSize(new Dimension(40, 21));
        jRadiusInnen.setInputVerifier(new VerifyInput(this));
        jLabel13.setText("  mm");
        jLabel13.setToolTipText("");
        jLabel13.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel13.setForeground(SystemColor.activeCaption);
        jPRadiusAussen.setLayout(flowLayout17);
        flowLayout17.setHgap(0);
        flowLayout17.setVgap(4);
        flowLayout17.setAlignment(FlowLayout.RIGHT);
        jRadiusLabel5.setText("Außenradius  ");
        jRadiusLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jRadiusLabel5.setForeground(SystemColor.activeCaption);
        jRadiusLabel5.setToolTipText("");
        jRadiusAussen.setHorizontalAlignment(SwingConstants.RIGHT);
        jRadiusAussen.addFocusListener(new WeichenFrameClosure54(this));
        jRadiusAussen.addActionListener(new WeichenFrameClosure55(this));
        jRadiusAussen.setText(weiche.printValue(radiusAussen, "#0.#", true));
        jRadiusAussen.setToolTipText("");
        jRadiusAussen.setPreferredSize(new Dimension(40, 21));
        jRadiusAussen.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        jRadiusAussen.setMinimumSize(new Dimension(40, 21));
        jRadiusAussen.setInputVerifier(new VerifyInput(this));
        jLabel14.setText("  mm");
        jLabel14.setToolTipText("");
        jLabel14.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jLabel14.setForeground(SystemColor.activeCaption);
        jRBlinksaussen.setMaximumSize(new Dimension(70, 27));
        jRBlinksaussen.setMinimumSize(new Dimension(70, 27));
        jRBlinksaussen.setPreferredSize(new Dimension(70, 27));
        jRBlinksaussen.setToolTipText("Links-Außen");
        jRBlinksaussen.setIcon(imgla);
        jRBlinksaussen.setMargin(new Insets(1, 1, 1, 1));
        jRBlinksaussen.setFocusPainted(true);
        jRBlinksaussen.setPressedIcon(rimgla);
        jRBlinksaussen.setSelectedIcon(himgla);
        jRBlinksaussen.addActionListener(new WeichenFrameClosure56(this));
        jRBlinksaussen.addFocusListener(new WeichenFrameClosure57(this));
        jRBlinksaussen.setActionCommand("la");
        // Exactly one of the four type buttons is preselected when weichenTyp equals one of the wp
        // codes. If it matches none, no type button starts selected.
        if(weichenTyp == weiche.wp.W_LA) {
            jRBlinksaussen.setSelected(true);
        }
        jRBlinksinnen.setMaximumSize(new Dimension(70, 27));
        jRBlinksinnen.setMinimumSize(new Dimension(70, 27));
        jRBlinksinnen.setPreferredSize(new Dimension(70, 27));
        jRBlinksinnen.setToolTipText("Links-Innen");
        jRBlinksinnen.setIcon(imgli);
        jRBlinksinnen.setMargin(new Insets(1, 1, 1, 1));
        jRBlinksinnen.setPressedIcon(rimgli);
        jRBlinksinnen.setSelectedIcon(himgli);
        jRBlinksinnen.addActionListener(new WeichenFrameClosure58(this));
        jRBlinksinnen.addFocusListener(new WeichenFrameClosure59(this));
        jRBlinksinnen.setActionCommand("li");
        if(weichenTyp == weiche.wp.W_LI) {
            jRBlinksinnen.setSelected(true);
        }
        jRBrechtsaussen.setMaximumSize(new Dimension(70, 27));
        jRBrechtsaussen.setMinimumSize(new Dimension(70, 27));
        jRBrechtsaussen.setPreferredSize(new Dimension(70, 27));
        jRBrechtsaussen.setToolTipText("Rechts-Außen");
        jRBrechtsaussen.setIcon(imgra);
        jRBrechtsaussen.setMargin(new Insets(1, 1, 1, 1));
        jRBrechtsaussen.setPressedIcon(rimgra);
        jRBrechtsaussen.setSelectedIcon(himgra);
        jRBrechtsaussen.addActionListener(new WeichenFrameClosure60(this));
        jRBrechtsaussen.addFocusListener(new WeichenFrameClosure61(this));
        jRBrechtsaussen.setActionCommand("ra");
        if(weichenTyp == weiche.wp.W_RA) {
            jRBrechtsaussen.setSelected(true);
        }
        jRBrechtsinnen.setMaximumSize(new Dimension(70, 27));
        jRBrechtsinnen.setMinimumSize(new Dimension(70, 27));
        jRBrechtsinnen.setPreferredSize(new Dimension(70, 27));
        jRBrechtsinnen.setToolTipText("Rechts-Innen");
        jRBrechtsinnen.setIcon(imgri);
        jRBrechtsinnen.setMargin(new Insets(1, 1, 1, 1));
        jRBrechtsinnen.setPressedIcon(rimgri);
        jRBrechtsinnen.setSelectedIcon(himgri);
        jRBrechtsinnen.addActionListener(new WeichenFrameClosure62(this));
        jRBrechtsinnen.addFocusListener(new WeichenFrameClosure63(this));
        jRBrechtsinnen.setActionCommand("ri");
        if(weichenTyp == weiche.wp.W_RI) {
            jRBrechtsinnen.setSelected(true);
        }
        jAbstandLabel.setText("Schwellenabstand");
        jAbstandLabel.setToolTipText("");
        jAbstandLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jAbstandLabel.setForeground(SystemColor.activeCaption);
        jPWeichentyp.setLayout(flowLayout18);
        jPWeichentyp.setMinimumSize(new Dimension(184, 62));
        jPWeichentyp.setPreferredSize(new Dimension(184, 62));
        jButtonAuto.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        jButtonAuto.setForeground(SystemColor.activeCaption);
        jButtonAuto.setMaximumSize(new Dimension(45, 19));
        jButtonAuto.setMinimumSize(new Dimension(45, 19));
        jButtonAuto.setPreferredSize(new Dimension(45, 19));
        jButtonAuto.setToolTipText("Setzt einen optimierten Mindestradius");
        jButtonAuto.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonAuto.setMargin(new Insets(2, 2, 2, 2));
        jButtonAuto.setText("auto");
        jButtonAuto.addActionListener(new WeichenFrameClosure64(this));
        jPSpreizmass.add(jRadiusLabel4, null);
        jPSpreizmass.add(jSpreizmass, null);
        jPSpreizmass.add(jLabel15, null);
        jPBreite.add(jBreiteLabel, null);
        jPBreite.add(jBreite, null);
        jPBreite.add(jLabel8, null);
        jPLaenge.add(jLaengeLabel, null);
        jPLaenge.add(jLaenge, null);
        jPLaenge.add(jLabel9, null);
        jSchwelle.add(jPLaenge, null);
        jSchwelle.add(jPBreite, null);
        jSchwelle.add(jPAbstand, null);
        jSchwelle.add(jPAbstandVerschluss, null);
        jPSW2.add(jSW2m, null);
        jPSW2.add(jSW2, null);
        jPSW2.add(jSW2p, null);
        jPDoppelschwellen.add(jDoppelschwellen, null);
        jPDoppelschwellen.add(jLabel16, null);
        jPDoppelschwellen.add(jPSW1, null);
        jPDoppelschwellen.add(jPSW2, null);
        jPSW1.add(jSW1m, null);
        jPSW1.add(jSW1, null);
        jPSW1.add(jSW1p, null);
        jSchwelle.add(jPDoppelschwellen, null);
        jPAbstand.add(jAbstandLabel, null);
        jPAbstand.add(jAbstand, null);
        jPAbstand.add(jLabel2, null);

        // Assembles the window: jPAll holds the print button at the top, the drawing viewport in
        // the centre and jPanelSouth at the bottom. jPanelSouth carries the rail, sleeper,
        // geometry and load/save panels in that left-to-right order.
        jScrollAll.getViewport().add(jPAll, null);
        jPAll.add(jPPrintButton, BorderLayout.NORTH);
        jPPrintButton.add(jPrintButton, BorderLayout.CENTER);
        jPAll.add(jWeichenPlane, BorderLayout.CENTER);
        jWeichenPlane.getViewport().add(weiche, null);
        jPAll.add(jPanelSouth, BorderLayout.SOUTH);

        // The Update button is placed only when changes are not redrawn automatically. Otherwise
        // jUpdateButton gets its listener but is never shown.
        if(!AUTOUPDATE) {
            jPanelSouth.add(jButtonPanelTop, BorderLayout.SOUTH);
            jButtonPanelTop.add(jUpdateButton, BorderLayout.CENTER);
        }
        jPanelSouth.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(jSchiene, null);
        jPFuss.add(jFussLabel, null);
        jPFuss.add(jFuss, null);
        jPFuss.add(jLabel7, null);
        jPKopf.add(jKopfLabel, null);
        jPKopf.add(jKopf, null);
        jPKopf.add(jLabel3, null);
        jPSpurweite.add(jSpurweiteLabel, null);
        jPSpurweite.add(jSpurweite, null);
        jPSpurweite.add(jLabel6, null);
        // Rows appear top to bottom in the order added, because jSchiene uses a vertical flow
        // layout: gauge, head, foot, guard rail, wing rail.
        jSchiene.add(jPSpurweite, null);
        jSchiene.add(jPKopf, null);
        jSchiene.add(jPFuss, null);
        jSchiene.add(jPRadlenker, null);
        jPRadlenker.add(jRadlenkerLabel, null);
        jPRadlenker.add(jRadlenker, null);
        jPRadlenker.add(jLabel5, null);
        jSchiene.add(jPFluegelschiene, null);
        jPFluegelschiene.add(jFluegelschieneLabel, null);
        jPFluegelschiene.add(jFluegelschiene, null);
        jPFluegelschiene.add(jLabel4, null);
        jPanel2.add(jSchwelle, null);

        jPAbstandVerschluss.add(jAbstandVerschlussLabel, null);
        jPAbstandVerschluss.add(jAbstand1, null);
        jPAbstandVerschluss.add(jLabel10, null);

        jPanel2.add(jGeometrie, null);
        // oldGeometrie must always name the geometry whose rows are currently on jGeometrie,
        // because makeGeometrie removes rows by that index. The -1 here means there is nothing to
        // remove on the first build.
        oldGeometrie = geometrieWahl;
        makeGeometrie(oldGeometrie, -1);
        jPButtonAuto.add(jButtonAuto, null);
        // The auto button sits inside the minimum-radius row, so it is shown and hidden together
        // with that row, which only the track-connection geometry includes.
        jPRadius.add(jPButtonAuto, null);
        jPRadius.add(jRadiusLabel, null);
        jPRadius.add(jRadius, null);
        jPRadius.add(jLabel1, null);

        jPRadiusZweig.add(jRadiusLabel2, null);
        jPRadiusZweig.add(jRadiusZweig, null);
        jPRadiusZweig.add(jLabel11, null);

        jPRadiusZweigA.add(jRadiusLabel2A, null);
        jPRadiusZweigA.add(jRadiusZweigA, null);
        jPRadiusZweigA.add(jLabel11A, null);

        jPRadiusHaupt.add(jRadiusLabel3, null);
        jPRadiusHaupt.add(jRadiusHaupt, null);
        jPRadiusHaupt.add(jLabel12, null);

        jPRechtsLinks.add(jRadioButtonRechts, null);
        jPRechtsLinks.add(jRadioButtonLinks, null);

        jPanel2.add(jPButton, null);
        // jPButton puts the geometry choice and the measurement check box at the top and Load/Save
        // at the bottom of the same 170 by 183 column.
        jPButton.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jLaden, null);
        jPanel1.add(jSpeichern, null);
        jPButton.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jGeometrieWahl, null);
        jPanel3.add(jMasszeichnung, null);

        buttonGroupRechtsLinks.add(jRadioButtonRechts);
        buttonGroupRechtsLinks.add(jRadioButtonLinks);
        // The window icon is loaded through the AWT toolkit from a relative path. A missing file
        // gives an image that never loads rather than an exception.
        Image img = this.getToolkit().getImage("img/icon2.jpg");
        this.setIconImage(img);

        jPRadiusInnen.add(jRadiusLabel1, null);
        jPRadiusInnen.add(jRadiusInnen, null);
        jPRadiusInnen.add(jLabel13, null);
        jPRadiusAussen.add(jRadiusLabel5, null);
        jPRadiusAussen.add(jRadiusAussen, null);
        jPRadiusAussen.add(jLabel14, null);

        this.weiche.add(jRadioButton1, null);

        jPWeichentyp.add(jRBlinksaussen, null);
        jPWeichentyp.add(jRBrechtsaussen, null);
        jPWeichentyp.add(jRBlinksinnen, null);
        jPWeichentyp.add(jRBrechtsinnen, null);
        // Grouping makes the four type buttons mutually exclusive. getWeichentyp reads the group's
        // selection, not the individual buttons.
        buttonGroupWeichen.add(jRBlinksaussen);
        buttonGroupWeichen.add(jRBlinksinnen);
        buttonGroupWeichen.add(jRBrechtsaussen);
        buttonGroupWeichen.add(jRBrechtsinnen);
    }

    /**
     * Swaps the rows on jGeometrie from geometry remove to geometry add and sets the matching
     * titled border. IBW and ABW share the main radius, spread and direction rows and differ only
     * in the branch-radius row (jPRadiusZweig versus jPRadiusZweigA). The track connection uses
     * outer, inner and minimum radius plus the type buttons. An index outside 0 to 2, such as -1,
     * skips that half. Removing a panel that is not a child does nothing, so add equal to remove
     * leaves the same rows in place.
     */
    private void makeGeometrie(int add, int remove) {
        switch(remove) {
            case 0: // IBW
                jGeometrie.remove(jPRadiusHaupt);
                jGeometrie.remove(jPRadiusZweig);
                jGeometrie.remove(jPSpreizmass);
                jGeometrie.remove(jPRechtsLinks);
                break;
            case 1: // ABW
                jGeometrie.remove(jPRadiusHaupt);
                jGeometrie.remove(jPRadiusZweigA);
                jGeometrie.remove(jPSpreizmass);
                jGeometrie.remove(jPRechtsLinks);
                break;
            case 2: // Gleisverbindung
                jGeometrie.remove(jPRadiusAussen);
                jGeometrie.remove(jPRadiusInnen);
                jGeometrie.remove(jPRadius);
                jGeometrie.remove(jPWeichentyp);
                break;
        }
        switch(add) {
            case 0: // IBW
                jGeometrie.setBorder(titledBorderIBW);
                jGeometrie.add(jPRadiusHaupt, null);
                jGeometrie.add(jPRadiusZweig, null);
                jGeometrie.add(jPSpreizmass, null);
                jGeometrie.add(jPRechtsLinks, null);
                break;
            case 1: // ABW
                jGeometrie.setBorder(titledBorderABW);
                jGeometrie.add(jPRadiusHaupt, null);
                jGeometrie.add(jPRadiusZweigA, null);
                jGeometrie.add(jPSpreizmass, null);
                jGeometrie.add(jPRechtsLinks, null);
                break;
            case 2: // Gleisverbindung
                jGeometrie.setBorder(titledBorderGV);
                jGeometrie.add(jPRadiusAussen, null);
                jGeometrie.add(jPRadiusInnen, null);
                jGeometrie.add(jPRadius, null);
                jGeometrie.add(jPWeichentyp, null);
                break;
        }
    }

    /**
     * Public setters that write a value into a field as Double.toString text, for example 7.0 as
     * "7.0". They change only the text; the statics and the drawing follow only when a later focus
     * loss or startUpdate reads the field.
     */
    public void setJFluegelschiene(double newFluegelschiene) {
        jFluegelschiene.setText(Double.toString(newFluegelschiene));
    }

    public void setJAbstand1(double newAbstand1) {
        jAbstand1.setText(Double.toString(newAbstand1));
    }

    public void setJKopf(double newKopf) {
        jKopf.setText(Double.toString(newKopf));
    }

    /**
     * Rounds down before formatting, so 1234.9 shows as "1234" and -0.5 as "-1". The radius-zweig,
     * inner-radius and spread setters below do the same. setJLaenge has no floor, so
     * DecimalFormat's half-even rounding applies instead, turning 12.5 into "12".
     */
    public void setJRadius(double newRadius) {
        jRadius.setText(new DecimalFormat("#0").format(Math.floor(newRadius)));
    }

    public void setJRadiusZweig(double newRadius) {
        jRadiusZweig.setText(new DecimalFormat("#0").format(Math.floor(newRadius)));
    }

    public void setJRadiusZweigA(double newRadius) {
        jRadiusZweigA.setText(new DecimalFormat("#0").format(Math.floor(newRadius)));
    }

    public void setJRadiusInnen(double newRadius) {
        jRadiusInnen.setText(new DecimalFormat("#0").format(Math.floor(newRadius)));
    }

    public void setJSpreizmass(double newValue) {
        jSpreizmass.setText(new DecimalFormat("#0").format(Math.floor(newValue)));
    }

    public void setJLaenge(double newLaenge) {
        jLaenge.setText(new DecimalFormat("#0").format(newLaenge));
    }

    /**
     * Each getter parses the current text with new Double, which ignores surrounding spaces but
     * throws NumberFormatException on empty or non-numeric text. The focusLost handlers catch
     * that; startUpdate lets it propagate.
     */
    public double getJRadius() {
        return new Double(jRadius.getText()).doubleValue();
    }

    public double getJRadiusHaupt() {
        return new Double(jRadiusHaupt.getText()).doubleValue();
    }

    public double getJRadiusZweig() {
        return new Double(jRadiusZweig.getText()).doubleValue();
    }

    public double getJRadiusZweigA() {
        return new Double(jRadiusZweigA.getText()).doubleValue();
    }

    public double getJRadiusInnen() {
        return new Double(jRadiusInnen.getText()).doubleValue();
    }

    public double getJRadiusAussen() {
        return new Double(jRadiusAussen.getText()).doubleValue();
    }

    public double getJSpreizMass() {
        return new Double(jSpreizmass.getText()).doubleValue();
    }

    /**
     * Returns +1 when the selected button's command is "rechts" and -1 for anything else. If
     * neither direction button is selected, getSelection returns null and the next line throws
     * NullPointerException.
     */
    public double getRechtsLinks() {
        ButtonModel bm = buttonGroupRechtsLinks.getSelection();
        String selection = bm.getActionCommand();
        return (selection.equals("rechts") ? 1 : -1);
    }

    /**
     * Maps the selected command la, li, ra or ri to the wp type code, and any other command to -1.
     * As with direction, a group without a selection makes getActionCommand fail on null.
     */
    public int getWeichentyp() {
        ButtonModel bm = buttonGroupWeichen.getSelection();
        String selection = bm.getActionCommand();
        if(selection.equals("la")) {
            return weiche.wp.W_LA;
        }
        if(selection.equals("li")) {
            return weiche.wp.W_LI;
        }
        if(selection.equals("ra")) {
            return weiche.wp.W_RA;
        }
        if(selection.equals("ri")) {
            return weiche.wp.W_RI;
        }
        return -1;
    }

    public double getJAbstand() {
        return new Double(jAbstand.getText()).doubleValue();
    }

    public double getJBreite() {
        return new Double(jBreite.getText()).doubleValue();
    }

    public double getJFluegelschiene() {
       return new Double(jFluegelschiene.getText()).doubleValue();
    }

    public double getJFuss() {
        return new Double(jFuss.getText()).doubleValue();
    }

    public double getJKopf() {
        return new Double(jKopf.getText()).doubleValue();
    }

    public double getJLaenge() {
        return new Double(jLaenge.getText()).doubleValue();
    }

    public double getJRadlenker() {
        return new Double(jRadlenker.getText()).doubleValue();
    }

    public double getJSpurweite() {
        return new Double(jSpurweite.getText()).doubleValue();
    }

    /**
     * The check-box getters read the live selection. startUpdate forwards these to the Weiche
     * directly rather than to statics, so they are neither written to nor read from parameter
     * files.
     */
    public boolean getJMasszeichnung() {
        return jMasszeichnung.isSelected();
    }

    public boolean getJDoppelschwellen() {
        return jDoppelschwellen.isSelected();
    }

    public double getJAbstand1() {
        return new Double(jAbstand1.getText()).doubleValue();
    }

    // Drucken anstossen
    void jPrintButton_actionPerformed(ActionEvent e) {
        // ret starts as OK, so a current drawing prints without asking. Only a disabled, stale
        // drawing triggers the dialog; Cancel skips both the update and the print.
        int ret = JOptionPane.OK_OPTION;
        if(!weiche.isEnabled()) {
            ret = JOptionPane.showConfirmDialog(this, "Soll eine Update ausgeführt werden?",
                               "Zeichnung ist nicht aktuell", JOptionPane.OK_CANCEL_OPTION,
                               JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon1.jpg"));
            if(ret == JOptionPane.OK_OPTION) {
                startUpdate();
            }
        }
        if(ret == JOptionPane.OK_OPTION) {
            // PrintThread receives the same Weiche instance that is on screen, after any update
            // above has brought it up to date.
            PrintThread pt = new PrintThread(weiche);
            pt.start();
        }
    }

    // Update anstossen
    void jUpdateButton_actionPerformed(ActionEvent e) {
        startUpdate();
    }

    /**
     * Zeichnen wieder anstossen
     */
    private void startUpdate() {
        // Reads every form field back into the statics, then redraws. All reads finish before
        // updateWeiche runs, but a field with unparsable text throws here and leaves the statics
        // before it already overwritten and the ones after it unchanged.
        radiusHaupt = getJRadiusHaupt();
        radiusZweig = getJRadiusZweig();
        radiusZweigA = getJRadiusZweigA();
        radiusInnen = getJRadiusInnen();
        radiusAussen = getJRadiusAussen();
        spreizMass = getJSpreizMass();
        weichenTyp = getWeichentyp();
        richtung = getRechtsLinks();
        geometrieWahl = getJGeometrieWahl();
        spurWeite = getJSpurweite();
        radius = getJRadius();
        schwellenLaenge = getJLaenge();
        schwellenBreite = getJBreite();
        schwellenAbstand = getJAbstand();
        abstandRadlenker = getJRadlenker();
        abstandFluegelSchiene = getJFluegelschiene();
        schienenKopfBreite = getJKopf();
        schienenFussBreite = getJFuss();
        // abstandZunge has no field of its own. It is always recomputed from the two rail widths;
        // for example, head 2.5 and foot 5 give 2.5 + 2 × 5 = 12.5.
        abstandZunge = schienenKopfBreite + 2 * schienenFussBreite;

        gestaengeSchwellenAbstand = getJAbstand1();
        // These drawing options have no statics. Measurement drawing, double sleepers and the two
        // sleeper positions go straight into the Weiche before setWeichenParameter recomputes it.
        weiche.setMassZeichnung(getJMasszeichnung());
        weiche.setDoppelSchwellen(getJDoppelschwellen());
        weiche.setSW1(getJSW1());
        weiche.setSW2(getJSW2());
        updateWeiche();
    }

    /**
     * Zeichnung neu anstossen
     */
    private void updateWeiche() {
        // enable clears the stale mark that focus handlers set with disable, so the print button
        // and enableWeiche treat the drawing as current afterwards.
        weiche.enable();
        weiche.setWeichenParameter(radiusHaupt,
                                   radiusZweig,
                                   radiusZweigA,
                                   radiusInnen,
                                   radiusAussen,
                                   spreizMass,
                                   weichenTyp,
                                   richtung,
                                   geometrieWahl,
                                   spurWeite,
                                   radius,
                                   schwellenLaenge,
                                   schwellenBreite,
                                   schwellenAbstand,
                                   schwellenLaengenFaktor,
                                   abstandRadlenker,
                                   abstandFluegelSchiene,
                                   relZungenSpitzenDicke,
                                   abstandZunge,
                                   schienenKopfBreite,
                                   schienenFussBreite,
                                   gestaengeSchwellenAbstand);

        // The title shows the geometry name, weiche.wp.rh and rz formatted with "#0.#", and alphah
        // converted from radians to degrees. For example, alphah 0.2 gives 0.2 × 180 / π ≈ 11.5.
        setTitle(WeichenParameter.GEOMETRIETYP[geometrieWahl] + " " +
                 "Hauptradius: " +
                 weiche.printValue(weiche.wp.rh, "#0.#", true) +
                 " mm, " +
                 "Zweigradius: " +
                 weiche.printValue(weiche.wp.rz, "#0.#", true) +
                 " mm, " +
                 weiche.printValue(weiche.wp.alphah * 180 / Math.PI, "#0.#", true) +
                 "°");
        if(geometrieWahl == weiche.wp.ABW) {
            weiche.setRotation(0, 0, 0);
        }
        else {
            weiche.setRotation(
                    0, (tangenten?2:1) *
                    Math.abs(weiche.wp.rh) * (1 - Math.cos(weiche.wp.alphah / 2)),
                    -weiche.wp.sign * weiche.wp.alphah / 2);
        }

        weiche.setZeichenBlatt(Math.abs(weiche.wp.getWeichenLaenge()) + 20,
                               weiche.wp.getWeichenHoehe() +
                               2 * (weiche.wp.getSchwellenUeberstand() + 20));
        weiche.setWeichenStart();
        // Resetting the zoom to 1 means the next click on the drawing takes the fitToScreen branch
        // of weiche_mouseClicked.
        weiche.setZoom(1);
        weiche.repaint();
        // Geometrieanpassung
        int newGeometrie = getJGeometrieWahl();
        // The geometry rows are swapped after the drawing update, using the combo box's current
        // index. oldGeometrie then advances, so the next call removes exactly the rows now shown.
        makeGeometrie(newGeometrie, oldGeometrie);
        oldGeometrie = newGeometrie;
        repaint();
        show();
    }

    /**
     * Alias für read(String, boolean)
     * @return boolean
     */
    private static boolean read() {
        // Loads default.awb with the code check on. A default file whose stored code differs from
        // welcome.getSernum() is rejected, and main then falls back to WeichenParameter.
        return read("default.awb", true);
    }

    /**
     * Parameter laden
     * @param filename String
     * @param codeCheck boolean
     * @return boolean
     */
    private static boolean read(String filename, boolean codeCheck) {

        // Values are read into locals first. The statics change only after the whole record has
        // been read and checked, so a short, missing or foreign file leaves the current parameters
        // untouched.
        boolean success = false;
        String check = new String();


        // Field order and types must match write exactly: 20 doubles, with ints for type, geometry
        // and the code, then a UTF string. A file ending early makes a read throw EOFException,
        // which is an IOException, so success stays false.
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(filename)))) {
           double pradiusHaupt = in.readDouble();
           double pradiusZweig = in.readDouble();
           double pradiusZweigA = in.readDouble();
           double pradiusInnen = in.readDouble();
           double pradiusAussen = in.readDouble();
           double pspreizMass = in.readDouble();
           int pweichenTyp = in.readInt();
           double prichtung = in.readDouble();
           int pgeometrieWahl = in.readInt();

           double pspurWeite = in.readDouble();
           double pradius = in.readDouble();
           double pschwellenLaenge = in.readDouble();
           double pschwellenBreite = in.readDouble();
           double pschwellenAbstand = in.readDouble();
           double pschwellenLaengenFaktor = in.readDouble();
           double pabstandRadlenker = in.readDouble();
           double pabstandFluegelSchiene = in.readDouble();
           double prelZungenSpitzenDicke = in.readDouble();
           double pabstandZunge = in.readDouble();
           double pschienenKopfBreite = in.readDouble();
           double pschienenFussBreite = in.readDouble();
           double pgestaengeSchwellenAbstand = in.readDouble();
           int checkcode = in.readInt();
           check = in.readUTF();

           in.close();
           // The record must end with the marker "AWB". A different string, or bytes shifted by a
           // mismatched layout, fails here before the code is even compared.
           success = check.equals("AWB");
           // codeCheck is false for files chosen with the Load button, so user files load whatever
           // code they carry. Only the startup default must carry the current welcome.getSernum()
           // value.
           if (success && codeCheck) {
             success = (checkcode == welcome.getSernum());
           }
           if (success) {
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
            }
        }
        catch (IOException  e) {
          if (!debug) {}
          else {
            System.err.println(e.toString());
          }
        }
        // Returns false for a missing file, any read error, a wrong marker, or a wrong code when
        // codeCheck is true. I/O messages are printed only when debug is set.
        return success;
    }

    private static boolean write() {
        // Writes the current statics to default.awb in the working directory, the file that read()
        // loads at startup.
        return write("default.awb");
    }

    /**
     * Parameter speichern
     * @param filename String
     * @return boolean
     */
    private static boolean write(String filename) {

        // success starts true and is cleared only by an IOException. The stream opens with append
        // false, so an existing file is replaced, not extended.
        boolean success = true;

        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename,false)))) {
           // This order must mirror read. A parameter added here must be added at the same
           // position there; otherwise every later field is read shifted and the trailing "AWB" no
           // longer lines up.
           out.writeDouble(radiusHaupt);
           out.writeDouble(radiusZweig);
           out.writeDouble(radiusZweigA);
           out.writeDouble(radiusInnen);
           out.writeDouble(radiusAussen);
           out.writeDouble(spreizMass);
           out.writeInt(weichenTyp);
           out.writeDouble(richtung);
           out.writeInt(geometrieWahl);
           out.writeDouble(spurWeite);
           out.writeDouble(radius);
           out.writeDouble(schwellenLaenge);
           out.writeDouble(schwellenBreite);
           out.writeDouble(schwellenAbstand);
           out.writeDouble(schwellenLaengenFaktor);
           out.writeDouble(abstandRadlenker);
           out.writeDouble(abstandFluegelSchiene);
           out.writeDouble(relZungenSpitzenDicke);
           out.writeDouble(abstandZunge);
           out.writeDouble(schienenKopfBreite);
           out.writeDouble(schienenFussBreite);
           out.writeDouble(gestaengeSchwellenAbstand);
           // The current serial code is stored, so a file saved here passes read's code check as
           // long as welcome.getSernum() still returns the same value.
           out.writeInt(welcome.getSernum());
           out.writeUTF("AWB");

           out.close();
        }
        catch (IOException  e) {
           if (!debug) {}
           else {
              System.err.println(e.toString());
           }
           success = false;
        }
        return success;
    }

    void jSpeichern_actionPerformed(ActionEvent e) {
        String erg;
        // FileSelect is opened in mode 1 here and in mode 2 in jLaden_actionPerformed. A null or
        // empty result writes nothing and shows no message.
        FileSelect fileSelect = new FileSelect(this, 1);
        fileSelect.setVisible(true);
        erg = fileSelect.getResult();
        if((erg != null) && (! erg.equals(""))) {
            // write stores the statics, which reflect the last startUpdate or load. Text typed
            // into a field that has not yet lost focus is not saved.
            if(!write(erg)) {
                JOptionPane.showMessageDialog(this, "Die Parameter wurden nicht gespeichert:\n" + erg,
                                              "Speichern", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    void jLaden_actionPerformed(ActionEvent e) {
        String erg;
        FileSelect fileSelect = new FileSelect(this, 2);
        fileSelect.setVisible(true);
        erg = fileSelect.getResult();
        if((erg != null) && (! erg.equals(""))) {
            // Loads without the code check. On success every field is refilled from the new
            // statics with Double.toString, so a radius of 1200 shows as "1200.0" rather than in
            // the printValue form jbInit used.
            if(read(erg, false)) {
                jRadiusHaupt.setText(Double.toString(radiusHaupt));
                jRadiusZweig.setText(Double.toString(radiusZweig));
                jRadiusZweigA.setText(Double.toString(radiusZweigA));
                jRadiusInnen.setText(Double.toString(radiusInnen));
                jRadiusAussen.setText(Double.toString(radiusAussen));
                jSpreizmass.setText(Double.toString(spreizMass));

                jRBlinksaussen.setSelected(false);
                jRBlinksinnen.setSelected(false);
                jRBrechtsaussen.setSelected(false);
                jRBrechtsinnen.setSelected(false);

                // Selects the type button whose code equals the loaded weichenTyp. The shared
                // ButtonGroup then deselects whichever button was selected before.
                if(weichenTyp == weiche.wp.W_LA) {
                    jRBlinksaussen.setSelected(true);
                }
                if(weichenTyp == weiche.wp.W_LI) {
                    jRBlinksinnen.setSelected(true);
                }
                if(weichenTyp == weiche.wp.W_RA) {
                    jRBrechtsaussen.setSelected(true);
                }
                if(weichenTyp == weiche.wp.W_RI) {
                    jRBrechtsinnen.setSelected(true);
                }
                jFluegelschiene.setText(Double.toString(abstandFluegelSchiene));
                jRadlenker.setText(Double.toString(abstandRadlenker));
                jFuss.setText(Double.toString(schienenFussBreite));
                jKopf.setText(Double.toString(schienenKopfBreite));
                jSpurweite.setText(Double.toString(spurWeite));
                jBreite.setText(Double.toString(schwellenBreite));
                jAbstand.setText(Double.toString(schwellenAbstand));
                jLaenge.setText(Double.toString(schwellenLaenge));
                jRadius.setText(Double.toString(radius));

                jAbstand1.setText(Double.toString(gestaengeSchwellenAbstand));

                // Any non-negative richtung selects right here, whereas jbInit selects neither
                // button for exactly 0.
                if(richtung < 0) {
                    jRadioButtonLinks.setSelected(true);
                }
                else {
                    jRadioButtonRechts.setSelected(true);
                }
                // The loaded geometry index must lie between 0 and 2, or setSelectedIndex throws.
                // updateWeiche then reads this index and swaps the rows from oldGeometrie to it.
                jGeometrieWahl.setSelectedIndex(geometrieWahl);
                updateWeiche();
            } // end if read

        } // end if erg

    } // end laden

    /**
     * Enter in a field only moves focus on. The field's focusLost handler then decides whether to
     * redraw, so Enter and Tab follow the same path. The other transferFocus handlers below work
     * the same way.
     */
    void jSpurweite_actionPerformed(ActionEvent e) {
        jSpurweite.transferFocus();
    }

    void jKopf_actionPerformed(ActionEvent e) {
        jKopf.transferFocus();
    }

    void jFuss_actionPerformed(ActionEvent e) {
        jFuss.transferFocus();
    }

    void jRadlenker_actionPerformed(ActionEvent e) {
        jRadlenker.transferFocus();
    }

    void jFluegelschiene_actionPerformed(ActionEvent e) {
        jFluegelschiene.transferFocus();
    }

    void jLaenge_actionPerformed(ActionEvent e) {
        jLaenge.transferFocus();
    }

    void jBreite_actionPerformed(ActionEvent e) {
        jBreite.transferFocus();
    }

    void jAbstand_actionPerformed(ActionEvent e) {
        jAbstand.transferFocus();
    }

    void jAbstand1_actionPerformed(ActionEvent e) {
        jAbstand1.transferFocus();
    }

    void jRadius_actionPerformed(ActionEvent e) {
        jRadius.transferFocus();
    }

    /**
     * Moving focus away after a click lets jMasszeichnung_focusLost compare the new state with
     * weiche.massZeichnung straight away.
     */
    void jMasszeichnung_actionPerformed(ActionEvent e) {
        jMasszeichnung.transferFocus();
    }

    /**
     * Exposes the same code that write stores and read checks, taken from the static welcome
     * object.
     */
    public int getSernum() {
        return welcome.getSernum();
    }

    /*********************************************
     * Eventhandler für die einzelnen Feldänderungen
    **********************************************/

    void jRadius_focusLost(FocusEvent e) {
        // Compares the parsed text with the static last used for drawing, so leaving a field
        // unchanged, such as "4.0" after 4.0, does nothing. Text that does not parse disables the
        // drawing instead of throwing. The other text-field focusLost handlers follow this
        // pattern.
        try {
            if(new Double(jRadius.getText()).doubleValue() != radius) {
                lostFocusAction(jRadius);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jSpurweite_focusLost(FocusEvent e) {
        try {
            if(new Double(jSpurweite.getText()).doubleValue() != spurWeite) {
                lostFocusAction(jSpurweite);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jKopf_focusLost(FocusEvent e) {
        try {
            if(new Double(jKopf.getText()).doubleValue() != schienenKopfBreite) {
                lostFocusAction(jKopf);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jFuss_focusLost(FocusEvent e) {
        try {
            if(new Double(jFuss.getText()).doubleValue() != schienenFussBreite) {
                lostFocusAction(jFuss);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jRadlenker_focusLost(FocusEvent e) {
        try {
            if(new Double(jRadlenker.getText()).doubleValue() != abstandRadlenker) {
                lostFocusAction(jRadlenker);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jFluegelschiene_focusLost(FocusEvent e) {
        try {
            if(new Double(jFluegelschiene.getText()).doubleValue() !=
               abstandFluegelSchiene) {
                lostFocusAction(jFluegelschiene);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jLaenge_focusLost(FocusEvent e) {
        try {
            if(new Double(jLaenge.getText()).doubleValue() != schwellenLaenge) {
                lostFocusAction(jLaenge);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jBreite_focusLost(FocusEvent e) {
        try {
            if(new Double(jBreite.getText()).doubleValue() != schwellenBreite) {
                lostFocusAction(jBreite);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jAbstand_focusLost(FocusEvent e) {
        try {
            if(new Double(jAbstand.getText()).doubleValue() !=
               schwellenAbstand - schwellenBreite) {
                lostFocusAction(jAbstand);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jAbstand1_focusLost(FocusEvent e) {
        try {
            if(new Double(jAbstand1.getText()).doubleValue() != gestaengeSchwellenAbstand) {
                lostFocusAction(jAbstand1);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    /**
     * Redraws only when the selected button disagrees with the sign of richtung, for example right
     * selected while richtung is -1. The click handler uses the same test, so a change is drawn
     * once on click; the later focus loss then finds richtung already updated.
     */
    void jRadioButtonRechts_focusLost(FocusEvent e) {
        if(jRadioButtonRechts.isSelected() && (richtung < 0)) {
            lostFocusAction();
        }
    }

    void jRadioButtonLinks_focusLost(FocusEvent e) {
        if(jRadioButtonLinks.isSelected() && (richtung > 0)) {
            lostFocusAction();
        }
    }

    /**
     * The check box is compared with the Weiche's own flag, not with a static, because startUpdate
     * stores this option only in the Weiche.
     */
    void jMasszeichnung_focusLost(FocusEvent e) {
        if(jMasszeichnung.isSelected() != weiche.massZeichnung) {
            lostFocusAction();
        }
    }

    void jRadioButtonRechts_actionPerformed(ActionEvent e) {
        if(jRadioButtonRechts.isSelected() && (richtung < 0)) {
            lostFocusAction();
        }
    }

    void jRadioButtonLinks_actionPerformed(ActionEvent e) {
        if(jRadioButtonLinks.isSelected() && (richtung > 0)) {
            lostFocusAction();
        }
    }

    /**
     * At zoom 1 a click fits the drawing to the screen. When zoomed, it resets zoom to 1 and
     * scrolls to a box of weiche.pres(200) per side at presx / oldZoom + 100 and presy / oldZoom −
     * 150. For example, presx 600 at zoom 2 puts the box at x = 400.
     */
    void weiche_mouseClicked(MouseEvent e) {
        if(weiche.getZoom() == 1) {
            weiche.fitToScreen();
        }
        else {
            double oldZoom = weiche.getZoom();
            weiche.setZoom(1);
            Rectangle rec = new Rectangle();
            rec.setBounds((int)(weiche.presx(e.getX()) / oldZoom + 100),
                          (int)(weiche.presy(e.getY()) / oldZoom - 150),
                          weiche.pres(200), weiche.pres(200));

            jWeichenPlane.getViewport().scrollRectToVisible(rec);
        }

        repaint();
        show();
    }

    /**
     * Runs the field's own VerifyInput with the second argument false before redrawing. A rejected
     * value, or AUTOUPDATE off, leaves the drawing disabled, so printing will ask for an update.
     * The cast relies on jbInit having given the field a VerifyInput.
     */
    private void lostFocusAction(JTextField input) {
    VerifyInput vi = (VerifyInput)input.getInputVerifier();
        if(AUTOUPDATE) {
            if(!vi.verify(input, false)) {
                weiche.disable();
            }
            else {
                startUpdate();
            }
        }
        else {
            weiche.disable();
        }
    }

    /**
     * Zeichnung reaktivieren
     */
    public void enableWeiche() {
        // Public way to bring a stale drawing up to date. Nothing happens when the drawing is
        // already enabled, so repeated calls redraw at most once until the next disable.
        if(!weiche.isEnabled()) {
            startUpdate();
        }
    }

    /**
     * Variant without a verifier. It serves the buttons, check boxes and combo box, and the
     * sleeper-position fields, which clamp their own value before calling it.
     */
    private void lostFocusAction() {
        if(AUTOUPDATE) {
            startUpdate();
        }
        else {
            weiche.disable();
        }
    }

    void jRadiusZweig_actionPerformed(ActionEvent e) {
        jRadiusZweig.transferFocus();
    }

    void jRadiusZweig_focusLost(FocusEvent e) {
        try {
            if(new Double(jRadiusZweig.getText()).doubleValue() != radiusZweig) {
                lostFocusAction(jRadiusZweig);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jRadiusZweigA_actionPerformed(ActionEvent e) {
        jRadiusZweigA.transferFocus();
    }

    void jRadiusZweigA_focusLost(FocusEvent e) {
        try {
            if(new Double(jRadiusZweigA.getText()).doubleValue() != radiusZweigA) {
                lostFocusAction(jRadiusZweigA);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jRadiusHaupt_actionPerformed(ActionEvent e) {
        jRadiusHaupt.transferFocus();
    }

    void jRadiusHaupt_focusLost(FocusEvent e) {
        try {
            if(new Double(jRadiusHaupt.getText()).doubleValue() != radiusHaupt) {
                lostFocusAction(jRadiusHaupt);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jSpreizmass_actionPerformed(ActionEvent e) {
        jSpreizmass.transferFocus();
    }

    void jSpreizmass_focusLost(FocusEvent e) {
        try {
            if(new Double(jSpreizmass.getText()).doubleValue() != spreizMass) {
                lostFocusAction(jSpreizmass);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jGeometrieWahl_actionPerformed(ActionEvent e) {
        // Unlike the text fields, a new combo selection redraws at once when AUTOUPDATE is on.
        // updateWeiche then picks up the new index and swaps the geometry rows.
        jGeometrieWahl.transferFocus();
        lostFocusAction();
    }

    public int getJGeometrieWahl() {
        // The returned index follows the myGeometrie order, so it can be stored straight into
        // geometrieWahl and used with GEOMETRIETYP.
        return jGeometrieWahl.getSelectedIndex();
    }

    void jRadiusInnen_focusLost(FocusEvent e) {
        try {
            if(new Double(jRadiusInnen.getText()).doubleValue() != radiusInnen) {
                lostFocusAction(jRadiusInnen);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jRadiusInnen_actionPerformed(ActionEvent e) {
        jRadiusInnen.transferFocus();
    }

    void jRadiusAussen_focusLost(FocusEvent e) {
        try {
            if(new Double(jRadiusAussen.getText()).doubleValue() != radiusAussen) {
                lostFocusAction(jRadiusAussen);
            }
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jRadiusAussen_actionPerformed(ActionEvent e) {
        jRadiusAussen.transferFocus();
    }

    void jButtonAuto_actionPerformed(ActionEvent e) {
    double newRadius = 0;
    double oldRadius = getJRadius();

        // Proposes inner − 2 × (outer − inner). For example, inner 1000 and outer 1100 give 800.
        // Nothing happens when this equals the current minimum radius.
        newRadius = getJRadiusInnen() - (getJRadiusAussen() - getJRadiusInnen()) * 2;

        if(oldRadius != newRadius) {
            // A proposal below half the inner radius (500 in the example) only shows a warning;
            // the dialog's answer is not used and the field stays as it was. Otherwise the value
            // is floored into jRadius and redrawn.
            if(newRadius < getJRadiusInnen() / 2) {
                JOptionPane.showConfirmDialog(this,
                        "Bei den Radien nicht sinnvoll berechenbar!",
                        "Automatischer Mindest-Radius", JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            } else {
                setJRadius(newRadius);
                jRadius.repaint();
                lostFocusAction();
            }
        }
    }

    void jRBlinksaussen_focusGained(FocusEvent e) {
        // The focus handlers swap to the f icon while a type button has focus and back to the
        // plain icon on focus loss. The pressed and selected icons set in jbInit still apply in
        // those states.
        jRBlinksaussen.setIcon(fimgla);
    }

    void jRBlinksaussen_focusLost(FocusEvent e) {
        jRBlinksaussen.setIcon(imgla);
    }

    void jRBrechtsaussen_focusGained(FocusEvent e) {
        jRBrechtsaussen.setIcon(fimgra);
    }

    void jRBrechtsaussen_focusLost(FocusEvent e) {
        jRBrechtsaussen.setIcon(imgra);
    }

    void jRBlinksinnen_focusGained(FocusEvent e) {
        jRBlinksinnen.setIcon(fimgli);
    }

    void jRBlinksinnen_focusLost(FocusEvent e) {
        jRBlinksinnen.setIcon(imgli);
    }

    void jRBrechtsinnen_focusGained(FocusEvent e) {
        jRBrechtsinnen.setIcon(fimgri);
    }

    void jRBrechtsinnen_focusLost(FocusEvent e) {
        jRBrechtsinnen.setIcon(imgri);
    }

    void jRBlinksaussen_actionPerformed(ActionEvent e) {
        // Redraws only when the clicked type differs from the type last drawn, so clicking the
        // already active button costs nothing. The other three type handlers below use the same
        // test.
        if(jRBlinksaussen.isSelected() && (weichenTyp != weiche.wp.W_LA)) {
            lostFocusAction();
        }
    }

    void jRBrechtsaussen_actionPerformed(ActionEvent e) {
        if(jRBrechtsaussen.isSelected() && (weichenTyp != weiche.wp.W_RA)) {
            lostFocusAction();
        }
    }

    void jRBlinksinnen_actionPerformed(ActionEvent e) {
        if(jRBlinksinnen.isSelected() && (weichenTyp != weiche.wp.W_LI)) {
            lostFocusAction();
        }
    }

    void jRBrechtsinnen_actionPerformed(ActionEvent e) {
        if(jRBrechtsinnen.isSelected() && (weichenTyp != weiche.wp.W_RI)) {
            lostFocusAction();
        }
    }

    void jDoppelschwellen_focusLost(FocusEvent e) {
        // Compared with the Weiche's flag, as with the measurement box.
        // jDoppelschwellen_actionPerformed moves focus away so this check runs right after a
        // click.
        if(jDoppelschwellen.isSelected() != weiche.doppelSchwellen) {
            lostFocusAction();
        }
    }

    void jDoppelschwellen_actionPerformed(ActionEvent e) {
        jDoppelschwellen.transferFocus();
    }

    void jSW1p_actionPerformed(ActionEvent e) {
        // Increments the first double-sleeper position and caps it at weiche.getMaxSchwelle();
        // with a maximum of 30, a value of 30 stays 30. The text is set before lostFocusAction, so
        // startUpdate reads the new value.
        int akt = getJSW1() + 1;
        if(akt > weiche.getMaxSchwelle()) {
            akt = weiche.getMaxSchwelle();
        }
        jSW1.setText(Integer.toString(akt));
        lostFocusAction();
    }

    void jSW2m_actionPerformed(ActionEvent e) {
        // Decrements the second position but never below 0. The text field is rewritten first,
        // because startUpdate reads the position from the text, not from akt.
        int akt = getJSW2() - 1;
        if(akt < 0) {
            akt = 0;
        }
        jSW2.setText(Integer.toString(akt));
        lostFocusAction();
    }

    void jSW2p_actionPerformed(ActionEvent e) {
        int akt = getJSW2() + 1;
        if(akt > weiche.getMaxSchwelle()) {
            akt = weiche.getMaxSchwelle();
        }
        jSW2.setText(Integer.toString(akt));
        lostFocusAction();
    }

    void jSW1m_actionPerformed(ActionEvent e) {
        int akt = getJSW1() - 1;
        if(akt < 0) {
            akt = 0;
        }
        jSW1.setText(Integer.toString(akt));
        lostFocusAction();
    }

    void jSW1_focusLost(FocusEvent e) {
        try {
            // Clamps a typed value into the range 0 to getMaxSchwelle by rewriting the text, then
            // always redraws, even when nothing changed. For example, 99 with a maximum of 40
            // becomes "40". Text such as "3.5" makes new Integer throw, which disables the
            // drawing.
            int akt = getJSW1();
            if(akt > weiche.getMaxSchwelle()) {
                jSW1.setText(Integer.toString(weiche.getMaxSchwelle()));
            }
            if(akt < 0) {
                jSW1.setText("0");
            }
            lostFocusAction();
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    void jSW2_focusLost(FocusEvent e) {
        try {
            int akt = getJSW2();
            if(akt > weiche.getMaxSchwelle()) {
                jSW2.setText(Integer.toString(weiche.getMaxSchwelle()));
            }
            if(akt < 0) {
                jSW2.setText("0");
            }
            lostFocusAction();
        }
        catch(NumberFormatException ee) {
            weiche.disable();
        }
    }

    public int getJSW1() {
        // Parsed with new Integer, so only whole numbers are accepted. Unlike the Double-based
        // getters, surrounding spaces such as "5 " also throw NumberFormatException.
        return new Integer(jSW1.getText()).intValue();
    }

    public int getJSW2() {
        return new Integer(jSW2.getText()).intValue();
    }

    void jSW1_actionPerformed(ActionEvent e) {
        // Enter moves focus on, so jSW1_focusLost clamps the value and redraws just as it does for
        // Tab.
        jSW1.transferFocus();

    }

    void jSW2_actionPerformed(ActionEvent e) {
        jSW2.transferFocus();
    }
}
