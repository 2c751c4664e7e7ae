/*
 * Packs a task number, a shortId and an operation type code into one request object, filled by its
 * three-argument constructor and adjustable through setters.
 */
package com.sf.velrotro.bean;

public class StartTaskRequest {

    /**
     * 任务编号
     */
    public String assignId;

    /**
     * 短链
     */
    public String shortId;

    /**
     * 0：始发起运（发出）
     * 1：运输途中（到达）
     * 2：配载（发出）
     * 3：到达场站直接离场（到达）
     * 4：到达场站等待离场（到达）
     * 5：取消
     *
     */
    public Integer operateType;

    /**
     * Stores the three arguments as given; operateType is not checked against the listed codes and
     * may be null.
     */
    public StartTaskRequest(String assignId, String shortId, Integer operateType) {
        this.assignId = assignId;
        this.shortId = shortId;
        this.operateType = operateType;
    }

    public String getAssignId() {
        return assignId;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public String getShortId() {
        return shortId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }
}
