package com.sf.maintain.bean;

import java.util.List;

/**
 * One page of cabins from findPage: the rows and the count of all that match.
 */
public class MaintainListResponse {
    public List<ShipMaintainBean> list;
    public int total;
}
