package com.sf.pick.bean;

import java.util.List;

/**
 * One page of a pick task's exceptions.
 */
public class ExceptionResponse {
    public List<ExceptionInfo> list;
    public int total;

    public List<ExceptionInfo> getList() {
        return list;
    }
}
