/*
 * Holds one exception record as a Serializable bag of public fields, each also reachable through a
 * plain getter, and all but one through a setter; no method validates, converts or derives
 * anything. Callers may write fields directly or via setters, and both paths reach the same
 * storage. Fields typed Object accept any value, so readers must cast. Numeric primitives default
 * to 0, while String and Object fields default to null.
 */
package com.sf.delivery.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written with the old shape then fail to deserialize
 * with an InvalidClassException.
 */
public class ExceptionInfo implements Serializable {

    /**
     * Object-typed fields such as this one take whatever the caller stores; for serialization to
     * succeed the stored value must itself be Serializable, or writing the record throws
     * NotSerializableException.
     */
    public Object flag;
    public Object type;
    /**
     * Paging values sit in the same record as the exception data; being Object, they stay null
     * until set, unlike the int fields below.
     */
    public Object pageNum;
    public Object pageSize;
    /**
     * An int here against an Object for sonSendGetbillId: an unset sendGetbillId reads as 0, while
     * an unset sonSendGetbillId reads as null.
     */
    public int sendGetbillId;
    public Object sonSendGetbillId;
    public String mainNumber;
    public int businessType;
    /**
     * Counts and codes stored as int cannot tell unset from zero; a getter returning 0 may mean
     * either.
     */
    public int exceptionCount;
    public int processResult;
    public int exceptionTypeId;
    public String typeName;
    public Object exceptionDeliverly;
    public int exceptionReasonId;
    public String reasonName;
    public int leadToResultId;
    public String resultName;
    /**
     * capacityId, supplierId, supplierId2, supplierId3 and exceptionId are long while the other
     * ids are int; a value such as 3000000000 fits these but exceeds the int limit of 2147483647.
     */
    public long capacityId;
    public String capacityName;
    public int expType;
    /**
     * A double keeps fractional weights, while deductWeight below is an int, so a caller storing
     * 12.5 there must cast and gets 12 after truncation.
     */
    public double exceptionWeight;
    public int deductWeight;
    public Object actualDeductionWeight;
    public Object returnChargeWeight;
    /**
     * Arrival and departure times are Object while createdTm, modifiedTm and exceptionDt are
     * String; nothing here parses or compares times, so their format is up to the caller.
     */
    public Object arriveTm;
    public Object departTm;
    public long supplierId;
    public long supplierId2;
    public long supplierId3;
    public String userName;
    public String departCityCode;
    public String arriveCityCode;
    public int state;
    /**
     * tranferMainNumber has a getter but no setter; it can be written only by direct assignment,
     * since the field is public.
     */
    public String tranferMainNumber;
    public String tranferDate;
    public String exceptionDt;
    public Object atpExceptionId;
    public String source;
    public Object version;
    public Object atpTimeStamp;
    public String createdEmpCode;
    public String createdTm;
    public String modifiedEmpCode;
    public String modifiedTm;
    public String synchronizedTime;
    public String remark;
    public Object isAtpTranTask;
    public long exceptionId;
    public Object isSuppExp;
    public String afterPull;
    public String leadToResult;
    public String appRemark;
    public String modifiedExceptionTicket;
    public String applicableScheduledDays;

    /**
     * Getters return the stored value as is; for Object fields that is the same reference, so
     * changing a mutable returned object changes this record too.
     */
    public Object getActualDeductionWeight() {
        return actualDeductionWeight;
    }

    public String getAfterPull() {
        return afterPull;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public String getApplicableScheduledDays() {
        return applicableScheduledDays;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public Object getArriveTm() {
        return arriveTm;
    }

    public Object getAtpExceptionId() {
        return atpExceptionId;
    }

    public Object getAtpTimeStamp() {
        return atpTimeStamp;
    }

    public int getBusinessType() {
        return businessType;
    }

    public long getCapacityId() {
        return capacityId;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public int getDeductWeight() {
        return deductWeight;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public Object getDepartTm() {
        return departTm;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public Object getExceptionDeliverly() {
        return exceptionDeliverly;
    }

    public String getExceptionDt() {
        return exceptionDt;
    }

    /**
     * Returns a long, unlike getExceptionTypeId and getExceptionReasonId, which return int.
     */
    public long getExceptionId() {
        return exceptionId;
    }

    public int getExceptionReasonId() {
        return exceptionReasonId;
    }

    public int getExceptionTypeId() {
        return exceptionTypeId;
    }

    public double getExceptionWeight() {
        return exceptionWeight;
    }

    public int getExpType() {
        return expType;
    }

    public Object getFlag() {
        return flag;
    }

    public Object getIsAtpTranTask() {
        return isAtpTranTask;
    }

    public Object getIsSuppExp() {
        return isSuppExp;
    }

    public String getLeadToResult() {
        return leadToResult;
    }

    public int getLeadToResultId() {
        return leadToResultId;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public String getModifiedExceptionTicket() {
        return modifiedExceptionTicket;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public Object getPageNum() {
        return pageNum;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public int getProcessResult() {
        return processResult;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getRemark() {
        return remark;
    }

    public String getResultName() {
        return resultName;
    }

    public Object getReturnChargeWeight() {
        return returnChargeWeight;
    }

    public int getSendGetbillId() {
        return sendGetbillId;
    }

    public Object getSonSendGetbillId() {
        return sonSendGetbillId;
    }

    public String getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public long getSupplierId2() {
        return supplierId2;
    }

    public long getSupplierId3() {
        return supplierId3;
    }

    public String getSynchronizedTime() {
        return synchronizedTime;
    }

    public String getTranferDate() {
        return tranferDate;
    }

    public String getTranferMainNumber() {
        return tranferMainNumber;
    }

    public Object getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public Object getVersion() {
        return version;
    }

    /**
     * Setters overwrite the field with no checks; null, negative or repeated values are stored
     * unchanged, and the last write wins.
     */
    public void setActualDeductionWeight(Object actualDeductionWeight) {
        this.actualDeductionWeight = actualDeductionWeight;
    }

    public void setAfterPull(String afterPull) {
        this.afterPull = afterPull;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public void setApplicableScheduledDays(String applicableScheduledDays) {
        this.applicableScheduledDays = applicableScheduledDays;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public void setArriveTm(Object arriveTm) {
        this.arriveTm = arriveTm;
    }

    public void setAtpExceptionId(Object atpExceptionId) {
        this.atpExceptionId = atpExceptionId;
    }

    public void setAtpTimeStamp(Object atpTimeStamp) {
        this.atpTimeStamp = atpTimeStamp;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCapacityId(long capacityId) {
        this.capacityId = capacityId;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setDeductWeight(int deductWeight) {
        this.deductWeight = deductWeight;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDepartTm(Object departTm) {
        this.departTm = departTm;
    }

    public void setExceptionCount(int exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    public void setExceptionDeliverly(Object exceptionDeliverly) {
        this.exceptionDeliverly = exceptionDeliverly;
    }

    public void setExceptionDt(String exceptionDt) {
        this.exceptionDt = exceptionDt;
    }

    public void setExceptionId(long exceptionId) {
        this.exceptionId = exceptionId;
    }

    public void setExceptionReasonId(int exceptionReasonId) {
        this.exceptionReasonId = exceptionReasonId;
    }

    public void setExceptionTypeId(int exceptionTypeId) {
        this.exceptionTypeId = exceptionTypeId;
    }

    public void setExceptionWeight(double exceptionWeight) {
        this.exceptionWeight = exceptionWeight;
    }

    public void setExpType(int expType) {
        this.expType = expType;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setIsAtpTranTask(Object isAtpTranTask) {
        this.isAtpTranTask = isAtpTranTask;
    }

    public void setIsSuppExp(Object isSuppExp) {
        this.isSuppExp = isSuppExp;
    }

    public void setLeadToResult(String leadToResult) {
        this.leadToResult = leadToResult;
    }

    public void setLeadToResultId(int leadToResultId) {
        this.leadToResultId = leadToResultId;
    }

    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public void setModifiedExceptionTicket(String modifiedExceptionTicket) {
        this.modifiedExceptionTicket = modifiedExceptionTicket;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public void setPageNum(Object pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public void setProcessResult(int processResult) {
        this.processResult = processResult;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public void setReturnChargeWeight(Object returnChargeWeight) {
        this.returnChargeWeight = returnChargeWeight;
    }

    public void setSendGetbillId(int sendGetbillId) {
        this.sendGetbillId = sendGetbillId;
    }

    /**
     * Takes Object, so a caller may store a Long, a String or any other type here; the matching
     * getter returns it uncast, and readers must know which type was stored.
     */
    public void setSonSendGetbillId(Object sonSendGetbillId) {
        this.sonSendGetbillId = sonSendGetbillId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierId2(long supplierId2) {
        this.supplierId2 = supplierId2;
    }

    public void setSupplierId3(long supplierId3) {
        this.supplierId3 = supplierId3;
    }

    public void setSynchronizedTime(String synchronizedTime) {
        this.synchronizedTime = synchronizedTime;
    }

    /**
     * Of the tranfer pair, only the date has a setter; the main number is set through the public
     * field.
     */
    public void setTranferDate(String tranferDate) {
        this.tranferDate = tranferDate;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Like the other Object fields, version keeps the caller's object by reference rather than a
     * copy.
     */
    public void setVersion(Object version) {
        this.version = version;
    }
}
