/*
 * Collects the values for one request: route and network codes, capacity name, cargo types,
 * schedule days, validity dates, cabin space and a per-plane-type space list. It also holds the
 * operation type, ids, supplier names and an adjustment reason. Every field is public and also has
 * a getter and setter that only read or write it, so the two access paths always agree.
 */
package com.sf.maintain.bean;

import java.util.List;

public class MaintainRequestBean {

    /**
     * Because the field itself is named getBelongNetworkCode, its accessors come out as
     * getGetBelongNetworkCode and setGetBelongNetworkCode.
     */
    public String getBelongNetworkCode;

    public String sendBelongNetworkCode;

    public String departCityCode;

    public String arriveCityCode;

    public String capacityName;

    public String cargoTypes;

    public String remark;

    public String planeType;

    public String scheduledDays;

    public String exeScheduledDays;

    public String effectiveDate;

    public String expirationDate;
    /**
     * An unset proxyCabinSpace is 0, like any int field, so a zero cannot be told apart from a
     * missing value.
     */
    public int proxyCabinSpace;
    /**
     * Entries may carry the -7878 NO_FILL_VALUE, which FlightTypeAdapter displays as an empty
     * field and reports for an emptied one.
     */
    public List<FlightInfoBean> avaiableCabinDetailList;

    /**
     * operateType is 0 when it was never set.
     */
    public int operateType;

    /**
     * cabinId is a String here, so a long id from MaintainDetailResponse must be converted before
     * it is set.
     */
    public String cabinId;

    /**
     * isProtocolFlight is also a String, while the detail response and ShipMaintainAdapter use an
     * int in which 1 means yes.
     */
    public String isProtocolFlight;
    public String deptCode;

    public String supplierName;

    public String supplierName2;

    public String pmCode;
    /**
     * adjustReason is an Integer, so unlike the int fields it stays null until set, and unboxing
     * it while null throws NullPointerException.
     */
    public Integer adjustReason;
    public String adjustReasonStr;

    /**
     * Returns null when adjustReason was never set.
     */
    public Integer getAdjustReason() {
        return adjustReason;
    }

    public String getAdjustReasonStr() {
        return adjustReasonStr;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<FlightInfoBean> getAvaiableCabinDetailList() {
        return avaiableCabinDetailList;
    }

    public String getCabinId() {
        return cabinId;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public String getCargoTypes() {
        return cargoTypes;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExeScheduledDays() {
        return exeScheduledDays;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getGetBelongNetworkCode() {
        return getBelongNetworkCode;
    }

    public String getIsProtocolFlight() {
        return isProtocolFlight;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getPmCode() {
        return pmCode;
    }

    public int getProxyCabinSpace() {
        return proxyCabinSpace;
    }

    public String getRemark() {
        return remark;
    }

    public String getScheduledDays() {
        return scheduledDays;
    }

    public String getSendBelongNetworkCode() {
        return sendBelongNetworkCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierName2() {
        return supplierName2;
    }

    public void setAdjustReason(Integer adjustReason) {
        this.adjustReason = adjustReason;
    }

    public void setAdjustReasonStr(String adjustReasonStr) {
        this.adjustReasonStr = adjustReasonStr;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setAvaiableCabinDetailList(List<FlightInfoBean> avaiableCabinDetailList) {
        this.avaiableCabinDetailList = avaiableCabinDetailList;
    }

    public void setCabinId(String cabinId) {
        this.cabinId = cabinId;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setCargoTypes(String cargoTypes) {
        this.cargoTypes = cargoTypes;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExeScheduledDays(String exeScheduledDays) {
        this.exeScheduledDays = exeScheduledDays;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setGetBelongNetworkCode(String getBelongNetworkCode) {
        this.getBelongNetworkCode = getBelongNetworkCode;
    }

    public void setIsProtocolFlight(String isProtocolFlight) {
        this.isProtocolFlight = isProtocolFlight;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public void setProxyCabinSpace(int proxyCabinSpace) {
        this.proxyCabinSpace = proxyCabinSpace;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScheduledDays(String scheduledDays) {
        this.scheduledDays = scheduledDays;
    }

    public void setSendBelongNetworkCode(String sendBelongNetworkCode) {
        this.sendBelongNetworkCode = sendBelongNetworkCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierName2(String supplierName2) {
        this.supplierName2 = supplierName2;
    }
}
