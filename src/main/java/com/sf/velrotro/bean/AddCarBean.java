/*
 * Holds one vehicle entry of a supplier's add-car request as four strings; AddCarRequest carries a
 * list of these.
 */
package com.sf.velrotro.bean;

/**
 * 功能：供应商车辆添加
 */

public class AddCarBean {
    /**
     * Each field starts as an empty string rather than null, so a getter returns "" until its
     * setter runs, and setting null replaces that default.
     */
    public String loadWeight ="";
    public String orgName="";
    public String thrLetterCode="";
    public String vehiclePlate="";

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getThrLetterCode() {
        return thrLetterCode;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setThrLetterCode(String thrLetterCode) {
        this.thrLetterCode = thrLetterCode;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }
}
