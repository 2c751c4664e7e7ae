package com.sf.delivery.bean;

import java.util.List;

/**
 * The paged result of a list query: its rows and the total count.
 */
public class DeliveryResponse {

    public int total;
    public List<DeliveryGoodsBean> list;

    public List<DeliveryGoodsBean> getList() {
        return list;
    }

}
