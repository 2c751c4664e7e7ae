package com.sf.pick.bean;

import java.util.List;

/**
 * One page of pick tasks and the number of tasks the query matched.
 */
public class PickResponse {
    public List<PickGoodsBean> list;
    public int total;

    public List<PickGoodsBean> getList() {
        return list;
    }
}
