/*
 * Pairs a task's shortId and assignId, both set through its only constructor.
 */
package com.sf.velrotro.bean;

public class DriverTaskInfo {
    public String shortId ;
    public String assignId ;
    public DriverTaskInfo(String shortId,String assignId){
        this.shortId = shortId;
        this.assignId = assignId;
    }
}
