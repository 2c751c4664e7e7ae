/*
 * Holds one exception record as a flat set of values, each kept in a public field that also has a
 * matching getter and setter, so a value written one way can be read back the other way. No method
 * computes, validates or converts anything: each getter returns the field's current value and each
 * setter overwrites it. Several fields are typed Object, so what they hold is whatever was last
 * stored. Because the class is Serializable, instances can go through Java object streams, but
 * only while every Object-typed field holds a serializable value or null.
 */
package com.sf.pick.bean;

import java.io.Serializable;

public class ExceptionInfo implements Serializable {

    /**
     * Typed Object rather than a number, so it may hold any value, including null. A caller
     * reading it must check the runtime type before casting, since nothing here converts it.
     */
    public Object actualDeductionWeight;
    public String afterPull;
    public String appRemark;
    public String applicableScheduledDays;
    public String arriveCityCode;
    /**
     * Unlike createdTm and modifiedTm, which are Strings, this time value is an Object, so its
     * form depends entirely on what was stored.
     */
    public Object arriveTm;
    public Object atpExceptionId;
    public Object atpTimeStamp;
    /**
     * A primitive int, so an instance whose field was never set reads 0, and that cannot be told
     * apart from an explicit 0.
     */
    public int businessType;
    public long capacityId;
    public String capacityName;
    public String createdEmpCode;
    public String createdTm;
    /**
     * Declared int while exceptionWeight is double, so a fractional value cannot be kept here. A
     * caller assigning from a double must cast, which truncates toward zero: 2.7 becomes 2.
     */
    public int deductWeight;
    public String departCityCode;
    public Object departTm;
    public int exceptionCount;
    public Object exceptionDeliverly;
    /**
     * A String, so no date format is enforced; whatever text is stored is returned unchanged.
     */
    public String exceptionDt;
    /**
     * A long, so values beyond the int range fit. It defaults to 0L when unset.
     */
    public long exceptionId;
    public int exceptionReasonId;
    public int exceptionTypeId;
    public double exceptionWeight;
    public int expType;
    public Object flag;
    public Object isAtpTranTask;
    public Object isSuppExp;
    public String leadToResult;
    public int leadToResultId;
    public String mainNumber;
    public String modifiedEmpCode;
    public String modifiedExceptionTicket;
    public String modifiedTm;
    /**
     * pageNum and pageSize are Object-typed and stored alongside the exception data; no method
     * here interprets them.
     */
    public Object pageNum;
    public Object pageSize;
    public int processResult;
    public String reasonName;
    public String remark;
    public String resultName;
    public Object returnChargeWeight;
    /**
     * sendGetbillId is an int while sonSendGetbillId is an Object, so comparing the two needs a
     * cast or a conversion by the caller.
     */
    public int sendGetbillId;
    public Object sonSendGetbillId;
    public String source;
    /**
     * Any int can be stored, because no range of states is enforced; an unset record reads 0.
     */
    public int state;
    /**
     * Three separate long fields with no link between them. Setting one leaves the other two
     * unchanged, and each defaults to 0L.
     */
    public long supplierId;
    public long supplierId2;
    public long supplierId3;
    public String synchronizedTime;
    public Object tranferDate;
    public Object type;
    public String typeName;
    public String userName;
    public Object version;

    /**
     * Returns the stored reference itself, so a mutable object placed here can be changed by
     * anyone else who holds it.
     */
    public Object getActualDeductionWeight() {
        return actualDeductionWeight;
    }

    /**
     * Stores the argument as given, null included, with no check of its type.
     */
    public void setActualDeductionWeight(Object actualDeductionWeight) {
        this.actualDeductionWeight = actualDeductionWeight;
    }

    public String getAfterPull() {
        return afterPull;
    }

    public void setAfterPull(String afterPull) {
        this.afterPull = afterPull;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public String getApplicableScheduledDays() {
        return applicableScheduledDays;
    }

    public void setApplicableScheduledDays(String applicableScheduledDays) {
        this.applicableScheduledDays = applicableScheduledDays;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public Object getArriveTm() {
        return arriveTm;
    }

    public void setArriveTm(Object arriveTm) {
        this.arriveTm = arriveTm;
    }

    public Object getAtpExceptionId() {
        return atpExceptionId;
    }

    public void setAtpExceptionId(Object atpExceptionId) {
        this.atpExceptionId = atpExceptionId;
    }

    public Object getAtpTimeStamp() {
        return atpTimeStamp;
    }

    public void setAtpTimeStamp(Object atpTimeStamp) {
        this.atpTimeStamp = atpTimeStamp;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getCapacityId() {
        return capacityId;
    }

    public void setCapacityId(long capacityId) {
        this.capacityId = capacityId;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public int getDeductWeight() {
        return deductWeight;
    }

    public void setDeductWeight(int deductWeight) {
        this.deductWeight = deductWeight;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public Object getDepartTm() {
        return departTm;
    }

    public void setDepartTm(Object departTm) {
        this.departTm = departTm;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public void setExceptionCount(int exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    public Object getExceptionDeliverly() {
        return exceptionDeliverly;
    }

    public void setExceptionDeliverly(Object exceptionDeliverly) {
        this.exceptionDeliverly = exceptionDeliverly;
    }

    public String getExceptionDt() {
        return exceptionDt;
    }

    public void setExceptionDt(String exceptionDt) {
        this.exceptionDt = exceptionDt;
    }

    public long getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(long exceptionId) {
        this.exceptionId = exceptionId;
    }

    public int getExceptionReasonId() {
        return exceptionReasonId;
    }

    public void setExceptionReasonId(int exceptionReasonId) {
        this.exceptionReasonId = exceptionReasonId;
    }

    public int getExceptionTypeId() {
        return exceptionTypeId;
    }

    public void setExceptionTypeId(int exceptionTypeId) {
        this.exceptionTypeId = exceptionTypeId;
    }

    /**
     * Returns the double exactly as stored, with no rounding: 1.25 reads back as 1.25.
     */
    public double getExceptionWeight() {
        return exceptionWeight;
    }

    /**
     * Accepts any double, including negative values and NaN, because nothing is checked before
     * storing.
     */
    public void setExceptionWeight(double exceptionWeight) {
        this.exceptionWeight = exceptionWeight;
    }

    public int getExpType() {
        return expType;
    }

    public void setExpType(int expType) {
        this.expType = expType;
    }

    public Object getFlag() {
        return flag;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public Object getIsAtpTranTask() {
        return isAtpTranTask;
    }

    public void setIsAtpTranTask(Object isAtpTranTask) {
        this.isAtpTranTask = isAtpTranTask;
    }

    public Object getIsSuppExp() {
        return isSuppExp;
    }

    public void setIsSuppExp(Object isSuppExp) {
        this.isSuppExp = isSuppExp;
    }

    public String getLeadToResult() {
        return leadToResult;
    }

    public void setLeadToResult(String leadToResult) {
        this.leadToResult = leadToResult;
    }

    public int getLeadToResultId() {
        return leadToResultId;
    }

    public void setLeadToResultId(int leadToResultId) {
        this.leadToResultId = leadToResultId;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public String getModifiedExceptionTicket() {
        return modifiedExceptionTicket;
    }

    public void setModifiedExceptionTicket(String modifiedExceptionTicket) {
        this.modifiedExceptionTicket = modifiedExceptionTicket;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public Object getPageNum() {
        return pageNum;
    }

    public void setPageNum(Object pageNum) {
        this.pageNum = pageNum;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public int getProcessResult() {
        return processResult;
    }

    public void setProcessResult(int processResult) {
        this.processResult = processResult;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public Object getReturnChargeWeight() {
        return returnChargeWeight;
    }

    public void setReturnChargeWeight(Object returnChargeWeight) {
        this.returnChargeWeight = returnChargeWeight;
    }

    public int getSendGetbillId() {
        return sendGetbillId;
    }

    public void setSendGetbillId(int sendGetbillId) {
        this.sendGetbillId = sendGetbillId;
    }

    public Object getSonSendGetbillId() {
        return sonSendGetbillId;
    }

    public void setSonSendGetbillId(Object sonSendGetbillId) {
        this.sonSendGetbillId = sonSendGetbillId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getState() {
        return state;
    }

    /**
     * No validation, so the int passed in replaces the previous state outright.
     */
    public void setState(int state) {
        this.state = state;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public long getSupplierId2() {
        return supplierId2;
    }

    public void setSupplierId2(long supplierId2) {
        this.supplierId2 = supplierId2;
    }

    public long getSupplierId3() {
        return supplierId3;
    }

    public void setSupplierId3(long supplierId3) {
        this.supplierId3 = supplierId3;
    }

    public String getSynchronizedTime() {
        return synchronizedTime;
    }

    public void setSynchronizedTime(String synchronizedTime) {
        this.synchronizedTime = synchronizedTime;
    }

    public Object getTranferDate() {
        return tranferDate;
    }

    public void setTranferDate(Object tranferDate) {
        this.tranferDate = tranferDate;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * version is Object-typed, so any comparison between two versions has to be done by the caller
     * after casting.
     */
    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }
}
