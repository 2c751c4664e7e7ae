/*
 * Carries a single isInputDelay String, with the same field name and type as in PickGoodsBean.
 */
package com.sf.pick.bean;

public class PickModifyResponse {

    public String isInputDelay;

    public String getIsInputDelay() {
        return isInputDelay;
    }

    public void setIsInputDelay(String isInputDelay) {
        this.isInputDelay = isInputDelay;
    }
}
