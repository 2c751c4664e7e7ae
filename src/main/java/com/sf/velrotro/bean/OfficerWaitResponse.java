package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of OfficerWaitBean rows and the total count the server holds.
 */
public class OfficerWaitResponse {
    public List<OfficerWaitBean> list;
    public int total;

    public List<OfficerWaitBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
