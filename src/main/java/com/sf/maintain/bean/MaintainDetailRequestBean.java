/*
 * Holds a cabin id and a pmCode string, reachable both as public fields and through plain
 * accessors.
 */
package com.sf.maintain.bean;

public class MaintainDetailRequestBean {
    public long cabinId;
    public String pmCode;

    public long getCabinId() {
        return cabinId;
    }

    public String getPmCode() {
        return pmCode;
    }

    public void setCabinId(long cabinId) {
        this.cabinId = cabinId;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }
}
