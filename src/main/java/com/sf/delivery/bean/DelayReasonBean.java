/*
 * Pairs a delay reason text with a checked flag, reachable as public fields or through accessors.
 */
package com.sf.delivery.bean;

public class DelayReasonBean {
    public String delayReason;
    public boolean isChecked;
    /**
     * Only the text is set here; the flag starts false.
     */
    public DelayReasonBean(String content){
        delayReason = content;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }
}
