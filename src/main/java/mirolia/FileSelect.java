/*
 * Wraps a JFileChooser in a modal dialog for picking a configuration file with the awb extension,
 * either for saving (seltype 1) or for loading (any other value). The chooser's approve and cancel
 * events go to jFileChooser1_actionPerformed, which stores the chosen path in result and closes
 * the dialog. getResult then returns that path, an empty string after cancel, or null if the
 * window was closed without either event.
 */
package mirolia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class FileSelect extends JDialog {
  private JFileChooser jFileChooser1 = new JFileChooser();
  private GridLayout gridLayout1 = new GridLayout();
  private String result;
  private int type;

  public FileSelect(Frame owner,int seltype) {
    super(owner,true);
     // type must be set before jbInit runs, because its switch reads it.
     type=seltype;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }
  public String getResult(){
    return (result);
  }

  private void jbInit() throws Exception {
    MyFileFilter f = new MyFileFilter();
    this.setModal(true);
    this.setResizable(true);
    this.getContentPane().setLayout(gridLayout1);
    this.getContentPane().setSize(new Dimension(400, 200));
    f.addExtension("awb");
    f.setDescription("Konfigurationen");
    jFileChooser1.setFileHidingEnabled(false);
    switch (type){
      case 1:
        // In save mode only the awb filter is offered; in load mode the user may also switch to
        // all files.
        jFileChooser1.setAcceptAllFileFilterUsed(false);
        jFileChooser1.setApproveButtonText("Speichern");
        this.setTitle("Konfiguration Speichern");
        break;
      default:
        jFileChooser1.setAcceptAllFileFilterUsed(true);
        jFileChooser1.setApproveButtonText("Öffnen");
        this.setTitle("Konfiguration Laden");
        break;
    }
    jFileChooser1.setFileFilter(f);
    jFileChooser1.setApproveButtonToolTipText("");
    jFileChooser1.setCurrentDirectory(new File("."));
    jFileChooser1.setDialogTitle("");
    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
    jFileChooser1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jFileChooser1_actionPerformed(e);
      }
    });
    this.getContentPane().add(jFileChooser1, null);
  }
  void jFileChooser1_actionPerformed(ActionEvent e) {
    File selectedFile=jFileChooser1.getSelectedFile();
    String cmd=e.getActionCommand();
    if(cmd.equals("CancelSelection")){
      result="";
    }
    if(cmd.equals("ApproveSelection")){
      result=selectedFile.toString();
      // Save mode appends the extension when it is missing: "plan" becomes "plan.awb" and
      // "plan.awb" stays as it is. The check is case-sensitive.
      if(type==1){
        if(!(selectedFile.getPath().endsWith(".awb")))
          result+=".awb";
      }
      // An approved directory only shows the message and keeps the dialog open, so the user can
      // choose again.
      if(selectedFile.isDirectory()){
        JOptionPane.showMessageDialog(this,"Das ist ein Directory: "+jFileChooser1.getSelectedFile().getPath());
        return;
      }
    }
    this.setVisible(false);
    this.dispose();
  }
}
