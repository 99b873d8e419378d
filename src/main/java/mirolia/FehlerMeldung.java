/*
 * Shows a modal dialog with a fixed heading, a message label and Ok and Abbrechen buttons, and
 * records which button closed it. The constructor builds the layout in jbInit, packs it and
 * centres it over the owner frame. getResult reports true only after Ok was pressed, and false
 * after Abbrechen or when the window was closed another way, because result starts as false.
 */
package mirolia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FehlerMeldung extends JDialog {
  /**
   * Set by the two button handlers just before the dialog is disposed; read it after
   * setVisible(true) has returned.
   */
  private boolean result=false;
  private JPanel jPMain = new JPanel();
  private BorderLayout borderLayout3 = new BorderLayout();
  private JLabel jLabel = new JLabel();
  private JPanel jPTop = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JButton jOk = new JButton();
  private JPanel jPButton = new JPanel();
  private JButton jAbbruch = new JButton();
  private JLabel jMeldung = new JLabel();
  private JPanel jPCenter = new JPanel();
  private FlowLayout flowLayout1 = new FlowLayout();
  private JPanel jPIcon = new JPanel();
  private Label label1 = new Label();

  public FehlerMeldung( Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // The owner's position and size are read up front, so a null owner falls back to the origin
    // and zero size and is never dereferenced.
    Point parloc = (frame != null) ? frame.getLocation() : new Point();
    int frameWidth=(frame != null) ? frame.getWidth() : 0;
    int frameHeight=(frame != null) ? frame.getHeight() : 0;
    try {
      jbInit();
      pack();
      // The halves use integer division: an 800 by 600 owner at (100,50) and a 300 by 150 dialog
      // give a location of (350,275).
      int myWidth=this.getWidth();
      int myHeight=this.getHeight();
      // center the dialog on its owner frame, if there is one
      if (frame != null)
        this.setLocation(parloc.x+frameWidth/2-myWidth/2,parloc.y+frameHeight/2-myHeight/2);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public FehlerMeldung() {
    this( (Frame)null, "", false );
  }

  public boolean getResult(){
    return (result);
  }

  private void jbInit() throws Exception {
    jMeldung.setText("Text der Fehlermeldung");
    jAbbruch.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jAbbruch_actionPerformed(e);
      }
    });
    jAbbruch.setText("Abbrechen");
    jOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jOk_actionPerformed(e);
      }
    });
    jOk.setText("Ok");
    jPTop.setLayout(borderLayout1);
    jLabel.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel.setText("Ups! Das geht so nicht ...");
    this.getContentPane().setLayout(flowLayout1);
    // Forces modality whatever the modal argument was, so showing the dialog blocks until a button
    // is pressed or the window is closed.
    this.setModal(true);
    this.setResizable(false);
    jPMain.setLayout(borderLayout3);
    jPMain.setAlignmentX((float) 1.0);
    jPMain.setAlignmentY((float) 1.0);
    jPMain.setMinimumSize(new Dimension(157, 80));
    jPMain.setPreferredSize(new Dimension(300, 150));
    label1.setText("label1");
    // The content pane uses FlowLayout, so jPMain and the empty jPIcon sit side by side, while
    // jPMain stacks heading, message and button row with BorderLayout.
    this.getContentPane().add(jPMain, null);
    jPMain.add(jPTop,  BorderLayout.NORTH);
    jPTop.add(jLabel,  BorderLayout.NORTH);
    jPMain.add(jPButton,  BorderLayout.SOUTH);
    jPButton.add(label1, null);
    jPButton.add(jOk, null);
    jPButton.add(jAbbruch, null);
    jPMain.add(jPCenter, BorderLayout.CENTER);
    jPCenter.add(jMeldung, null);
    this.getContentPane().add(jPIcon, null);
  }

  void jOk_actionPerformed(ActionEvent e) {
    result=true;
    this.setVisible(false);
    this.dispose();
  }

  void jAbbruch_actionPerformed(ActionEvent e) {
    result=false;
    this.setVisible(false);
    this.dispose();
  }
}
