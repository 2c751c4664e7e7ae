package com.sf.delivery.bean;

import java.util.List;

/**
 * The paged result of a list query: its rows and the total count.
 */
public class ExceptionResponse {

    public int total;
    public List<ExceptionInfo> list;

    public List<ExceptionInfo> getList() {
        return list;
    }

}
