/*
 * Checks the correction rules of the input verifier. pruefe types a value, registers the answer
 * for the confirmation dialog and then runs the field's verifier on the event thread as Swing does
 * when a field is left. Each test compares the question asked, the verifier's result and the text
 * left in the fields.
 */
package mirolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/** Die Korrekturregeln der Eingabeprüfung, mit Rückfrage wie beim Verlassen eines Feldes. */
public class VerifyInputTest extends FrameTest {

  /** Gibt text ein, prüft wie Swing beim Verlassen und beantwortet die Rückfrage. */
  static boolean pruefe(WeichenFrame frame, String name, String text, int antwort,
                        StringBuilder frage) throws Exception {
    JTextField tf = field(frame, name);
    // An array holds the result because the lambda cannot assign a local variable.
    boolean[] pass = new boolean[1];
    edt(() -> tf.setText(text));
    // The answer must be registered before verify, which blocks in a modal confirmation dialog.
    answer(antwort, frage);
    edt(() -> pass[0] = tf.getInputVerifier().verify(tf));
    return pass[0];
  }

  @Test
  public void nurEineRueckfrageJePruefung() throws Exception {
    WeichenFrame frame = start();
    StringBuilder frage = new StringBuilder();
    // Kopf 40 > Spurweite 32: auf halbe Spurweite; danach ist das Spreizmaß zu klein
    assertFalse(pruefe(frame, "jKopf", "40", JOptionPane.OK_OPTION, frage));
    // Just one question is asked: the head width becomes 16.0, half of 32, the spread stays at 50,
    // and the result is still false.
    assertEquals("Soll die Kopfbreite auf die halbe Spurweite gesetzt werden?", frage.toString());
    assertEquals("16.0", text(frame, "jKopf"));
    assertEquals("50", text(frame, "jSpreizmass"));
  }

  @Test
  public void abbrechenLehntAbUndLaesstDenWert() throws Exception {
    WeichenFrame frame = start();
    StringBuilder frage = new StringBuilder();
    // Cancel rejects the input and leaves the typed 30 in place.
    assertFalse(pruefe(frame, "jLaenge", "30", JOptionPane.CANCEL_OPTION, frage));
    assertEquals("Soll die Schwellenlänge auf den Minimalwert gesetzt werden?", frage.toString());
    assertEquals("30", text(frame, "jLaenge"));
  }

  @Test
  public void zweigradiusDerInnenbogenweicheWirdBegrenzt() throws Exception {
    WeichenFrame frame = start();
    StringBuilder frage = new StringBuilder();
    // After the confirmed correction the verifier accepts: 1990 is cut to 1950, 2000 minus the
    // spread of 50.
    assertTrue(pruefe(frame, "jRadiusZweig", "1990", JOptionPane.OK_OPTION, frage));
    assertEquals("Soll der Zweigradius korrigiert werden?", frage.toString());
    assertEquals("1950", text(frame, "jRadiusZweig"));      // Hauptradius - Spreizmaß
  }

  @Test
  public void innenradiusDerGleisverbindungWirdBegrenzt() throws Exception {
    WeichenFrame frame = start();
    BedienungTest.geometrie(frame, 2);
    StringBuilder frage = new StringBuilder();
    pruefe(frame, "jRadiusInnen", "1990", JOptionPane.OK_OPTION, frage);
    assertEquals("Soll der Innenradius korrigiert werden?", frage.toString());
    // By that rule 2000 minus 1921 is 79, so the minimum spread here works out to 39.5 mm.
    assertEquals("1921", text(frame, "jRadiusInnen"));      // Außenradius - 2 * Mindest-Spreizmaß
  }
}
