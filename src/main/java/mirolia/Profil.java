/*
 * Abstract rail profile that holds head and foot widths; subclasses draw it at a given position,
 * size and angle.
 */
package mirolia;

import java.awt.Graphics2D;

public abstract class Profil {
  double schienenKopfBreite, schienenFussBreite;

  public Profil(double pschienenKopfBreite, double pschienenFussBreite) {
    schienenKopfBreite=pschienenKopfBreite;
    schienenFussBreite=pschienenFussBreite;
  }
  public abstract void paint(Graphics2D g, double x, double y, double width, double height, double angle);
}
