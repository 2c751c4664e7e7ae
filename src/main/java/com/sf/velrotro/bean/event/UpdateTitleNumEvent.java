/*
 * Carries a total plus type and operateType codes; the delivered-list fragment posts it with 1 and
 * 1 after each load or error.
 */
package com.sf.velrotro.bean.event;

import java.io.Serializable;

/** @desc: 更新标题消息 */
public class UpdateTitleNumEvent implements Serializable {
  public int total;
  public int type;
  public int operateType;

  public UpdateTitleNumEvent(int total, int type, int operateType) {
    this.total = total;
    this.type = type;
    this.operateType = operateType;
  }
}
