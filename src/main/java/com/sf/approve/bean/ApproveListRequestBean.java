/*
 * Holds the filter values for a list query as public string fields with plain getters and setters.
 * Any filter that is not set stays null. The class is Serializable, so a filled request can be put
 * into a Bundle or Intent.
 */
package com.sf.approve.bean;

import java.io.Serializable;

/**
 * @Description :运力查询请求bean
 */
public class ApproveListRequestBean implements Serializable {

    public String pmCode;
    /**
     * 审批状态
     */
    public String approvalStatus;

    /**
     * 航班号
     */
    public String flightNo;
    /**
     * 调整状态
     */
    public String adjustState;
    /**
     * 起飞时间
     */
    public String airDateStart;
    /**
     * 起飞时间结束
     */
    public String airDateEnd;
    /**
     * 始发城市
     */
    public String airportCityOrig;
    /**
     * 到达城市
     */
    public String airportCityDest;

    /**
     * Each getter returns the field exactly as stored, or null when it was never set. Nothing is
     * trimmed or defaulted.
     */
    public String getPmCode() {
        return pmCode;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getAdjustState() {
        return adjustState;
    }

    /**
     * The departure range bounds are plain strings. This class does not enforce any date format or
     * order, so an end before the start is passed on unchanged.
     */
    public String getAirDateStart() {
        return airDateStart;
    }

    public String getAirDateEnd() {
        return airDateEnd;
    }

    public String getAirportCityOrig() {
        return airportCityOrig;
    }

    public String getAirportCityDest() {
        return airportCityDest;
    }

    /**
     * Each setter stores its argument without checks, so null and an empty string stay distinct
     * values.
     */
    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setAdjustState(String adjustState) {
        this.adjustState = adjustState;
    }

    public void setAirDateStart(String airDateStart) {
        this.airDateStart = airDateStart;
    }

    public void setAirDateEnd(String airDateEnd) {
        this.airDateEnd = airDateEnd;
    }

    public void setAirportCityOrig(String airportCityOrig) {
        this.airportCityOrig = airportCityOrig;
    }

    public void setAirportCityDest(String airportCityDest) {
        this.airportCityDest = airportCityDest;
    }
}
