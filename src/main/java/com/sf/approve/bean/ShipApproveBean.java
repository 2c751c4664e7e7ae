/*
 * One capacity booking record, as ShipApproveAdapter shows it in a row. It is Serializable, so a
 * record can be passed in a Bundle or Intent. It keeps raw fields next to the *Str text fields,
 * and the adapter reads the *Str ones for dates. The amounts are primitive ints, but
 * setBookingAmount has both Integer and int overloads while setReplyAmount accepts an Integer, so
 * a null boxed value is not accepted by those setters.
 */
package com.sf.approve.bean;

import java.io.Serializable;

/**
 * @Description :运力审批bean
 */
public class ShipApproveBean implements Serializable {

    public String msg;
    /**
     * The numeric id and the string bookingId are separate fields. Neither one is derived from the
     * other.
     */
    public int id;
    public String mainNumber;
    public String airportCodeOrig;
    public String airportCityOrig;
    public String airportCodeDest;
    public String airportCityDest;
    /**
     * The raw date and time are stored here, but the adapter displays airDateStr instead.
     */
    public String airDate;
    public String airTime;
    public String bookingType;
    public String isOperational;
    public String bookingDate;
    /**
     * The adapter shows 0 here as an empty value rather than the digit.
     */
    public int bookingAmount;
    public String bookingNo;
    public String status;
    public String statusStr;
    public String createdEmpCode;
    public String createdTm;
    public String modifiedEmpCode;
    public String modifiedTm;
    public String supplierName;
    public String supplierId;
    public String remark;
    public String flightNo;
    public String bookingStatus;
    /**
     * The adapter compares this with equals against "2" (add icon) and "3" (reduce icon). Any
     * other value hides the icon, and null throws in the adapter.
     */
    public String adjustState;
    public String supplierRemark;
    /**
     * Like bookingAmount, a value of 0 is shown as empty by the adapter.
     */
    public int replyAmount;
    public String flightType;
    public String flightTypeStr;
    /**
     * The adapter uses this text as-is in the booking-time label.
     */
    public String bookingDateStr;
    /**
     * The adapter uses this text as-is in the departure-time label.
     */
    public String airDateStr;
    public String bookingId;

    public String getAdjustState() {
        return adjustState;
    }

    public String getAirDate() {
        return airDate;
    }

    public String getAirDateStr() {
        return airDateStr;
    }

    public String getAirTime() {
        return airTime;
    }

    public String getAirportCityDest() {
        return airportCityDest;
    }

    public String getAirportCityOrig() {
        return airportCityOrig;
    }

    public String getAirportCodeDest() {
        return airportCodeDest;
    }

    public String getAirportCodeOrig() {
        return airportCodeOrig;
    }

    /**
     * Returns 0 when no amount was ever set, because the field is a primitive.
     */
    public int getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingDateStr() {
        return bookingDateStr;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFlightType() {
        return flightType;
    }

    public String getFlightTypeStr() {
        return flightTypeStr;
    }

    public int getId() {
        return id;
    }

    public String getIsOperational() {
        return isOperational;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public String getMsg() {
        return msg;
    }

    public String getRemark() {
        return remark;
    }

    public int getReplyAmount() {
        return replyAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    /**
     * The value is stored as given. The adapter matches it exactly, so " 2" or "02" counts as
     * neither add nor reduce.
     */
    public void setAdjustState(String adjustState) {
        this.adjustState = adjustState;
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public void setAirDateStr(String airDateStr) {
        this.airDateStr = airDateStr;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    public void setAirportCityDest(String airportCityDest) {
        this.airportCityDest = airportCityDest;
    }

    public void setAirportCityOrig(String airportCityOrig) {
        this.airportCityOrig = airportCityOrig;
    }

    public void setAirportCodeDest(String airportCodeDest) {
        this.airportCodeDest = airportCodeDest;
    }

    public void setAirportCodeOrig(String airportCodeOrig) {
        this.airportCodeOrig = airportCodeOrig;
    }

    /**
     * Unboxes the Integer into the int field. A null argument throws NullPointerException. For
     * example, Integer 12 stores 12.
     */
    public void setBookingAmount(Integer bookingAmount) {
        this.bookingAmount = bookingAmount;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingDateStr(String bookingDateStr) {
        this.bookingDateStr = bookingDateStr;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setFlightTypeStr(String flightTypeStr) {
        this.flightTypeStr = flightTypeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOperational(String isOperational) {
        this.isOperational = isOperational;
    }

    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The Integer parameter is unboxed, so null throws NullPointerException. An int argument is
     * autoboxed to reach this setter.
     */
    public void setReplyAmount(Integer replyAmount) {
        this.replyAmount = replyAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }
    /**
     * Writes the same field as the Integer overload. An int argument picks this version without
     * boxing, and an Integer argument picks the other one.
     */
    public void setBookingAmount(int bookingAmount) {
        this.bookingAmount = bookingAmount;
    }
}
