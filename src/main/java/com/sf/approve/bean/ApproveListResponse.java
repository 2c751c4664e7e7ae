package com.sf.approve.bean;

import java.util.List;

/**
 * One page of bookings from findByPage: the rows and the count of all that match.
 */
public class ApproveListResponse {
    public List<ShipApproveBean> list;
    public int total;
}
