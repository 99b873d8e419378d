/*
 * Draws one sleeper of a Weiche as a four-cornered polygon: paint starts from the midpoint of the
 * sleeper's long axis, builds the corners in model coordinates, converts each through the Weiche's
 * nP to a screen Point, and fills or outlines the polygon in a colour chosen from the Weiche's
 * state on every call.
 */
package mirolia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;

public class Schwelle extends Profil{
	
	  Weiche w;
  double schwellenBreite;
  int colorS               = DEFAULTCOLOR;
  boolean fillSchwelle     = true;
  static int DEFAULTCOLOR   = 0xAAAAAA;

  public Schwelle(Weiche pweiche, double pschwellenBreite) {
  	super(pweiche.wp.schienenKopfBreite, pweiche.wp.schienenFussBreite);
    w = pweiche;
    schwellenBreite = pschwellenBreite;
  }
  
  public void setSchwelle(Weiche pweiche, double pschwellenBreite) {
  	  schienenKopfBreite = pweiche.wp.schienenKopfBreite;
  	  schienenFussBreite = pweiche.wp.schienenFussBreite;
      w = pweiche;
      schwellenBreite = pschwellenBreite;
  }


  public void setColor(int newColor) {
    colorS = newColor;
  }

  public void setDefaultColor() {
    colorS = DEFAULTCOLOR;
  }

  public void paint(Graphics2D g2, double x, double y, double laenge, double alpha) {
  	this.paint(g2, x, y, laenge, alpha, 0);
  }

  public void paint(Graphics2D g2, double mx, double my, double laenge, double alpha, double radius) {
    Polygon poly = new Polygon();
    int color;    // colorS bleibt die gewählte Farbe
    
    // A disabled Weiche comes first (grey, filled), then a dimension drawing (black outline), and
    // only otherwise is colorS used, filled.
    if(!w.isEnabled()) {
        color = 0xBBBBBB;
        fillSchwelle = true;
      }
      else { 
        if(w.massZeichnung) {
          color = 0;
          fillSchwelle = false;
        }
        else {
          color = colorS;
          fillSchwelle = true;
        }
      }
    // The sign of wp.sign decides on which side of the long axis the width is laid off.
    double sign;
    if(w.wp.sign<0) sign = -1; 
    else sign = 1;
    
    // Moves half a length back along the axis to the first corner; for alpha 0, length 30 and
    // width 4 the corners are (mx, my-15), (mx±4, my-15), (mx±4, my+15), (mx, my+15).
    double x = mx+laenge/2*Math.sin(alpha);
    double y = my-laenge/2*Math.cos(alpha);
    
    
    

    g2.setColor(new Color(color));

    Point p = w.nP(x,y);
    poly.addPoint(p.x, p.y);
    p = w.nP(x+sign*schwellenBreite*Math.cos(alpha),
             y+sign*schwellenBreite*Math.sin(alpha));
    poly.addPoint(p.x, p.y);
    p = w.nP(x+sign*schwellenBreite*Math.cos(alpha)-laenge*Math.sin(alpha),
             y+sign*schwellenBreite*Math.sin(alpha)+laenge*Math.cos(alpha));
    poly.addPoint(p.x, p.y);
    p = w.nP(x-laenge*Math.sin(alpha),
             y+laenge*Math.cos(alpha));
    poly.addPoint(p.x, p.y);

    if (fillSchwelle) g2.fillPolygon(poly);
    else g2.drawPolygon(poly);
  }

}
