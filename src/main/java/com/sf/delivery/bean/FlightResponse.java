package com.sf.delivery.bean;

import java.util.List;

/**
 * The paged result of a list query: its rows and the total count.
 */
public class FlightResponse {

    public int total;
    public List<FlightBean> list;

    public List<FlightBean> getList() {
        return list;
    }

}
