package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of OfficerWaitCapacityBean rows and the total count the server holds.
 */
public class OfficerWaitCapacityResponse {
    public List<OfficerWaitCapacityBean> list;
    public int total;

    public List<OfficerWaitCapacityBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
