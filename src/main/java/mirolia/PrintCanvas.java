/*
 * Provides an abstract drawing surface for a sheet measured in millimetres, which can be shown on
 * screen, zoomed, and printed across overlapping pages. Subclasses draw in mypaint and convert
 * coordinates with p and nP. Both paint and print first set screenResolution, xpos, ypos, xmax and
 * ymax, then scale the graphics by 1/RESMUL, so mypaint works in units RESMUL times finer than
 * device pixels. printAll runs the dialogs, after which the printer job calls print once per page.
 */
package mirolia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public abstract class PrintCanvas extends JComponent implements Printable {
  private boolean debug = false;
  int screenResolution;  // Auflösung
  int xpos, ypos, xmax, ymax;
  /**
   * Rotation angle in radians and translation set by setRotation; nP applies them to each drawn
   * point, and the sheet size uses the rotated corner.
   */
  private double xOff=0.0, yOff=0.0, beta=0.0;
  double X = 10.0,Y=10.0;
  private int res=96;                      // Zeichenauflösung
  private double zoom=1.0;                 // Vergrößerungsfaktor
  private boolean printing=false;
  private PrinterJob pjob;
  private PageFormat pageformat;
  private double xPageOffset=0.0, yPageOffset=0.0;
  private Dimension zeichenBlatt = new Dimension(750,210);
  private double xBlatt=266.7, yBlatt=165.1;
  static int RESMUL = 6;
  static double  UEBERLAPPUNG = 0.05;
  static double PI=Math.PI;

  public void OUT(double wert, String name){
    System.out.println(name+": "+wert*180/PI);
  }
  public Dimension getPreferredSize(){
    return(zeichenBlatt);
  }
  public void setRotation(double x, double y, double a){
    xOff=x;
    yOff=y;
    beta=a;
  }

  public boolean setupPageFormat(){
    PageFormat defaultPF = pjob.defaultPage();
    pageformat = pjob.pageDialog(defaultPF);
    pjob.setPrintable(this,pageformat);
    // PrinterJob.pageDialog returns the original object when cancelled, so false means cancel and
    // printAll then skips printing.
    return pageformat != defaultPF;
  }
  public double getZeichenBlattX(){
    double be=-Math.abs(beta);
    return (xBlatt*Math.cos(be)-yBlatt*Math.sin(be)+xOff);
  }
  public void setZeichenBlatt(double x, double y){
    double tx,ty,be=-Math.abs(beta);
    xBlatt=x;
    yBlatt=y;
    tx=x*Math.cos(be)-y*Math.sin(be)+xOff;
    ty=x*Math.sin(be)+y*Math.cos(be)+yOff;
    // Size in pixels at res 96: a 266.7 by 165.1 mm sheet with no rotation, offset or zoom gives
    // 1008 by 624.
    zeichenBlatt.setSize((int)Math.round(tx*res/25.4*zoom),(int)Math.round(ty*res/25.4*zoom));
    this.setSize((int)Math.round(tx*res/25.4*zoom),(int)Math.round(ty*res/25.4*zoom));
  }

  public void setPageOffset(double x,double y){
    xPageOffset=x;
    yPageOffset=y;
  }

  public void printAll(){
    // The printing flag rejects a second call while a print is running and is cleared after the
    // dialogs and the job finish or fail.
    if(!printing){
      printing=true;
      pjob = PrinterJob.getPrinterJob();
      if(setupPageFormat())
        if(pjob.printDialog())
          try {
            pjob.print();
          } catch (Exception e){
            if(debug)
              System.err.println(e.toString());
            printing=false;
            JOptionPane.showMessageDialog(this, "Die Weiche wurde nicht gedruckt:\n" + e,
                                          "Drucken", JOptionPane.ERROR_MESSAGE);
          }
      printing=false;
    }else{
      System.out.println("Weiche wird gerade gedruckt!!");
    }

  }

  // druckt das Zeichenblatt auf mehrere sich überlappende Seiten verteilt
  public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
    double oldZoom=zoom;
    zoom=1.0;
    int ret=Printable.PAGE_EXISTS;
    // Printer graphics use 72 units per inch, and zoom is forced to 1 for true size. Zoom is
    // restored at the end, and paint sets screenResolution back to 96.
    screenResolution=72;
    double be=-Math.abs(beta);
    double tx=xBlatt*Math.cos(be)-yBlatt*Math.sin(be)+xOff,ty=xBlatt*Math.sin(be)+yBlatt*Math.cos(be)+yOff;
    // Each page covers 95% of its imageable width in millimetres: 540 points is 190.5 mm, about
    // 181 mm after overlap, so a 266.7 mm sheet needs 2 columns.
    int pagesX=(int)Math.ceil(tx/(pf.getImageableWidth()/screenResolution*25.4*(1-UEBERLAPPUNG)));
    int pagesY=(int)Math.ceil(ty/(pf.getImageableHeight()/screenResolution*25.4*(1-UEBERLAPPUNG)));
    // Pages run row by row: with 2 columns, page 3 is row 1, column 1.
    int pages=pagesX*pagesY, aktPageY=page/pagesX,aktPageX=page-aktPageY*pagesX;
    // Moving the origin left and up by 95% of a page per column or row makes neighbouring pages
    // overlap by 5%; the 2 adds a small margin.
    xpos=((int)pf.getImageableX()+2-(int)(pf.getImageableWidth()*(1-UEBERLAPPUNG)*aktPageX))*RESMUL;
    ypos=((int)pf.getImageableY()+2-(int)(pf.getImageableHeight()*(1-UEBERLAPPUNG)*aktPageY))*RESMUL;
    xmax=xpos+(int)pf.getImageableWidth()*RESMUL;
    ymax=ypos+(int)pf.getImageableHeight()*RESMUL;
    if(debug){
      System.out.println("Papier - x: "+pf.getImageableWidth()+" - y: "+pf.getImageableHeight());
      System.out.println("Zeichenblatt - x: "+zeichenBlatt.width+" - y: "+zeichenBlatt.height);
      System.out.println("Seiten: "+pages+" - x: "+pagesX+" - y: "+pagesY);
    }
    // Returning NO_SUCH_PAGE for the first index past the grid ends the print job.
    if (page >= pages)
      ret=Printable.NO_SUCH_PAGE;
    else{
      Graphics2D g2 = (Graphics2D) g;
      g2.scale(1./RESMUL,1./RESMUL);
      this.mypaint(g2);
    }
    zoom=oldZoom;
    return (ret);
  }

  public void paint(Graphics g) {
    screenResolution=96;
    xpos=2*RESMUL;
    ypos=2*RESMUL;
    xmax=xpos+this.getWidth()*RESMUL;
    ymax=ypos+this.getHeight()*RESMUL;
    this.setPageOffset(0.0,0.0);
    Graphics2D g2 = (Graphics2D) g;
    g2.scale(1./RESMUL,1./RESMUL);
    mypaint(g2);
  }
  public abstract void mypaint(Graphics2D g2d);

  public void fitToScreen(){
    double xs=this.getParent().getWidth();
    double ys=this.getParent().getHeight();
    // Dividing by zoom gives the unzoomed size, and the smaller ratio makes both directions fit:
    // an 800 by 600 parent and a 1008 by 624 sheet give 0.794.
    double xw=zeichenBlatt.getWidth()/zoom;    // Blattgröße ohne Vergrößerung
    double yw=zeichenBlatt.getHeight()/zoom;
    double resultZoom;

    resultZoom=xs/xw;
    if((ys/yw)<resultZoom)
      resultZoom=ys/yw;
    this.setZoom(resultZoom);
  }

  public void setZoom(double newZoom){
    zoom=newZoom;
    this.setZeichenBlatt(xBlatt,yBlatt);
  }
  public double getZoom(){
    return (zoom);
  }

  // Umrechnung Millimeter in Zeichenpunkte
  public int p(double mm){
    // At 96 dpi and zoom 1, 25.4 mm becomes 576 units, which the 1/6 scale draws as 96 pixels.
    return ((int)Math.round(mm*screenResolution*RESMUL/25.4*zoom));
  }
  public Point nP(double x, double y){
    double newX,newY;
    Point p = new Point();
    // Rotates by beta around (X,Y) and adds the offsets before converting to units and removing
    // the page offset.
    newX=( x-X)*Math.cos(beta)-( y-Y)*Math.sin(beta)+xOff+X;
    newY=( x-X)*Math.sin(beta)+( y-Y)*Math.cos(beta)+yOff+Y;
    p.setLocation(xpos+p(newX)-p(xPageOffset),ypos+p(newY)-p(yPageOffset));
    return(p);
  }
  public int presx(double wert){
    return((int)(wert+xpos));
  }
  public int presy(double wert){
    return((int)(wert+ypos));
  }
  public int pres(double wert){
    return((int)(wert));
  }
  public double sin(double wert){
    return(Math.sin(wert));
  }
  public double cos(double wert){
    return(Math.cos(wert));
  }
  public double tan(double wert){
    return(Math.tan(wert));
  }
  public double sqrt(double wert){
    return(Math.sqrt(wert));
  }
}
