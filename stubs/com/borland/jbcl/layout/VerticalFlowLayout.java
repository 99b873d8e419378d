package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * Stand-in für Borland JBuilders VerticalFlowLayout (jbcl, aus keiner
 * Registry zu haben): legt die Komponenten in einer Spalte von oben nach
 * unten, jede so breit wie der Container abzüglich der Abstände, vgap
 * voneinander entfernt. setVerticalFill(true) zieht die letzte Komponente
 * bis zum unteren Rand.
 */
public class VerticalFlowLayout extends FlowLayout {
  private boolean verticalFill = false;

  public void setVerticalFill(boolean fill) {
    verticalFill = fill;
  }

  public Dimension preferredLayoutSize(Container target) {
    return layoutSize(target, true);
  }

  public Dimension minimumLayoutSize(Container target) {
    return layoutSize(target, false);
  }

  private Dimension layoutSize(Container target, boolean preferred) {
    synchronized (target.getTreeLock()) {
      Insets in = target.getInsets();
      int width = 0, height = getVgap();
      for (Component c : target.getComponents()) {
        if (!c.isVisible()) continue;
        Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
        width = Math.max(width, d.width);
        height += d.height + getVgap();
      }
      return new Dimension(width + 2 * getHgap() + in.left + in.right,
                           height + in.top + in.bottom);
    }
  }

  public void layoutContainer(Container target) {
    synchronized (target.getTreeLock()) {
      Insets in = target.getInsets();
      int x = in.left + getHgap();
      int width = target.getWidth() - x - in.right - getHgap();
      int bottom = target.getHeight() - in.bottom - getVgap();
      int y = in.top + getVgap();
      Component last = null;
      for (Component c : target.getComponents()) {
        if (c.isVisible()) last = c;
      }
      for (Component c : target.getComponents()) {
        if (!c.isVisible()) continue;
        int height = c.getPreferredSize().height;
        if (verticalFill && c == last) height = Math.max(height, bottom - y);
        c.setBounds(x, y, width, height);
        y += height + getVgap();
      }
    }
  }
}
