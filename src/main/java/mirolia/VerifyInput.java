/*
 * Checks the Weiche parameters entered in a WeichenFrame when a text field is left: the field's
 * own text must parse as a non-zero decimal, then the frame's current values are checked against
 * each other and, per geometry choice, the radii. Each violated rule either offers a correction in
 * an OK/Cancel dialog, which calls the matching frame setter, or just marks the input as failed.
 * The output flag is cleared after the first such question, so one call asks at most one question
 * and fails silently on any later rule. Only when every rule passed or was corrected is
 * frame.enableWeiche() called.
 */
package mirolia;

import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class VerifyInput extends InputVerifier{

  WeichenFrame frame;
  /**
   * debug only switches the console print of the computed spreads in the ring geometry.
   */
  static boolean debug = false;


  public VerifyInput(WeichenFrame pframe) {
    frame = pframe;
  }

  /**
   * Swing calls this when focus leaves the field; this overload always allows dialogs.
   */
  public boolean verify(JComponent input) {
    return verify(input, true);
  }
  /**
   * With output false no dialog appears and every violated rule just sets the result to false, so
   * the values can be tested silently.
   */
  public boolean verify(JComponent input, boolean output) {
    boolean pass = true;
    // The cast assumes the verifier is attached only to JTextFields; any other component throws
    // ClassCastException.
    JTextField tf = (JTextField)input;
    // wp is only needed for the ring geometry checks in case 2.
    WeichenParameter wp = frame.weiche.wp;

    String str = tf.getText();

    // The first three checks look only at this field's text and return false at once, whatever the
    // user answers in the dialog.
    if(str==null || str.length()==0) {
      if(output) JOptionPane.showConfirmDialog(frame,
                                               "Das Feld ist leer."+
                                               "\nBenutzen Sie den Punkt (.) als Dezimalzeichen!",
                                               "Ungültige Eingabe",
                                               JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
      return false;// leeres Feld == Eingabe nicht korrekt
    }

    Double zahl;
    try {
      // The Double string constructor trims surrounding whitespace and also accepts exponent forms
      // such as 1e3.
      zahl = new Double(str);
    }
    catch(NumberFormatException e) {
      if(output) JOptionPane.showConfirmDialog(frame,
                                               "Der eingegebene Wert ist keine Dezimalzahl."+
                                               "\nBenutzen Sie den Punkt (.) als Dezimalzeichen!",
                                               "Ungültige Eingabe",
                                               JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
      return false;// keine Dezimalzahl == Eingabe nicht korrekt
    }
    if(zahl.doubleValue()==0) {
      if(output) JOptionPane.showConfirmDialog(frame,
                                               "Der Wert ist 0."+
                                               "\nBenutzen Sie den Punkt (.) als Dezimalzeichen!",
                                               "Ungültige Eingabe",
                                               JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
      return false;// 0 == Eingabe nicht korrekt
    }

    // Spurweite grösser als Schienenkopfbreite
    double grenze;
    // ret holds the dialog answer; only OK_OPTION applies a correction, while Cancel or closing
    // the dialog fails the check.
    int ret;
    // From here on the rules read the frame's current fields, not only the edited one. Example:
    // gauge 16.5 with head 20 offers a head of 8.25.
    if(frame.getJSpurweite()-frame.getJKopf() < 0) {
      if(output) {
        ret = JOptionPane.showConfirmDialog(frame,
                                "Soll die Kopfbreite auf die halbe Spurweite gesetzt werden?",
                                "Schienenkopf größer als Spurweite",
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
        if(ret==JOptionPane.OK_OPTION) frame.setJKopf(frame.getJSpurweite()/2.0);
        else pass = false;
        output = false;// nur eine Ausgabefrage je verify()
       }
       else pass = false;
    }

    // Abstand Rille-Flügelschiene plus Schienenkopf grösser als Spurweite
    if(frame.getJSpurweite()-frame.getJFluegelschiene()-frame.getJKopf() < 0) {
      if(output) {
        ret = JOptionPane.showConfirmDialog(frame,
                                "Soll der Abstand auf die Spurweite gesetzt werden?",
                                "Rille-Flügenschiene größer als Spurweite",
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
        // On OK the flange distance becomes a third of the gauge minus the head: gauge 16.5 and
        // head 2 give 3.5.
        if(ret==JOptionPane.OK_OPTION) frame.setJFluegelschiene(frame.getJSpurweite()/3.0-frame.getJKopf());
        else pass = false;
        output = false;// nur eine Ausgabefrage je verify()
       }
       else pass = false;
    }

    // Abstand Verschluss Anfang,Ende kleiner als Schwellenabstand
    if(frame.getJAbstand()-frame.getJAbstand1() > 0) {
      // Fails when Abstand exceeds Abstand1; OK sets Abstand1 equal to Abstand, the smallest value
      // that passes.
      if(output) {
        ret = JOptionPane.showConfirmDialog(frame,
                                "Soll der Verschlussabstand auf Minimum gesetzt werden?",
                                "Verschlussabstand kleiner als Schwellenabstand",
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
        if(ret==JOptionPane.OK_OPTION) frame.setJAbstand1(frame.getJAbstand());
        else pass = false;
        output = false;// nur eine Ausgabefrage je verify()
       }
       else pass = false;
    }

    // Schwellenlänge zu gering für Spurweite/Schienen
    grenze = frame.getJSpurweite()+frame.getJKopf()+3.0*frame.getJFuss();
    // The sleeper must hold gauge, one head and three feet: gauge 16.5, head 2 and foot 3 give
    // 27.5, and OK sets the length to 28.5.
    if(grenze > frame.getJLaenge()) {
      if(output) {
        ret = JOptionPane.showConfirmDialog(frame,
                                "Soll die Schwellenlänge auf den Minimalwert gesetzt werden?",
                                "Schwellenlänge zu kurz für gewählte Spurweite und Schienen",
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
        if(ret==JOptionPane.OK_OPTION) frame.setJLaenge(grenze+1.0);
        else pass = false;
        output = false;// nur eine Ausgabefrage je verify()
       }
       else pass = false;
    }

    // Spreizmaß zu gering für Spurweite/Schienen
    double minSpreizM = frame.getJSpurweite()+2*(frame.getJKopf()+frame.getJFluegelschiene());
    // minSpreizM is gauge plus twice head and flange distance, e.g. 16.5+2*(2+1)=22.5, corrected
    // to 23.5; the GV geometry skips this test but case 2 still uses minSpreizM.
    if(frame.getJGeometrieWahl()!=WeichenParameter.GV && minSpreizM > frame.getJSpreizMass()) {
      if(output) {
        ret = JOptionPane.showConfirmDialog(frame,
                                "Soll das Spreizmaß korrigiert werden?",
                                "Spreizmaß zu klein für gewählte Spurweite und Schienen",
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
        if(ret==JOptionPane.OK_OPTION) frame.setJSpreizmass(minSpreizM+1.0);
        else pass = false;
        output = false;// nur eine Ausgabefrage je verify()
       }
       else pass = false;
    }

    // Zweigradius zu nahe an Spreizmaß
    switch(frame.getJGeometrieWahl()) {
      // Geometry values other than 0, 1 and 2 get no radius check. Geometry 1 keeps RadiusZweigA
      // between the spread and the main radius, clamping it to the violated bound on OK.
      case 1:
        if(frame.getJRadiusZweigA() < frame.getJSpreizMass()) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Zweigradius korrigiert werden?",
                                    "Zweigradius zu klein für gewähltes Spreizmaß",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadiusZweigA(frame.getJSpreizMass());
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
          }
          else pass = false;
        }
        grenze = frame.getJRadiusHaupt();
        if(frame.getJRadiusZweigA() > grenze) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Zweigradius korrigiert werden?",
                                    "Zweigradius zu groß für gewählten Hauptradius",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadiusZweigA(grenze);
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
          }
          else pass = false;
        }
        break;

      // Geometry 0 keeps RadiusZweig between the spread and the main radius minus the spread; e.g.
      // main radius 1000 and spread 30 cap it at 970.
      case 0:
        if(frame.getJRadiusZweig() < frame.getJSpreizMass()) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Zweigradius korrigiert werden?",
                                    "Zweigradius zu klein für gewähltes Spreizmaß",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadiusZweig(frame.getJSpreizMass());
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
          }
          else pass = false;
        }
        grenze = frame.getJRadiusHaupt()-frame.getJSpreizMass();
        if(frame.getJRadiusZweig() > grenze) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Zweigradius korrigiert werden?",
                                    "Zweigradius zu groß für gewählten Hauptradius und Spreizmaß",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadiusZweig(grenze);
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
          }
          else pass = false;
        }
        break;

      case 2:
        // The three radii are read once here, so the later ring checks and corrections start from
        // these values even if the inner radius is corrected just below.
        double ra =    frame.getJRadiusAussen();
        double ri =    frame.getJRadiusInnen();
        double rm =    frame.getJRadius();
        // al is computed once from these radii and reused for both spreads, also inside the
        // correction loop further down.
        double al =  wp.getAlpha_All(rm, ri, ra);

        //Innenradius grösser als Aussenradius-Spreizmaß
        grenze = frame.getJRadiusAussen()-2.0*minSpreizM;
        // The inner radius must leave twice the minimum spread to the outer one: outer 1000 and
        // minSpreizM 22.5 allow at most 955.
        if(frame.getJRadiusInnen() > grenze) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Innenradius korrigiert werden?",
                                    "Innenradius zu groß für gewählten Außenradius",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadiusInnen(grenze);
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
          }
          else pass = false;
        }
        //Innenradius kleiner als Aussenradius/2
        grenze = frame.getJRadiusAussen()/2.0;
        // It must also be at least half the outer radius, e.g. 500 for outer 1000.
        if(frame.getJRadiusInnen() < grenze) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Innenradius korrigiert werden?",
                                    "Innenradius zu klein für gewählten Außenradius",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadiusInnen(grenze);
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
          }
          else pass = false;
        }

        //Radius darf nicht grösser als Innenradius sein
        if(ri < rm) {
          // OK sets the minimum radius to the inner radius read above.
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Mindest-Radius korrigiert werden?",
                                    "Mindest-Radius zu groß",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadius(ri);
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
           }
           else pass = false;
        }

        // Radius zu nahe an inneren/äußeren Spreizmaß
        double rh  = ra;
        // The outer spread is measured between the outer radius and rm, the inner one between the
        // radius from getRadiusInnen and ri, each with al scaled by its own factor.
        double rz  = rm;
        double alphaz = al*wp.aA_faktor;
        double spreizMA = wp.getAbstandZ(rh, rz, alphaz);
        rh  = wp.getRadiusInnen(rm, ri, ra);
        rz  = ri;
        double alphah = al*wp.aI_faktor;
        double spreizMI = wp.getAbstandH(rh, rz, alphah);
        if(debug)System.out.println("spreizMA: "+spreizMA+" - spreizMI: "+spreizMI+" - rh: "+rh+" - rz: "+rz);

        // Too small an outer spread scales rm up by the shortfall ratio plus one: rm 1000, spread
        // 32 and minimum 40 give 1251.
        if(spreizMA < minSpreizM) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Mindest-Radius korrigiert werden?",
                                    "Mindest-Radius zu klein",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) frame.setJRadius(rm*minSpreizM/spreizMA+1.0);
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
           }
           else pass = false;
        }

        if(spreizMI < minSpreizM) {
          if(output) {
            ret = JOptionPane.showConfirmDialog(frame,
                                    "Soll der Mindest-Radius korrigiert werden?",
                                    "Mindest-Radius zu groß",
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.WARNING_MESSAGE, new ImageIcon("img/Icon2.jpg"));
            if(ret==JOptionPane.OK_OPTION) {
              // Shrinks rm by spreizMI/minSpreizM and recomputes the inner spread, at most twice:
              // rm 1000, spread 30 and minimum 40 give 750 on the first pass; the last rm is
              // stored even if the spread is still too small.
              int count = 0;
              while(spreizMI < minSpreizM && count<2) {
                rm = rm*spreizMI/minSpreizM;
                rh  = wp.getRadiusInnen(rm, ri, ra);
                rz  = ri;
                alphah = al*wp.aI_faktor;
                spreizMI = wp.getAbstandH(rh, rz, alphah);
                count++;
              }// while
              frame.setJRadius(rm);
            }
            else pass = false;
            output = false;// nur eine Ausgabefrage je verify()
           }
           else pass = false;
        }
      break;
    }//switch Geometrie

    // An accepted correction leaves pass true, and the corrected values are not checked again in
    // this call.
    if(pass) frame.enableWeiche();
    return pass;
  }

}
