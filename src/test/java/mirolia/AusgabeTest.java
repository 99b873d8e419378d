package mirolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

import org.junit.Test;

/** Drucken, Speichern und Laden, Fehlermeldung. */
public class AusgabeTest extends FrameTest {

  @Test
  public void druckenVerteiltDieZeichnungAufSeiten() throws Exception {
    WeichenFrame frame = start();
    PageFormat pf = new PageFormat();              // Letter, 1 Zoll Rand
    BufferedImage seite = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    int seiten = 0;                                // jede Seite zeigt einen Teil der Schienen
    while (seiten < 100
           && frame.weiche.print(seite.createGraphics(), pf, seiten) == Printable.PAGE_EXISTS) {
      assertTrue("Seite " + seiten, count(seite, 0x0000FF) > 0);
      seite = new BufferedImage(seite.getWidth(), seite.getHeight(), BufferedImage.TYPE_INT_RGB);
      seiten++;
    }
    assertTrue(seiten > 1 && seiten < 100);
    assertEquals(1, frame.weiche.getZoom(), 0);
  }

  @Test
  public void gespeicherteKonfigurationWirdGeladen() throws Exception {
    File datei = File.createTempFile("weiche", "");
    File awb = new File(datei.getPath() + ".awb");
    try {
      WeichenFrame frame = start();
      BedienungTest.geometrie(frame, 1);
      enter(frame, "jSpurweite", "16.5");
      choose(datei);                                 // ohne Endung
      JButton speichern = field(frame, "jSpeichern");
      edt(speichern::doClick);
      assertTrue(awb.length() > 0);

      BedienungTest.geometrie(frame, 0);
      enter(frame, "jSpurweite", "20");
      choose(awb);
      JButton laden = field(frame, "jLaden");
      edt(laden::doClick);
      assertEquals("16.5", text(frame, "jSpurweite"));
      assertEquals(16.5, frame.weiche.wp.spurWeite, 0);
      assertEquals(WeichenParameter.ABW, frame.weiche.wp.geometrieWahl);
      assertTrue(frame.getTitle().startsWith("Außenbogenweiche"));
    } finally {
      datei.delete();
      awb.delete();
    }
  }

  @Test
  public void ladenZeigtNurKonfigurationenUndVerzeichnisse() throws Exception {
    FileSelect laden = new FileSelect(null, 2);
    JFileChooser fc = field(laden, "jFileChooser1");
    assertTrue(fc.getFileFilter().accept(new File("WEICHE.AWB")));
    assertTrue(fc.getFileFilter().accept(new File("src")));
    assertFalse(fc.getFileFilter().accept(new File("pom.xml")));
    assertEquals("Konfigurationen", fc.getFileFilter().getDescription());
  }

  @Test
  public void fehlerMeldungOkUndAbbrechen() throws Exception {
    FehlerMeldung meldung = new FehlerMeldung(null, "Fehler", true);
    JButton ok = field(meldung, "jOk");
    JButton abbruch = field(meldung, "jAbbruch");
    edt(ok::doClick);
    assertTrue(meldung.getResult());
    edt(abbruch::doClick);
    assertFalse(meldung.getResult());
  }
}
