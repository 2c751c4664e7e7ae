/*
 * Event holding one finish flag, set by its constructor.
 */
package com.sf.velrotro.bean.event;

public class FinishTaskEvent {
  public boolean finish;

  public FinishTaskEvent(boolean finish) {
    this.finish = finish;
  }
}
