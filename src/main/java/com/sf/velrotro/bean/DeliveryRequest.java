/*
 * Carries one delivery operation: an operateType code, the driver-and-car assignments in
 * assignInfo, and the document list in welleZoDtoList.
 */
package com.sf.velrotro.bean;

import java.util.List;

public class DeliveryRequest {
    /** 0创建 1解绑 **/
    public int operateType;
    public List<DeliveryDriverCarBean> assignInfo;
    /** 单据列表 **/
    public List<WelleZoBean> welleZoDtoList;

    public List<DeliveryDriverCarBean> getAssignInfo() {
        return assignInfo;
    }

    public int getOperateType() {
        return operateType;
    }

    public List<WelleZoBean> getWelleZoDtoList() {
        return welleZoDtoList;
    }

    public void setAssignInfo(List<DeliveryDriverCarBean> assignInfo) {
        this.assignInfo = assignInfo;
    }

    /**
     * Stores any int; values other than the documented 0 and 1 are not rejected here, and a
     * request whose type is never set keeps 0.
     */
    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setWelleZoDtoList(List<WelleZoBean> welleZoDtoList) {
        this.welleZoDtoList = welleZoDtoList;
    }
}
