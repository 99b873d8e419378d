package mirolia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest extends FrameTest {

  @Test
  public void startOhneParameterZeigtDieVorgabeInnenbogenweiche() {
    assertFalse("default.awb im Projektordner", new File("default.awb").exists());
    WeichenFrame frame = start();
    assertTrue(frame.getTitle(), frame.getTitle().startsWith(
        "Innenbogenweiche Hauptradius: 2000 mm, Zweigradius: 1700 mm"));
    assertTrue(frame.weiche.isEnabled());
  }
}
