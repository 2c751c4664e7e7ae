/*
 * Holds one transfer handover record as serializable plain data: identifiers, a planned date, an
 * operation flag, and piece count, weight and state. The accessors only read or write the public
 * fields, with no checks.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class TransferInfo implements Serializable {

    /**
     * 空运工单
     */
    public String airWorkId;

    /**
     * 任务编号
     */
    public String assignId;

    /**
     *     箱号
     */
    public String cvyName;

    /**
     * 计划离开场日期
     */
    public String departPlanArriveDateTm;

    /**
     * 操作标识，0：已交给XX调车员，处理中；1：交接未完成；2：交接完成；
     */
    public Integer flag;

    /**
     * 交接单号
     */
    public String handoverId;

    /**
     * 交接件数
     */
    public String handoverPiece;

    /**
     * 交接状态 0：交接未完成；1：交接中； 2：交接完成
     */
    public int handoverState;

    /**
     * 交接重量
     */
    public String handoverWeight;

    public String getAirWorkId() {
        return airWorkId;
    }

    public String getAssignId() {
        return assignId;
    }

    public String getCvyName() {
        return cvyName;
    }

    public String getDepartPlanArriveDateTm() {
        return departPlanArriveDateTm;
    }

    /**
     * May return null because flag is a boxed Integer; null-check before unboxing.
     */
    public Integer getFlag() {
        return flag;
    }

    public String getHandoverId() {
        return handoverId;
    }

    /**
     * Piece count and weight are both text here, as in HandoverInfo, so callers parse them
     * themselves.
     */
    public String getHandoverPiece() {
        return handoverPiece;
    }

    /**
     * Returns 0 on a new bean, since the field is a primitive int.
     */
    public int getHandoverState() {
        return handoverState;
    }

    public String getHandoverWeight() {
        return handoverWeight;
    }

    public void setAirWorkId(String airWorkId) {
        this.airWorkId = airWorkId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public void setCvyName(String cvyName) {
        this.cvyName = cvyName;
    }

    public void setDepartPlanArriveDateTm(String departPlanArriveDateTm) {
        this.departPlanArriveDateTm = departPlanArriveDateTm;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setHandoverId(String handoverId) {
        this.handoverId = handoverId;
    }

    public void setHandoverPiece(String handoverPiece) {
        this.handoverPiece = handoverPiece;
    }

    /**
     * Takes a primitive int, so passing a null Integer, e.g.
     * setHandoverState(handoverInfo.getHandoverState()) on an unset HandoverInfo, throws
     * NullPointerException before this method runs.
     */
    public void setHandoverState(int handoverState) {
        this.handoverState = handoverState;
    }

    public void setHandoverWeight(String handoverWeight) {
        this.handoverWeight = handoverWeight;
    }
}
