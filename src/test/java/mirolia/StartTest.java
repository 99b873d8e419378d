/*
 * Checks startup through WeichenFrame.main: the default inner bow without arguments, a switch
 * computed from 21 positional arguments, the help argument "/h", and default.awb, which is loaded
 * only when the code stored in it matches. FrameTest moves any user default.awb aside before these
 * tests and restores it afterwards.
 */
package mirolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;

import javax.swing.JButton;

import org.junit.Test;

public class StartTest extends FrameTest {

  @Test
  public void startOhneParameterZeigtDieVorgabeInnenbogenweiche() {
    WeichenFrame frame = start();
    assertTrue(frame.getTitle(), frame.getTitle().startsWith(
        "Innenbogenweiche Hauptradius: 2000 mm, Zweigradius: 1700 mm"));
    assertTrue(frame.weiche.isEnabled());
  }

  @Test
  public void startMit21ParameternBerechnetDieWeicheDaraus() throws Exception {
    WeichenFrame frame = start("2000", "1700", "1800", "1900", "2000", "50", "0", "-1", "1",
                               "16.5", "1700", "58", "6", "8", "0.1", "1.9", "1.8", "0.1",
                               "8.2", "1.8", "3.2");
    assertTrue(frame.getTitle(), frame.getTitle().startsWith(
        "Außenbogenweiche Hauptradius: 2000 mm, Zweigradius: 1800 mm"));
    assertTrue(frame.weiche.wp.sign < 0);
    assertEquals(16.5, frame.weiche.wp.spurWeite, 0);
    assertEquals("16.5", text(frame, "jSpurweite"));
    assertEquals(12, frame.weiche.wp.gestaengeSchwellenAbstand, 0); // 1,5 * Schwellenabstand 8
    assertEquals("12.0", text(frame, "jAbstand1"));
  }

  @Test
  public void startMitHilfeparameterGibtHinweisUndOeffnetDasFenster() {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Output goes into a buffer with autoflush so the hint can be searched; the finally block
    // restores System.out even if start fails.
    System.setOut(new PrintStream(buf, true));
    try {
      assertTrue(start("/h").isShowing());
    } finally {
      System.setOut(out);
    }
    assertTrue(buf.toString().contains("Parameter siehe Handbuch!"));
  }

  @Test
  public void defaultAwbDieserVersionWirdGeladenFremdeNicht() throws Exception {
    // The absolute path makes the save land exactly on the default.awb that the next start reads.
    File def = DEFAULT.getAbsoluteFile();
    try {
      WeichenFrame frame = start();
      enter(frame, "jSpurweite", "16.5");
      choose(def);
      JButton speichern = field(frame, "jSpeichern");
      edt(speichern::doClick);
      // Disposing the frames makes the next start return its own new window instead of an old one.
      closeFrames();

      frame = start();
      assertEquals(16.5, frame.weiche.wp.spurWeite, 0);
      assertEquals("16.5", text(frame, "jSpurweite"));
      closeFrames();

      try (RandomAccessFile f = new RandomAccessFile(def, "rw")) {
        // writeUTF("AWB") writes a 2-byte length plus 3 bytes, 5 in all, so the 4-byte code begins
        // 9 bytes before the end.
        f.seek(f.length() - 9);               // Code vor writeUTF("AWB")
        int code = f.readInt();
        f.seek(f.length() - 9);
        // Raising the stored code by one makes the file no longer match, and the start falls back
        // to the default gauge of 32.
        f.writeInt(code + 1);
      }
      frame = start();
      assertEquals(32, frame.weiche.wp.spurWeite, 0);
    } finally {
      def.delete();
    }
  }
}
