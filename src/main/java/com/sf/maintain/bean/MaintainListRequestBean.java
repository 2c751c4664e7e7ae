/*
 * Gathers list filters into one Serializable object: a capacity name, city names, supplier ids, a
 * status and a date range, plus a pmCode. Each field can be read or written directly or through
 * its accessor, and both paths reach the same field.
 */
package com.sf.maintain.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainListRequestBean implements Serializable {

    public String capacityName;
    public String arriveCityName;
    public String departCityName;
    /**
     * Java serialization of this object also serializes this list, so the list implementation must
     * itself be Serializable, as ArrayList is.
     */
    public List<Long> supplierIds;
    /**
     * checkStatus is held as a String, unlike the int checkStatus of MaintainDetailResponse.
     */
    public String checkStatus;
    /**
     * Both dates are plain strings, and no format is enforced here.
     */
    public String effectiveDate;
    public String expirationDate;

    public String pmCode;

    public String getArriveCityName() {
        return arriveCityName;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getPmCode() {
        return pmCode;
    }

    public List<Long> getSupplierIds() {
        return supplierIds;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public void setSupplierIds(List<Long> supplierIds) {
        this.supplierIds = supplierIds;
    }
}
