package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of OfficerAlreadyBean rows and the total count the server holds.
 */
public class OfficerAlreadyResponse {
    public List<OfficerAlreadyBean> list;
    public int total;

    public List<OfficerAlreadyBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
