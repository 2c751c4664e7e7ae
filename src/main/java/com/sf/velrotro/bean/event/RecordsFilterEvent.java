/*
 * Serializable record filter holding a begin and end date, a driver name, an operate type and a
 * status, each set by the constructor into a public field.
 */
package com.sf.velrotro.bean.event;

import java.io.Serializable;

public class RecordsFilterEvent implements Serializable {
  public String beginDate;
  public String endDate;
  public String driverName;
  public int operateType;
  public int status;

  public RecordsFilterEvent(
      String beginDate, String endDate, String driverName, int operateType, int status) {
    this.beginDate = beginDate;
    this.endDate = endDate;
    this.driverName = driverName;
    this.operateType = operateType;
    this.status = status;
  }
}
