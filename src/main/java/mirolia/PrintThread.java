/*
 * Calls printAll on the given Weiche in its own thread.
 */
package mirolia;

public class PrintThread extends Thread{
  Weiche w;

  public PrintThread(Weiche pweiche) {
    w=pweiche;
  }
  public void run(){
    w.printAll();
  }
}
