/*
 * Exercises the frame's output paths: printing page by page into images, a print service whose job
 * fails, saving a configuration and loading it back, the load dialog's file filter, and the error
 * dialog's two buttons. Each window test starts the program through FrameTest.start and reaches
 * widgets through private fields read by reflection, with clicks run on the event thread. Modal
 * dialogs are answered either by a background watcher registered beforehand or by polling the open
 * windows, because a click that opens one blocks until it closes.
 */
package mirolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.Test;

/** Drucken, Speichern und Laden, Fehlermeldung. */
public class AusgabeTest extends FrameTest {

  @Test
  public void druckenVerteiltDieZeichnungAufSeiten() throws Exception {
    WeichenFrame frame = start();
    // A default PageFormat gives its size in points, so the image holds one pixel per point of the
    // page.
    PageFormat pf = new PageFormat();              // Letter, 1 Zoll Rand
    BufferedImage seite = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    int seiten = 0;                                // jede Seite zeigt einen Teil der Schienen
    // The bound of 100 pages ends the loop if print never stops returning PAGE_EXISTS; the
    // assertion below then fails.
    while (seiten < 100
           && frame.weiche.print(seite.createGraphics(), pf, seiten) == Printable.PAGE_EXISTS) {
      // Every page must hold at least one pure blue pixel, and a fresh image per page keeps
      // earlier pages' pixels out of the count.
      assertTrue("Seite " + seiten, count(seite, 0x0000FF) > 0);
      seite = new BufferedImage(seite.getWidth(), seite.getHeight(), BufferedImage.TYPE_INT_RGB);
      seiten++;
    }
    assertTrue(seiten > 1 && seiten < 100);
    // Printing must leave the zoom at 1.
    assertEquals(1, frame.weiche.getZoom(), 0);
  }

  /** Ein Drucker, dessen Druckauftrag mit einem Fehler endet. */
  static PrintService testDrucker() {
    // A dynamic proxy answers by method name; its createPrintJob returns a second proxy whose
    // print throws PrintException "Papierstau" and whose getPrintService returns the outer proxy
    // p.
    return (PrintService) Proxy.newProxyInstance(AusgabeTest.class.getClassLoader(),
        new Class<?>[] {PrintService.class}, (p, m, a) -> {
          switch (m.getName()) {
            case "getName": case "toString": return "Testdrucker";
            case "createPrintJob":
              return Proxy.newProxyInstance(AusgabeTest.class.getClassLoader(),
                  new Class<?>[] {DocPrintJob.class}, (j, jm, ja) -> {
                    if (jm.getName().equals("print")) throw new PrintException("Papierstau");
                    return jm.getName().equals("getPrintService") ? p : null;
                  });
            case "isDocFlavorSupported": return true;
            case "getSupportedDocFlavors":
              return new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE};
            case "getAttributes": return new HashPrintServiceAttributeSet();
            case "getSupportedAttributeCategories": return new Class<?>[0];
            case "isAttributeCategorySupported": case "isAttributeValueSupported": return false;
            // A constant hash and identity equality let the service be compared and kept in
            // collections.
            case "hashCode": return 1;
            case "equals": return p == a[0];
            default: return null;
          }
        });
  }

  @Test
  public void druckfehlerWirdGemeldetUndDasProgrammLaeuftWeiter() throws Exception {
    WeichenFrame frame = start();
    // Registering the failing printer with PrintServiceLookup makes it visible to the print
    // dialogs opened by the button.
    PrintServiceLookup.registerService(testDrucker());
    JButton drucken = field(frame, "jPrintButton");
    edt(drucken::doClick);
    StringBuilder meldung = new StringBuilder();
    // 500 rounds of 20 ms give the dialogs about 10 seconds before the message is taken as absent.
    for (int i = 0; i < 500 && meldung.length() == 0; i++) {  // Seite einrichten, Drucken, Meldung
      Thread.sleep(20);
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          JDialog d = (JDialog) w;
          edt(() -> {
            // A dialog whose first content component is a JOptionPane carries the message; setting
            // its value closes it, and every other dialog is confirmed through its default button.
            if (d.getContentPane().getComponent(0) instanceof JOptionPane) {
              JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
              meldung.append(pane.getMessage());
              pane.setValue(JOptionPane.OK_OPTION);
            } else if (d.isShowing()) {
              d.getRootPane().getDefaultButton().doClick();
            }
          });
        }
      }
    }
    assertTrue(meldung.toString(), meldung.toString().startsWith("Die Weiche wurde nicht gedruckt:"));
    assertTrue(meldung.toString(), meldung.toString().contains("Papierstau"));
    // The frame still showing means the print failure did not end the program.
    assertTrue(frame.isShowing());
  }

  @Test
  public void gespeicherteKonfigurationWirdGeladen() throws Exception {
    // An empty suffix gives a temp name without extension; awb is the name the save is expected to
    // produce by appending ".awb".
    File datei = File.createTempFile("weiche", "");
    File awb = new File(datei.getPath() + ".awb");
    try {
      WeichenFrame frame = start();
      BedienungTest.geometrie(frame, 1);
      enter(frame, "jSpurweite", "16.5");
      // The watcher must be registered before the click, since the save dialog is modal and the
      // click blocks until it closes.
      choose(datei);                                 // ohne Endung
      JButton speichern = field(frame, "jSpeichern");
      edt(speichern::doClick);
      assertTrue(awb.length() > 0);

      // Changing geometry and gauge first ensures the loaded values really come from the file.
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
    // The filter is checked directly on the dialog's chooser, without starting the program.
    FileSelect laden = new FileSelect(null, 2);
    JFileChooser fc = field(laden, "jFileChooser1");
    assertTrue(fc.getFileFilter().accept(new File("WEICHE.AWB")));
    // "src" passes only as a directory, so this relies on the tests running in the project root.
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
    // The same dialog instance is reused: Abbruch switches the result back to false.
    edt(abbruch::doClick);
    assertFalse(meldung.getResult());
  }
}
