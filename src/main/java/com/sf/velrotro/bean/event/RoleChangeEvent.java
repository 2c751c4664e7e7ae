/*
 * Carries a role number; the delivered-list fragment rebuilds and reloads on it.
 */
package com.sf.velrotro.bean.event;

import java.io.Serializable;

/** @desc: 角色改变通知 */
public class RoleChangeEvent implements Serializable {
  public int role;

  public RoleChangeEvent(int role) {
    this.role = role;
  }
}
