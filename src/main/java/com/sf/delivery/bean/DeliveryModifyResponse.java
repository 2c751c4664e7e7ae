/*
 * Wraps one String field, isInputDelay, readable and writable directly or through its getter and
 * setter.
 */
package com.sf.delivery.bean;

public class DeliveryModifyResponse {

    public String isInputDelay;  //是否进港延误

    public String getIsInputDelay() {
        return isInputDelay;
    }

    public void setIsInputDelay(String isInputDelay) {
        this.isInputDelay = isInputDelay;
    }

}
