package com.sf.pick.bean;

/**
 * One pick goods type: the name shown and the value sent as getBillType.
 */
public class PickGoodsTypeBean {
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
