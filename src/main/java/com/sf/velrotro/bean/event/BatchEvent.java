/*
 * Serializable holder of a task type and two flags, set by its constructor and kept in public
 * fields.
 */
package com.sf.velrotro.bean.event;

import java.io.Serializable;

public class BatchEvent implements Serializable {
  public String taskType;
  public boolean batch;
  public boolean appoint;

  public BatchEvent(String taskType, boolean batch, boolean appoint) {
    this.taskType = taskType;
    this.batch = batch;
    this.appoint = appoint;
  }
}
