/*
 * Holds one row of pick-goods data as public fields, each with a getter and setter that only read
 * or overwrite it. Several values come in pairs, an int or Integer field next to a String field
 * with a "Str" suffix, and no code here keeps the two in step, so setting one leaves the other as
 * it was. Fields whose names begin with "get" produce accessors named getGet…, which is the name a
 * caller must use for them.
 */
package com.sf.pick.bean;

import java.io.Serializable;

public class PickGoodsBean implements Serializable {
	/**
	 * Boxed Integer, unlike the other int fields, so it can be null. Assigning its getter's result
	 * to an int while it is null throws NullPointerException on unboxing.
	 */
	public Integer acpsState	;
	/**
	 * Set independently of acpsState; changing one does not update the other.
	 */
	public String acpsStateStr	;
	public String actualArriveTmStr2;
	public String arriveCityCode;
	public String arriveCityName;
	public String batchPickupDt;
	public String capacityName	;
	/**
	 * chargeWeight, sendWeight and settleWeight are separate doubles with no relation computed
	 * between them here.
	 */
	public double chargeWeight	;
	public String delayRemark	;
	public String departCityCode;
	public String departCityName	;
	/**
	 * Because this field's name starts with "get", its accessors become getGetBillCount and
	 * setGetBillCount.
	 */
	public int getBillCount	;
	public int getBillId	;
	/**
	 * Typed Object while the matching getBillTypeStr is a String, so callers must cast before
	 * using it as anything specific.
	 */
	public Object getBillType	;
	public String getBillTypeStr	;
	public double getBillWeight	;
	public int hasExpt	;
	public String hasExptStr	;
	public int isCheck	;
	public String isCheckStr	;
	/**
	 * A String rather than a boolean, so any text may be stored and nothing here restricts it to
	 * particular values.
	 */
	public String isInputDelay	;
	public String isInputDelayStr	;
	public String mainNumber	;
	public String mainNumberPicPath	;
	public String modifiedTm	;
	public String planArriveTm	;
	public String proxyRemark	;
	public String recordTime	;
	public String rejectRemark	;
	public String rejectRemarkStr	;
	public String remark	;
	public int sendCount	;
	public String sendId	;
	public double sendWeight	;
	public double settleWeight	;
	public int state	;
	public String stateStr	;
	/**
	 * Typed Object, so any value or null can be stored, and its shape depends on whoever sets it.
	 */
	public Object supplier	;
	public String taskId	;
	public String transportState	;
	/**
	 * A primitive int defaulting to 0, unlike the Object-typed version field in ExceptionInfo.
	 */
	public int version	;


	/**
	 * May return null, for example on a freshly created instance.
	 */
	public Integer getAcpsState() {
		return acpsState;
	}

	public void setAcpsState(Integer acpsState) {
		this.acpsState = acpsState;
	}

	public String getAcpsStateStr() {
		return acpsStateStr;
	}

	public void setAcpsStateStr(String acpsStateStr) {
		this.acpsStateStr = acpsStateStr;
	}

	public String getActualArriveTmStr2() {
		return actualArriveTmStr2;
	}

	public void setActualArriveTmStr2(String actualArriveTmStr2) {
		this.actualArriveTmStr2 = actualArriveTmStr2;
	}

	public String getArriveCityCode() {
		return arriveCityCode;
	}

	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}

	public String getArriveCityName() {
		return arriveCityName;
	}

	public void setArriveCityName(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}

	public String getBatchPickupDt() {
		return batchPickupDt;
	}

	public void setBatchPickupDt(String batchPickupDt) {
		this.batchPickupDt = batchPickupDt;
	}

	public String getCapacityName() {
		return capacityName;
	}

	public void setCapacityName(String capacityName) {
		this.capacityName = capacityName;
	}

	public double getChargeWeight() {
		return chargeWeight;
	}

	public void setChargeWeight(double chargeWeight) {
		this.chargeWeight = chargeWeight;
	}

	public String getDelayRemark() {
		return delayRemark;
	}

	public void setDelayRemark(String delayRemark) {
		this.delayRemark = delayRemark;
	}

	public String getDepartCityCode() {
		return departCityCode;
	}

	public void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
	}

	public String getDepartCityName() {
		return departCityName;
	}

	public void setDepartCityName(String departCityName) {
		this.departCityName = departCityName;
	}

	/**
	 * The doubled "Get" follows from the field name getBillCount plus the usual get prefix.
	 */
	public int getGetBillCount() {
		return getBillCount;
	}

	public void setGetBillCount(int getBillCount) {
		this.getBillCount = getBillCount;
	}

	public int getGetBillId() {
		return getBillId;
	}

	public void setGetBillId(int getBillId) {
		this.getBillId = getBillId;
	}

	/**
	 * Returns the stored Object unchanged; no type conversion takes place.
	 */
	public Object getGetBillType() {
		return getBillType;
	}

	public void setGetBillType(Object getBillType) {
		this.getBillType = getBillType;
	}

	public String getGetBillTypeStr() {
		return getBillTypeStr;
	}

	public void setGetBillTypeStr(String getBillTypeStr) {
		this.getBillTypeStr = getBillTypeStr;
	}

	public double getGetBillWeight() {
		return getBillWeight;
	}

	public void setGetBillWeight(double getBillWeight) {
		this.getBillWeight = getBillWeight;
	}

	public int getHasExpt() {
		return hasExpt;
	}

	public void setHasExpt(int hasExpt) {
		this.hasExpt = hasExpt;
	}

	public String getHasExptStr() {
		return hasExptStr;
	}

	public void setHasExptStr(String hasExptStr) {
		this.hasExptStr = hasExptStr;
	}

	public int getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(int isCheck) {
		this.isCheck = isCheck;
	}

	public String getIsCheckStr() {
		return isCheckStr;
	}

	public void setIsCheckStr(String isCheckStr) {
		this.isCheckStr = isCheckStr;
	}

	public String getIsInputDelay() {
		return isInputDelay;
	}

	public void setIsInputDelay(String isInputDelay) {
		this.isInputDelay = isInputDelay;
	}

	public String getIsInputDelayStr() {
		return isInputDelayStr;
	}

	public void setIsInputDelayStr(String isInputDelayStr) {
		this.isInputDelayStr = isInputDelayStr;
	}

	public String getMainNumber() {
		return mainNumber;
	}

	public void setMainNumber(String mainNumber) {
		this.mainNumber = mainNumber;
	}

	public String getMainNumberPicPath() {
		return mainNumberPicPath;
	}

	public void setMainNumberPicPath(String mainNumberPicPath) {
		this.mainNumberPicPath = mainNumberPicPath;
	}

	public String getModifiedTm() {
		return modifiedTm;
	}

	public void setModifiedTm(String modifiedTm) {
		this.modifiedTm = modifiedTm;
	}

	public String getPlanArriveTm() {
		return planArriveTm;
	}

	public void setPlanArriveTm(String planArriveTm) {
		this.planArriveTm = planArriveTm;
	}

	public String getProxyRemark() {
		return proxyRemark;
	}

	public void setProxyRemark(String proxyRemark) {
		this.proxyRemark = proxyRemark;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public String getRejectRemark() {
		return rejectRemark;
	}

	public void setRejectRemark(String rejectRemark) {
		this.rejectRemark = rejectRemark;
	}

	public String getRejectRemarkStr() {
		return rejectRemarkStr;
	}

	public void setRejectRemarkStr(String rejectRemarkStr) {
		this.rejectRemarkStr = rejectRemarkStr;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSendCount() {
		return sendCount;
	}

	public void setSendCount(int sendCount) {
		this.sendCount = sendCount;
	}

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public double getSendWeight() {
		return sendWeight;
	}

	public void setSendWeight(double sendWeight) {
		this.sendWeight = sendWeight;
	}

	public double getSettleWeight() {
		return settleWeight;
	}

	public void setSettleWeight(double settleWeight) {
		this.settleWeight = settleWeight;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStateStr() {
		return stateStr;
	}

	public void setStateStr(String stateStr) {
		this.stateStr = stateStr;
	}

	public Object getSupplier() {
		return supplier;
	}

	public void setSupplier(Object supplier) {
		this.supplier = supplier;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTransportState() {
		return transportState;
	}

	public void setTransportState(String transportState) {
		this.transportState = transportState;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Overwrites the int without comparing it to the previous value.
	 */
	public void setVersion(int version) {
		this.version = version;
	}


}
