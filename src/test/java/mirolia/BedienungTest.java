/*
 * Drives the window's controls through their registered listeners and checks the model in
 * frame.weiche.wp, the drawing and the title. The helpers click, geometrie and zeigt are shared
 * with the other test classes: geometrie selects a combo index, and zeigt tells whether a panel
 * currently sits inside jGeometrie. Inputs are typed with enter, which sets the text and then
 * calls the focus listeners, so each check sees the state a user would leave behind.
 */
package mirolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.Test;

/** Die Bedienelemente des Fensters, über die registrierten Listener. */
public class BedienungTest extends FrameTest {

  static void click(WeichenFrame frame, String name) throws Exception {
    AbstractButton b = field(frame, name);
    // doClick on the event thread fires the button's action listeners just as a mouse click would.
    edt(b::doClick);
  }

  static void geometrie(WeichenFrame frame, int index) throws Exception {
    JComboBox<?> wahl = field(frame, "jGeometrieWahl");
    // setSelectedIndex fires the combo's listeners; by the assertions below index 0 gives the
    // inner bow, 1 the outer bow and 2 the track connection.
    edt(() -> wahl.setSelectedIndex(index));
  }

  static boolean zeigt(WeichenFrame frame, String panel) throws Exception {
    Container geometrie = field(frame, "jGeometrie");
    // Membership in the container is checked rather than visibility, because switching geometry
    // swaps panels in and out of jGeometrie.
    return Arrays.asList(geometrie.getComponents()).contains(field(frame, panel));
  }

  @Test
  public void geaendertesFeldBerechnetDieWeicheNeu() throws Exception {
    WeichenFrame frame = start();
    enter(frame, "jSpurweite", "16.5");
    assertEquals(16.5, frame.weiche.wp.spurWeite, 0);
    assertTrue(frame.weiche.isEnabled());
  }

  @Test
  public void falscheEingabeWirdAbgelehntUndSperrtDieZeichnung() throws Exception {
    WeichenFrame frame = start();
    JTextField spur = field(frame, "jSpurweite");
    VerifyInput vi = (VerifyInput) spur.getInputVerifier();
    // Each of these values must fail the verifier on its own.
    for (String falsch : new String[] {"", "abc", "0", "1.5"}) { // 1.5: schmaler als der Schienenkopf
      edt(() -> spur.setText(falsch));
      assertFalse(falsch, vi.verify(spur, false));
    }
    // Invalid text disables the drawing, and a valid value re-enables it and reaches the model.
    enter(frame, "jSpurweite", "0");
    assertFalse(frame.weiche.isEnabled());
    enter(frame, "jSpurweite", "abc");
    assertFalse(frame.weiche.isEnabled());
    enter(frame, "jSpurweite", "33");
    assertTrue(frame.weiche.isEnabled());
    assertEquals(33, frame.weiche.wp.spurWeite, 0);
  }

  @Test
  public void geometrieWahlRechnetUndZeigtDieFelderDerGeometrie() throws Exception {
    WeichenFrame frame = start();
    JPanel geometriePanel = field(frame, "jGeometrie");

    geometrie(frame, 1);
    assertTrue(frame.getTitle().startsWith("Außenbogenweiche Hauptradius: 2000 mm, Zweigradius: 1900 mm"));
    // For the outer bow the main radius is stored negative, the main arc bending to the other
    // side.
    assertTrue(frame.weiche.wp.rh < 0);
    assertTrue(zeigt(frame, "jPRadiusZweigA"));
    assertFalse(zeigt(frame, "jPRadiusZweig"));
    assertEquals("Geometrie ABW", ((TitledBorder) geometriePanel.getBorder()).getTitle());

    geometrie(frame, 2);
    assertTrue(frame.getTitle().startsWith("Gleisverbindung"));
    assertEquals(WeichenParameter.GV, frame.weiche.wp.geometrieWahl);
    assertTrue(zeigt(frame, "jPWeichentyp"));
    assertFalse(zeigt(frame, "jPRadiusHaupt"));

    geometrie(frame, 0);
    assertTrue(frame.getTitle().startsWith("Innenbogenweiche Hauptradius: 2000 mm, Zweigradius: 1700 mm"));
    assertTrue(zeigt(frame, "jPRadiusZweig"));
    assertFalse(zeigt(frame, "jPWeichentyp"));
  }

  @Test
  public void linksweicheSpiegeltDieWeiche() throws Exception {
    WeichenFrame frame = start();
    click(frame, "jRadioButtonLinks");
    assertTrue(frame.weiche.wp.sign < 0);
    click(frame, "jRadioButtonRechts");
    assertTrue(frame.weiche.wp.sign > 0);
  }

  @Test
  public void weichentypDerGleisverbindungWirdBerechnet() throws Exception {
    WeichenFrame frame = start();
    geometrie(frame, 2);
    // For the connection, right-inner must yield a title without the 2000 mm main radius, while
    // right-outer restores it.
    click(frame, "jRBrechtsinnen");
    assertEquals(WeichenParameter.W_RI, frame.weiche.wp.weichenTyp);
    assertFalse(frame.getTitle(), frame.getTitle().startsWith("Gleisverbindung Hauptradius: 2000 mm"));
    click(frame, "jRBrechtsaussen");
    assertEquals(WeichenParameter.W_RA, frame.weiche.wp.weichenTyp);
    assertTrue(frame.getTitle(), frame.getTitle().startsWith("Gleisverbindung Hauptradius: 2000 mm"));
  }

  @Test
  public void autoSetztDenMindestradius() throws Exception {
    WeichenFrame frame = start();
    geometrie(frame, 2);
    JTextField innen = field(frame, "jRadiusInnen");
    // With inner radius 1950 the auto button must write 1850 into both the field and the model,
    // leaving the inner radius unchanged.
    edt(() -> innen.setText("1950"));
    click(frame, "jButtonAuto");
    assertEquals("1850", text(frame, "jRadius"));
    assertEquals(1850, frame.weiche.wp.radius, 0);
    assertEquals(1950, frame.weiche.wp.radiusInnen, 0);
  }

  @Test
  public void autoLehntNichtBerechenbareRadienAb() throws Exception {
    WeichenFrame frame = start();
    geometrie(frame, 2);
    JTextField innen = field(frame, "jRadiusInnen");
    edt(() -> innen.setText("1000"));
    StringBuilder meldung = new StringBuilder();
    // The answer is registered before the click because the refusal arrives in a modal dialog that
    // blocks the click.
    answer(0, meldung);
    click(frame, "jButtonAuto");
    assertEquals("Bei den Radien nicht sinnvoll berechenbar!", meldung.toString());
    // After the refusal the radius field keeps its previous 1700.
    assertEquals("1700", text(frame, "jRadius"));
  }

  @Test
  public void masszeichnungZeichnetStrichzeichnung() throws Exception {
    WeichenFrame frame = start();
    assertTrue(count(paint(frame.weiche), 0x0000FF) > 0);     // blaue Schienen
    click(frame, "jMasszeichnung");
    // After the click the focus listeners run as well, as when the user leaves the box.
    focusLost(field(frame, "jMasszeichnung"));
    assertTrue(frame.weiche.massZeichnung);
    // The dimension drawing contains neither the blue of the rails nor the sleepers' default
    // colour.
    assertEquals(0, count(paint(frame.weiche), 0x0000FF));
    assertEquals(0, count(paint(frame.weiche), Schwelle.DEFAULTCOLOR));
  }

  @Test
  public void doppelschwellenBleibenImGleisrost() throws Exception {
    WeichenFrame frame = start();
    click(frame, "jDoppelschwellen");
    focusLost(field(frame, "jDoppelschwellen"));
    assertTrue(frame.weiche.doppelSchwellen);

    click(frame, "jSW1p");
    assertEquals("6", text(frame, "jSW1"));
    assertEquals(6, frame.weiche.sw1);
    click(frame, "jSW1m");
    click(frame, "jSW1m");
    assertEquals(4, frame.weiche.sw1);

    // A negative count is raised to 0, and the minus button does not go below 0.
    enter(frame, "jSW1", "-3");
    assertEquals("0", text(frame, "jSW1"));
    click(frame, "jSW1m");
    assertEquals("0", text(frame, "jSW1"));
    // The maximum sleeper number is read only after a paint, and read again after a fresh paint
    // once sw2 has changed.
    paint(frame.weiche);
    int max = frame.weiche.getMaxSchwelle();
    assertTrue(max > 20);
    enter(frame, "jSW2", "999");
    // A value above the maximum is cut down to it, and the plus button does not pass it.
    assertEquals(Integer.toString(max), text(frame, "jSW2"));
    paint(frame.weiche);
    max = frame.weiche.getMaxSchwelle();
    click(frame, "jSW2p");
    assertTrue(frame.weiche.sw2 <= max);
  }

  @Test
  public void klickAufDieZeichnungPasstEinUndZurueck() throws Exception {
    WeichenFrame frame = start();
    Weiche w = frame.weiche;
    // One click at (10, 10) with click count 1.
    Runnable klick = () -> w.dispatchEvent(
        new MouseEvent(w, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
    edt(klick);
    // The first click changes the zoom so that the drawing fits within its parent.
    assertNotEquals(1, w.getZoom(), 0);
    assertTrue(w.getWidth() <= w.getParent().getWidth() && w.getHeight() <= w.getParent().getHeight());
    edt(w::fitToScreen);                                      // schon eingepasst: passt weiter
    assertTrue(w.getWidth() <= w.getParent().getWidth() && w.getHeight() <= w.getParent().getHeight());
    // A second click returns to zoom 1.
    edt(klick);
    assertEquals(1, w.getZoom(), 0);
  }
}
