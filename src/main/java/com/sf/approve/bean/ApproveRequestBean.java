/*
 * Carries one approval submission: the booking id, the main number, the modifier code, the planned
 * and replied amounts, and a supplier remark. Access goes through public fields or the matching
 * getters and setters.
 */
package com.sf.approve.bean;

/**
 * @Description :运力审批请求bean
 */
public class ApproveRequestBean  {

    /**
     * 运力预订id
     */
    public String bookingId;
    /**
     *主单号
     */
    public String mainNumber;
    /**
     *修改人id
     */
    public String createdEmpCode;
    public String source;
    /**
     *供货商回复实际订舱量
     */
    public int replyAmount;
    /**
     *供货商回复备注
     */
    public String supplierRemark;
    /**
     *计划订舱量
     */
    public int bookingAmount;
    public String pmCode;

    /**
     * The amounts are primitive ints and default to 0. An amount that was never set cannot be told
     * apart from an explicit zero.
     */
    public int getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    public String getPmCode() {
        return pmCode;
    }

    public int getReplyAmount() {
        return replyAmount;
    }

    public String getSource() {
        return source;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    public void setBookingAmount(int bookingAmount) {
        this.bookingAmount = bookingAmount;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }

    public void setPmCode(String pmCode) {
        this.pmCode = pmCode;
    }

    /**
     * The parameter is a primitive int, so a null Integer passed here throws NullPointerException
     * during unboxing.
     */
    public void setReplyAmount(int replyAmount) {
        this.replyAmount = replyAmount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The remark is stored as given. Null is kept as null.
     */
    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }
}
