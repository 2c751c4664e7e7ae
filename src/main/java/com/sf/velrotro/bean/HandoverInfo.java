/*
 * Holds one handover record as plain mutable data. Each field is public and has a getter and
 * setter that read or write it directly, with no checks or conversion, so field access and the
 * accessors are interchangeable.
 */
package com.sf.velrotro.bean;

//交接信息
public class HandoverInfo {

    /**
     * 任务编号
     */
    public String assignId;

    /**
     * 箱号
     */
    public String cvyName;
    /**
     *  city_alc_arhandover_exception		T
     * 	city_end_arhandover_exception		T
     * 	city_alc_depsite_handover_exception	P
     * 	city_arr_handover_exception			P
     * 	normal_handover_later				T
     */
    public String handoverExceptionType;

    /**
     * 交接件数
     */
    public String handoverPiece;
    /**
     * 交接状态 0:交接未完成;1:交接完成;2:交接异常
     */
    public Integer handoverState;

    /**
     * 交接重量(KG)
     */
    public String handoverWeight;

    /**
     * 异常描述
     */
    public String remark;

    /**
     * 车牌号
     */
    public String vehiclePlate;

    public String getAssignId() {
        return assignId;
    }

    public String getCvyName() {
        return cvyName;
    }

    public String getHandoverExceptionType() {
        return handoverExceptionType;
    }

    /**
     * The piece count comes back as text, so a caller needing a number must parse it, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public String getHandoverPiece() {
        return handoverPiece;
    }

    /**
     * Can return null because the field is a boxed Integer with no default; writing int s =
     * getHandoverState() on an unset bean throws NullPointerException.
     */
    public Integer getHandoverState() {
        return handoverState;
    }

    /**
     * The weight is also text: Double.parseDouble("12.5") gives 12.5, while null throws
     * NullPointerException and "abc" throws NumberFormatException.
     */
    public String getHandoverWeight() {
        return handoverWeight;
    }

    public String getRemark() {
        return remark;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public void setCvyName(String cvyName) {
        this.cvyName = cvyName;
    }

    /**
     * Stores any string; nothing here checks it against the names listed on the field.
     */
    public void setHandoverExceptionType(String handoverExceptionType) {
        this.handoverExceptionType = handoverExceptionType;
    }

    public void setHandoverPiece(String handoverPiece) {
        this.handoverPiece = handoverPiece;
    }

    public void setHandoverState(Integer handoverState) {
        this.handoverState = handoverState;
    }

    public void setHandoverWeight(String handoverWeight) {
        this.handoverWeight = handoverWeight;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }
}
