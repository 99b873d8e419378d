/*
 * Finds an angle x in radians where f(x) = (ra-rBI)/(ra-rBA)·sin((1-b)x) − sin x + sin(bx) is
 * zero, using Newton steps from the starting value given to the constructor.
 */
package mirolia;

public class Iteration {
  private boolean debug=false;
  private double xStart;
  private double ra;
  private double rBI;   // Radius innerer Bogen
  private double rBA;   // Radius äusserer Bogen
  private double b;     // Winkelverhältnis
  private double c;

  private static int MAX_COUNT=50;

  public Iteration(double pxStart) {
    xStart=pxStart;
  }

  // Newton-Iteration für die Nullstelle von f, ausgehend von xStart
  public double run(double pra, double prBI, double prBA, double pb){
    double xm,x=xStart;
    double a0=1;
    int count=0;
    ra=pra;
    rBI=prBI;
    rBA=prBA;
    b=pb;
    c=1-b;

    if(debug){
      System.out.println("x: "+180/Math.PI*x+" - f(x): "+f(x));
    }

    do{
      xm=x;
      x=xm-a0*f(xm)/f_(xm);
      count++;
      if(debug){
        System.out.println(count+"-x: "+180/Math.PI*x+" - f(x): "+f(x));
      }
    }while(Math.abs(x-xm)>0.000001 && count < MAX_COUNT);
    return (x);
  }
  private double f(double x){
    return ((ra-rBI)*Math.sin(c*x)/(ra-rBA)-Math.sin(x)+Math.sin(b*x));
  }
  /**
   * Derivative of f, taken term by term, used as the Newton slope.
   */
  private double f_(double x){
    return (c*(ra-rBI)*Math.cos(c*x)/(ra-rBA)-Math.cos(x)+b*Math.cos(b*x));
  }
}
