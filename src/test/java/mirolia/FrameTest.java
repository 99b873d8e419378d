package mirolia;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Gemeinsame Hilfen: startet das Programm über WeichenFrame.main, gibt
 * Werte ein wie ein Benutzer (Text, dann Fokusverlust über die
 * registrierten Listener) und beantwortet modale Dialoge.
 */
public abstract class FrameTest {

  /** Startet das Programm und liefert sein Fenster. */
  static WeichenFrame start(String... args) {
    // main must show the frame before it returns, or none is found.
    WeichenFrame.main(args);
    for (Frame f : Frame.getFrames()) {
      // Earlier frames are disposed after each test, so the showing one is the new one.
      if (f instanceof WeichenFrame && f.isShowing()) return (WeichenFrame) f;
    }
    throw new AssertionError("kein WeichenFrame sichtbar");
  }

  /** Liefert ein privates Feld, z.B. ein Eingabefeld des Fensters. */
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) throws Exception {
    // Searches only the object's own class, not its superclasses. The cast is unchecked and fails
    // at the caller's assignment.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  /** Führt r im Event-Thread aus. */
  static void edt(Runnable r) throws Exception {
    // Must not be called on the event thread itself, where invokeAndWait throws an Error.
    SwingUtilities.invokeAndWait(r);
  }

  /** Verlässt die Komponente: ruft ihre FocusListener auf. */
  static void focusLost(Component c) throws Exception {
    edt(() -> {
      FocusEvent e = new FocusEvent(c, FocusEvent.FOCUS_LOST);
      // Calls the listeners directly without a real focus change, so no InputVerifier runs.
      for (FocusListener l : c.getFocusListeners()) l.focusLost(e);
    });
  }

  /** Gibt text in das Feld name ein und verlässt es. */
  static void enter(WeichenFrame frame, String name, String text) throws Exception {
    JTextComponent tf = field(frame, name);
    edt(() -> tf.setText(text));
    focusLost(tf);
  }

  static String text(WeichenFrame frame, String name) throws Exception {
    return ((JTextComponent) field(frame, name)).getText();
  }

  /** Führt action aus, sobald ein Fenster der Art type sichtbar ist. */
  static void whenShown(Class<? extends Window> type, Consumer<Window> action) {
    // Polls for up to 500 × 20 ms = 10 s. If no such window shows, the action never runs. Call
    // this before the step that opens a modal window, because edt blocks until that window closes.
    Thread t = new Thread(() -> {
      for (int i = 0; i < 500; i++) {
        for (Window w : Window.getWindows()) {
          if (type.isInstance(w) && w.isShowing()) {
            // Queued on the event thread, where it runs inside the modal dialog's own event loop.
            SwingUtilities.invokeLater(() -> action.accept(w));
            return;
          }
        }
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    // A daemon thread does not keep the JVM alive when no window appears.
    t.setDaemon(true);
    t.start();
  }

  /** Beantwortet den nächsten JOptionPane-Dialog mit option. */
  static void answer(int option, StringBuilder message) {
    whenShown(JDialog.class, w -> {
      // Takes the first content component to be a JOptionPane. Any other showing JDialog makes
      // this cast fail.
      JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
      message.append(pane.getMessage());
      pane.setValue(option);
    });
  }

  /** Wählt im nächsten FileSelect-Dialog die Datei f und bestätigt. */
  static void choose(File f) {
    whenShown(FileSelect.class, w -> {
      try {
        JFileChooser fc = field(w, "jFileChooser1");
        fc.setSelectedFile(f);
        fc.approveSelection();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
  }

  /** Zeichnet die Weiche wie auf dem Bildschirm in ein Bild. */
  static BufferedImage paint(Weiche weiche) throws Exception {
    BufferedImage img = new BufferedImage(weiche.getWidth(), weiche.getHeight(),
                                          BufferedImage.TYPE_INT_RGB);
    edt(() -> weiche.paint(img.createGraphics()));
    return img;
  }

  static int count(BufferedImage img, int rgb) {
    int n = 0;
    for (int x = 0; x < img.getWidth(); x++)
      for (int y = 0; y < img.getHeight(); y++)
        if ((img.getRGB(x, y) & 0xFFFFFF) == rgb) n++;
    return n;
  }

  /** Eine default.awb des Benutzers wird für die Tests beiseitegelegt. */
  static final File DEFAULT = new File("default.awb"), BEISEITE = new File("default.awb.vor-test");

  @BeforeClass
  public static void defaultBeiseite() {
    // renameTo fails quietly when there is no file, and the tests then start without one.
    DEFAULT.renameTo(BEISEITE);
  }

  @AfterClass
  public static void defaultZurueck() {
    BEISEITE.renameTo(DEFAULT);
  }

  @After
  public void closeFrames() throws Exception {
    // Disposes every window so the next start finds only its own frame.
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }
}
