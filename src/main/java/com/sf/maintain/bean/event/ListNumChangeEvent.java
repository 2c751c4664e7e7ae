/*
 * Event carrying a tab's status tag and its list total for EventBus subscribers.
 */
package com.sf.maintain.bean.event;

public class ListNumChangeEvent {
    public int status;
    public int listNum;

    public ListNumChangeEvent(int status, int listNum) {
        this.status = status;
        this.listNum = listNum;
    }
}
