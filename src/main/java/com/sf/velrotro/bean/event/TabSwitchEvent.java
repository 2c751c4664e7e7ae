/*
 * Carries a level, read back through getLevel; the delivered-list fragment clears its filters on
 * it.
 */
package com.sf.velrotro.bean.event;

import java.io.Serializable;

/** @desc: tab切换 */
public class TabSwitchEvent implements Serializable {
  public int level;

  public TabSwitchEvent(int level) {
    this.level = level;
  }

  public int getLevel() {
    return level;
  }
}
