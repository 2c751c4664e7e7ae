package com.sf.velrotro.bean;

import java.util.List;

/**
 * One page of TaskRecordBean rows and the total count the server holds.
 */
public class TaskRecordResponse {
    public List<TaskRecordBean> list;
    public int total;

    public List<TaskRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
