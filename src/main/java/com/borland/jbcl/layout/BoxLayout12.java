package com.borland.jbcl.layout;

/**
 * Kein Borland-Layout: der Seriennummernhalter des Bogenweichenprogramms.
 * Die Seriennummer wird aus Versionstext und Nummer berechnet und ist
 * damit für jede Programmversion gleich; sie steht in jeder gespeicherten
 * .awb-Datei und wird beim Laden von default.awb geprüft.
 */
public class BoxLayout12 {
  private int sernum;

  public BoxLayout12(String version, int nummer) {
    sernum = Math.abs(version.hashCode() * 31 + nummer);
  }

  public int getSernum() {
    return sernum;
  }
}
