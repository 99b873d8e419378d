package mirolia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Dateifilter für FileSelect: zeigt Verzeichnisse und die Dateien
 * mit einer der hinzugefügten Endungen (ohne Beachtung der Groß-/Kleinschreibung).
 */
public class MyFileFilter extends FileFilter {
  private List<String> extensions = new ArrayList<String>();
  private String description = "";

  public void addExtension(String extension) {
    extensions.add("." + extension.toLowerCase());
  }

  public void setDescription(String pdescription) {
    description = pdescription;
  }

  public boolean accept(File f) {
    if(f.isDirectory()) return true;
    String name = f.getName().toLowerCase();
    for(String ext : extensions) {
      if(name.endsWith(ext)) return true;
    }
    return false;
  }

  public String getDescription() {
    return description;
  }
}
