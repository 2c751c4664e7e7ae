/*
 * Carries two int values, status and listNum; the no-argument constructor leaves both at 0.
 */
package com.sf.baselib.bean.event;

import java.io.Serializable;

/**
 * File description : 菜单刷新
 */
public class MenuRefreshEvent implements Serializable {

    public int status;
    public int listNum;

    public MenuRefreshEvent() {}

    public MenuRefreshEvent(int status, int listNum) {
        this.status = status;
        this.listNum = listNum;
    }
}
