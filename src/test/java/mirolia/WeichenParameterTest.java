/*
 * Checks the switch geometry computed by WeichenParameter directly, with no window. The helper
 * weiche fixes all inputs except the branch radius, switch type and geometry, and assertSpreizmass
 * checks the result by rebuilding the end of the branch track from rz and alphaz and measuring it
 * against the main arc.
 */
package mirolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Die Geometrie der Weichen: Radien, Winkel, Spreizmaß. */
public class WeichenParameterTest {

  static WeichenParameter weiche(double radiusZweigA, int weichenTyp, int geometrie) {
    WeichenParameter wp = new WeichenParameter();
    wp.setWeichenParameter(2000, 1700, radiusZweigA, 1900, 2000, 50, weichenTyp, 1, geometrie,
                           32, 1700, 58, 6, 7, 0.1, 1.9, 1.8, 0.1, 8.2, 1.8, 3.2, 10.5);
    return wp;
  }

  /** Das Ende des Zweiggleises liegt auf dem Endradius des Hauptgleises, um spreizMass daneben. */
  static void assertSpreizmass(WeichenParameter wp, double spreizMass) {
    // The branch arc starts tangent at the origin with its centre at (0, rz), so after angle
    // alphaz its end lies at x = rz·sin α, y = rz·(1 − cos α).
    double x = wp.rz * Math.sin(wp.alphaz), y = wp.rz * (1 - Math.cos(wp.alphaz));
    // The main arc's centre is at (0, rh); rh is negative for the outer bow, which puts that
    // centre on the other side.
    double d = Math.hypot(x, wp.rh - y);                   // Abstand vom Mittelpunkt des Hauptbogens
    assertEquals(spreizMass, Math.abs(Math.abs(wp.rh) - d), 1e-6);
    // The main arc's angle must reach the same point: sin alphah = x / d, compared by absolute
    // value because alphah is negative for the outer bow.
    assertEquals(Math.abs(wp.alphah), Math.asin(x / d), 1e-9);
  }

  @Test
  public void innenbogenweicheHaeltDasSpreizmass() {
    WeichenParameter wp = weiche(1900, 0, WeichenParameter.IBW);
    assertEquals(2000, wp.rh, 0);
    assertEquals(1700, wp.rz, 0);
    assertTrue(wp.alphaz > wp.alphah && wp.alphah > 0);
    assertSpreizmass(wp, 50);
    // Arc length is radius times angle, so 2000 · alphah.
    assertEquals(2000 * wp.alphah, wp.getWeichenBogenLaenge(), 1e-9); // Bogenlänge r·α
  }

  @Test
  public void aussenbogenweicheHaeltDasSpreizmass() {
    WeichenParameter wp = weiche(1900, 0, WeichenParameter.ABW);
    assertEquals(-2000, wp.rh, 0);                         // Hauptbogen zur anderen Seite
    assertEquals(1900, wp.rz, 0);
    assertTrue(wp.alphah < 0 && wp.alphaz > 0);
    assertSpreizmass(wp, 50);
  }

  @Test
  public void gleisverbindungTeiltDenWinkelDerIterationAufBeideWeichen() {
    // b is the share of the angle given to one switch and c = 1 − b the share given to the other.
    double ra = 1700, rBI = 1900, rBA = 2000, b = WeichenParameter.aA_faktor, c = 1 - b;
    double x = new WeichenParameter().getAlpha_All(ra, rBI, rBA);
    // x = 0 always solves the equation, since every sine is then 0, so the root found must be
    // clearly above it.
    assertTrue(x > 0.1);                                   // nicht die triviale Nullstelle 0
    // The root must make the equation's residual vanish within 1e-9.
    assertEquals(0, (ra - rBI) * Math.sin(c * x) / (ra - rBA) - Math.sin(x) + Math.sin(b * x), 1e-9);

    WeichenParameter la = weiche(1900, WeichenParameter.W_LA, WeichenParameter.GV);
    WeichenParameter ra_ = weiche(1900, WeichenParameter.W_RA, WeichenParameter.GV);
    WeichenParameter li = weiche(1900, WeichenParameter.W_LI, WeichenParameter.GV);
    WeichenParameter ri = weiche(1900, WeichenParameter.W_RI, WeichenParameter.GV);
    // The two switches of the connection share the iterated angle: the outer left switch's branch
    // angle plus the inner left switch's main angle equals x.
    assertEquals(x, la.alphaz + li.alphah, 1e-12);
    assertEquals(2000, la.rh, 0);                          // außen: Außenradius und Min.-Radius
    assertEquals(1700, la.rz, 0);
    assertEquals(1900, li.rz, 0);                          // innen: Innenradius
    assertSpreizmass(la, la.spreizM);
    // The expected signs are −1 for outer left, +1 for outer right, +1 for inner left and −1 for
    // inner right.
    assertEquals(-1, la.sign, 0);
    assertEquals(1, ra_.sign, 0);
    assertEquals(1, li.sign, 0);
    assertEquals(-1, ri.sign, 0);
  }
}
