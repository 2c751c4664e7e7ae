/*
 * Carries one shortId string, set by the constructor and replaceable afterwards through
 * setShortId.
 */
package com.sf.velrotro.bean;

/**
 * 短链bean
 */
public class WelleZoBean {

    public String shortId;

    public WelleZoBean(String shortId) {
        super();
        this.shortId = shortId;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }
}
