package mirolia;

import java.awt.Frame;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Gemeinsame Hilfen: startet das Programm über WeichenFrame.main und
 * führt Handler im Event-Thread aus, wie Swing sie aufruft.
 */
public abstract class FrameTest {

  /** Startet das Programm und liefert sein Fenster. */
  static WeichenFrame start(String... args) {
    WeichenFrame.main(args);
    for (Frame f : Frame.getFrames()) {
      if (f instanceof WeichenFrame && f.isShowing()) return (WeichenFrame) f;
    }
    throw new AssertionError("kein WeichenFrame sichtbar");
  }

  /** Liefert ein privates Feld, z.B. ein Eingabefeld des Fensters. */
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  /** Führt r im Event-Thread aus. */
  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  @After
  public void closeFrames() throws Exception {
    edt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
  }
}
