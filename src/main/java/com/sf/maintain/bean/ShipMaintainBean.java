/*
 * Holds one cabin-space maintenance record: route cities, validity dates, cabin and capacity
 * identifiers, supplier and department data, schedule and cargo fields, approval state and audit
 * fields. Every field is public, and each getter or setter below only reads or writes its own
 * field with no checks, so direct field access and the accessors are interchangeable. The class is
 * Serializable so the reject tab can put a record into an Intent extra for the detail screen. The
 * only constructor sets seven route and cabin fields; every other field starts at Java's default,
 * 0 for numbers and null for references.
 */
package com.sf.maintain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, including the objects held by the two List<?> fields, so
 * those list elements must also be serializable for the Intent extra to be written.
 */
public class ShipMaintainBean implements Serializable {
    /**
     * Not set by the constructor, so it reads 0 until setResourceInfoId or a direct write fills
     * it.
     */
    public long resourceInfoId; //资源id
    public long contractId; //合作协议id
    public long deptId; //部门id
    public String deptCode; //部门code
    public String deptName; //部门名称

    /**
     * Three supplier slots are kept side by side; each id and name pair is written independently,
     * and nothing here keeps a name in step with its id.
     */
    public long supplierId; //供应商id
    public String supplierName; //供应商名称
    public long supplierId2; //供应商id2
    public String supplierName2; //供应商名称2
    /**
     * Unlike supplierId and supplierId2, this id is an int, so a long id must be cast to fit, and
     * the cast keeps only the low 32 bits: 4294967297L becomes 1.
     */
    public int supplierId3; //供应商id3
    public String supplierName3; //供应商名称3

    /**
     * City codes and names are separate fields; the constructor sets only the two codes, so both
     * names stay null until set.
     */
    public String departCityCode; //出发城市代码
    public String departCityName; //出发城市名称
    public String arriveCityCode; //到达城市代码
    public String arriveCityName; //到达城市名称
    /**
     * Validity dates are kept as strings in whatever format the sender uses; nothing here parses
     * or compares them, so any pair of values is accepted as given.
     */
    public String effectiveDate; //生效日期
    public String expirationDate; //失效日期

    /**
     * The field is a long, but the constructor takes an int and widens it, while setCabinId takes
     * a long; cabinIdStr is a separate string that is not derived from this value.
     */
    public long cabinId; //舱位id
    public String capacityName; //运力名称
    public String cabinIdStr; //舱位id字符串
    public String capKey; //运力key

    public String planeType; //机型
    /**
     * The setters store the list reference they are given and the getters return that same object,
     * so changes made through either reference show up in the bean.
     */
    public List<?> planeTypeAll; //机型集合
    public String exeScheduledDays; //执行班期
    public String scheduledDays; //班期
    /**
     * Nullable and null until set; setCheckDay takes a primitive int and boxes it, so the setter
     * cannot put it back to null, and unboxing getCheckDay() into an int before any set throws
     * NullPointerException.
     */
    public Integer checkDay;

    public String cargoTypes; //货物类型
    public String cargoTypesStr;
    public List<?> cargoTypesAll;

    public String createdEmpCode; //创建人工号
    public String createdTm; //创建时间
    public String modifiedEmpCode; //更新人工号
    public String modifiedTm; //更新时间

    public String remark; //备注
    public String synchronizedTime;//同步时间

    /**
     * The three cabin-space counts are independent ints; the bean holds whatever values it is
     * given, with no relation enforced between approved, available and proxy space.
     */
    public int approvedCabinSpace; //核准舱位
    public int avaiableCabinSpace; //可用舱位
    public int proxyCabinSpace; //代理舱位

    /**
     * The numeric code and its text description are set separately and are not derived from each
     * other here.
     */
    public int adjustReason; //调整原因
    public String adjustReasonStr; //调整原因描述


    /**
     * The list tabs request these same codes as strings, "6" on the passed tab and "4" on the
     * rejected tab; a bean whose status was never set holds 0, which is neither.
     */
    public int checkStatus; //审批状态 4:审批拒绝, 6:审批通过
    /**
     * An int flag with a separate text form in isProtocolFlightString; protocolWeight below is a
     * nullable Integer whose setter also takes Integer, so null can be written back to it.
     */
    public int isProtocolFlight; //是否协议内航班
    public String isProtocolFlightString;
    public Integer protocolWeight; //协议重量
    /**
     * Because this field's name begins with get, its accessors are getGetBelongNetworkCode and
     * setGetBelongNetworkCode, and tools that derive property names from accessors see a property
     * named getBelongNetworkCode.
     */
    public String getBelongNetworkCode;
    public String sendBelongNetworkCode;

    public String rejectReason; //驳回原因
    public int isUsed; //是否使用
    public int dataSource; //数据来源
    public String operateTypeStr; //操作类型
    /**
     * These int flags and codes are only stored; nothing in this class interprets their values.
     */
    public int warningFlag;
    public String failReason;
    public int version;

    /**
     * The int cabinId is widened into the long field; all fields not listed here keep their
     * defaults, so names, suppliers and status must be filled in afterwards.
     */
    public ShipMaintainBean(String arriveCityCode, int cabinId, String capacityName, String cargoTypes, String departCityCode, String effectiveDate, String expirationDate) {
        this.arriveCityCode = arriveCityCode;
        this.cabinId = cabinId;
        this.capacityName = capacityName;
        this.cargoTypes = cargoTypes;
        this.departCityCode = departCityCode;
        this.effectiveDate = effectiveDate;
        this.expirationDate = expirationDate;
    }

    public int getAdjustReason() {
        return adjustReason;
    }

    public String getAdjustReasonStr() {
        return adjustReasonStr;
    }

    public int getApprovedCabinSpace() {
        return approvedCabinSpace;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public int getAvaiableCabinSpace() {
        return avaiableCabinSpace;
    }

    public long getCabinId() {
        return cabinId;
    }

    public String getCabinIdStr() {
        return cabinIdStr;
    }

    public String getCapKey() {
        return capKey;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public String getCargoTypes() {
        return cargoTypes;
    }

    public List<?> getCargoTypesAll() {
        return cargoTypesAll;
    }

    public String getCargoTypesStr() {
        return cargoTypesStr;
    }

    /**
     * Returns null when checkDay has never been set.
     */
    public Integer getCheckDay() {
        return checkDay;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public long getContractId() {
        return contractId;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public int getDataSource() {
        return dataSource;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExeScheduledDays() {
        return exeScheduledDays;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGetBelongNetworkCode() {
        return getBelongNetworkCode;
    }

    public int getIsProtocolFlight() {
        return isProtocolFlight;
    }

    public String getIsProtocolFlightString() {
        return isProtocolFlightString;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public String getOperateTypeStr() {
        return operateTypeStr;
    }

    public String getPlaneType() {
        return planeType;
    }

    public List<?> getPlaneTypeAll() {
        return planeTypeAll;
    }

    public Integer getProtocolWeight() {
        return protocolWeight;
    }

    public int getProxyCabinSpace() {
        return proxyCabinSpace;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRemark() {
        return remark;
    }

    public long getResourceInfoId() {
        return resourceInfoId;
    }

    public String getScheduledDays() {
        return scheduledDays;
    }

    public String getSendBelongNetworkCode() {
        return sendBelongNetworkCode;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public long getSupplierId2() {
        return supplierId2;
    }

    public int getSupplierId3() {
        return supplierId3;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierName2() {
        return supplierName2;
    }

    public String getSupplierName3() {
        return supplierName3;
    }

    public String getSynchronizedTime() {
        return synchronizedTime;
    }

    public int getVersion() {
        return version;
    }

    public int getWarningFlag() {
        return warningFlag;
    }

    public void setAdjustReason(int adjustReason) {
        this.adjustReason = adjustReason;
    }

    public void setAdjustReasonStr(String adjustReasonStr) {
        this.adjustReasonStr = adjustReasonStr;
    }

    public void setApprovedCabinSpace(int approvedCabinSpace) {
        this.approvedCabinSpace = approvedCabinSpace;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public void setAvaiableCabinSpace(int avaiableCabinSpace) {
        this.avaiableCabinSpace = avaiableCabinSpace;
    }

    /**
     * Takes a long, so a cabin id beyond the range of the constructor's int parameter can be
     * stored only through this setter or a direct write.
     */
    public void setCabinId(long cabinId) {
        this.cabinId = cabinId;
    }

    public void setCabinIdStr(String cabinIdStr) {
        this.cabinIdStr = cabinIdStr;
    }

    public void setCapKey(String capKey) {
        this.capKey = capKey;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setCargoTypes(String cargoTypes) {
        this.cargoTypes = cargoTypes;
    }

    public void setCargoTypesAll(List<?> cargoTypesAll) {
        this.cargoTypesAll = cargoTypesAll;
    }

    public void setCargoTypesStr(String cargoTypesStr) {
        this.cargoTypesStr = cargoTypesStr;
    }

    /**
     * The int argument is boxed into the Integer field; there is no way to clear it to null
     * through this method.
     */
    public void setCheckDay(int checkDay) {
        this.checkDay = checkDay;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExeScheduledDays(String exeScheduledDays) {
        this.exeScheduledDays = exeScheduledDays;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setGetBelongNetworkCode(String getBelongNetworkCode) {
        this.getBelongNetworkCode = getBelongNetworkCode;
    }

    public void setIsProtocolFlight(int isProtocolFlight) {
        this.isProtocolFlight = isProtocolFlight;
    }

    public void setIsProtocolFlightString(String isProtocolFlightString) {
        this.isProtocolFlightString = isProtocolFlightString;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public void setOperateTypeStr(String operateTypeStr) {
        this.operateTypeStr = operateTypeStr;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setPlaneTypeAll(List<?> planeTypeAll) {
        this.planeTypeAll = planeTypeAll;
    }

    public void setProtocolWeight(Integer protocolWeight) {
        this.protocolWeight = protocolWeight;
    }

    public void setProxyCabinSpace(int proxyCabinSpace) {
        this.proxyCabinSpace = proxyCabinSpace;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourceInfoId(long resourceInfoId) {
        this.resourceInfoId = resourceInfoId;
    }

    public void setScheduledDays(String scheduledDays) {
        this.scheduledDays = scheduledDays;
    }

    public void setSendBelongNetworkCode(String sendBelongNetworkCode) {
        this.sendBelongNetworkCode = sendBelongNetworkCode;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierId2(long supplierId2) {
        this.supplierId2 = supplierId2;
    }

    /**
     * Takes an int, matching the field, so a long supplier id must be narrowed by the caller.
     */
    public void setSupplierId3(int supplierId3) {
        this.supplierId3 = supplierId3;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierName2(String supplierName2) {
        this.supplierName2 = supplierName2;
    }

    public void setSupplierName3(String supplierName3) {
        this.supplierName3 = supplierName3;
    }

    public void setSynchronizedTime(String synchronizedTime) {
        this.synchronizedTime = synchronizedTime;
    }

    /**
     * Only stored; nothing in this class increments or compares the version.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setWarningFlag(int warningFlag) {
        this.warningFlag = warningFlag;
    }
}
