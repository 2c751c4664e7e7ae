package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of CarBean rows and the total count the server holds.
 */
public class CarResponse {
    public List<CarBean> list;
    public int total;

    public List<CarBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
