package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of DriverTaskBean rows and the total count the server holds.
 */
public class DriverTaskResponse {
    public List<DriverTaskBean> list;
    public int total;

    public List<DriverTaskBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
