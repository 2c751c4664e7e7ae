/*
 * Carries an operate type plus start, end and capacity filter strings; the delivered-list fragment
 * applies one only for operateType 1 under role 1.
 */
package com.sf.velrotro.bean.event;

import java.io.Serializable;

/** @desc: 筛选事件 */
public class FilterEvent implements Serializable {
  public int operateType;
  public String startAddress;
  public String endAddress;
  public String capacity;

  public FilterEvent(int operateType, String startAddress, String endAddress, String capacity) {
    this.operateType = operateType;
    this.startAddress = startAddress;
    this.endAddress = endAddress;
    this.capacity = capacity;
  }
}
