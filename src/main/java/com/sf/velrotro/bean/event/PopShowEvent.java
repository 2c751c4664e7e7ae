/*
 * Event holding one show flag, set by its constructor.
 */
package com.sf.velrotro.bean.event;

public class PopShowEvent {
  public boolean show;

  public PopShowEvent(boolean show) {
    this.show = show;
  }
}
