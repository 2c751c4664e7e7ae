package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of DriverDetailBean rows and the total count the server holds.
 */
public class DriverDetailResponse {
    public List<DriverDetailBean> list;
    public int total;

    public List<DriverDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
