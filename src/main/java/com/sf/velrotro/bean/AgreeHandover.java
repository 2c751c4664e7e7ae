/*
 * Describes one handover to be agreed, identified by air work, assignment, handover and short ids
 * plus a state; AgreeHandoverRequest groups these in a list.
 */
package com.sf.velrotro.bean;

public class AgreeHandover {
    public String getAirWorkId() {
        return airWorkId;
    }

    public String getAssignId() {
        return assignId;
    }

    public String getHandoverId() {
        return handoverId;
    }

    public Integer getHandoverState() {
        return handoverState;
    }

    public String getShortId() {
        return shortId;
    }

    public void setAirWorkId(String airWorkId) {
        this.airWorkId = airWorkId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public void setHandoverId(String handoverId) {
        this.handoverId = handoverId;
    }

    public void setHandoverState(Integer handoverState) {
        this.handoverState = handoverState;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String airWorkId ;

    public String assignId ;

    public String handoverId ;

    /**
     * A boxed Integer, so an unset state reads as null rather than 0, and unboxing it into an int
     * before it is set throws NullPointerException.
     */
    public Integer handoverState ;

    public String shortId ;
}
