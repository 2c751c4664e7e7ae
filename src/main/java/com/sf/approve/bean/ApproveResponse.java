/*
 * Holds the reply to an approval call: an int code, which is 0 until set, and the booking id it
 * refers to.
 */
package com.sf.approve.bean;

/**
 * @Description :运力审批响应
 */
public class ApproveResponse {
    public int code;
    public String bookingId;
    public String getBookingId() {
        return bookingId;
    }

    public int getCode() {
        return code;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
