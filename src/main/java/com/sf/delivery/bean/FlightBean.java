/*
 * Holds one record of flight and capacity attributes as a mutable, serializable data holder that
 * only stores and returns values. Each value lives in a public field that also has a matching
 * getter and setter. Writing the field directly and calling the setter change the same storage, so
 * either route sees what the other wrote. Nothing is computed, validated or cross-checked, and
 * related values such as the numbered supplier fields or the capacity name fields are kept
 * independently. An instance starts either from the no-argument constructor with Java defaults, or
 * from the three-argument constructor that fills only the two city names and the capacity name.
 */
package com.sf.delivery.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class structure. Adding, removing or retyping any field changes that derived value, and
 * instances serialized before the change will then fail to deserialize. equals and hashCode are
 * not overridden, so two instances holding identical values are still distinct keys in hash-based
 * collections and unequal under equals.
 */
public class FlightBean implements Serializable {

    /**
     * Plain text with no parsing or format check in this class; whatever string is assigned,
     * including null or empty, is returned unchanged.
     */
    public String applicableScheduledDays;
    /**
     * Integer ids like this one read 0 when never set, and 0 is also an ordinary int value, so a
     * reader cannot tell an unset id from an explicit zero.
     */
    public int arriveAirStationId;
    public String arriveBatchWorkDay;
    public String arriveCityCode;
    public String arriveCityName;
    public String arriveDeptCode;
    /**
     * Kept separately from arriveTm; no code here combines the two values or bounds either one, so
     * negative or very large values are stored as given.
     */
    public int arriveSeparateDay;
    public String arriveStationName;
    public String arriveThrLetterCode;
    /**
     * An int, while takegoodsStartTm and takegoodsEndTm are Strings; copying a value between the
     * two kinds needs an explicit conversion, and Integer.parseInt throws NumberFormatException on
     * non-numeric text.
     */
    public int arriveTm;
    public String batchNo;
    public int batchSeparateDay;
    /**
     * A String that is independent of the double maxLoad field; setting one never updates the
     * other, so the two can disagree.
     */
    public String boardMaxLoad;
    /**
     * Independent of uniqueCapKey; nothing here derives one from the other or enforces uniqueness
     * across instances.
     */
    public String capKey;
    public String capaPlanDistributeBatchDt;
    public String capaPlanSendBatchDt;
    public String capacityEffectiveTm;
    public String capacityExpiryTm;
    /**
     * The only long field, and its getter and setter also use long, so ids beyond the int range
     * survive a set-then-get round trip, unlike the int-typed ids.
     */
    public long capacityId;
    public String capacityLatestArriveTm;
    public String capacityName;
    /**
     * Stored alongside capacityName with no link between them; this class never splits a combined
     * value into the single name or joins names into it.
     */
    public String capacityNames;
    /**
     * Held as text rather than a number, so arithmetic on it needs parsing first;
     * Double.parseDouble, for example, throws NumberFormatException on non-numeric content and
     * NullPointerException when the field is null.
     */
    public String capacityRate;
    public int capacityType;
    public int cargoTerminalLoad;
    /**
     * Declared as Object, as are contractStartDate, firstExpiryDt and orgPlanSendBatchDt, so any
     * type can be stored and readers must check or cast the value. These fields are serialized
     * with the instance, so a stored value whose class does not implement Serializable makes
     * serialization throw NotSerializableException.
     */
    public Object contractEndDate;
    public int contractId;
    public Object contractStartDate;
    public int contractState;
    public int contractType;
    public String countryCodeEnd;
    public String countryCodeStart;
    public String createdEmpCode;
    public String createdTm;
    public int deliveryProcessingTime;
    public int departAirStationId;
    public String departCityCode;
    public String departCityName;
    public String departDeptCode;
    public int departSeparateDay;
    public String departStationName;
    public String departThrLetterCode;
    public int departTm;
    public String deptCode;
    public int deptId;
    public String effectiveDt;
    public String expiryDt;
    public Object firstExpiryDt;
    public int flightManageResourceId;
    public String flightType;
    /**
     * A double, so fractional values are kept; a reader that needs a whole count must round or
     * truncate, e.g. 1.5 becomes 1 under an int cast and 2 under Math.round.
     */
    public double flyOverDays;
    /**
     * Fields whose names begin with get produce accessors named getGetArrStationDt and
     * setGetArrStationDt. Under JavaBeans naming the property derived from those accessors is
     * still getArrStationDt, which is the key any name-based mapper or serializer will read and
     * write.
     */
    public String getArrStationDt;
    public String getBeginDt;
    public String getBelongNetworkCode;
    public String getBillBatchNo;
    public String getEndDt;
    public String goodsLeaveDt;
    public int handlingTimeDelivery;
    /**
     * This and the following is-prefixed fields are ints, not booleans, so their accessors are
     * getIsOrderFlag and setIsOrderFlag and the bean property keeps the is prefix. Any int is
     * accepted, not only 0 and 1.
     */
    public int isOrderFlag;
    public int isSleep;
    public int isStop;
    public int isSuppExp;
    /**
     * Free-form text like lineKey and lineCode; none of these is checked against the others or
     * against any format here.
     */
    public String keyMain;
    public String lastestArrStationDt;
    public String lastestArriveDt;
    public String latestArrivalCargoTime;
    public int latestArrivalCargoTimeSeparateDay;
    public String lineCode;
    public String lineKey;
    public int loadTimeOfCargoTerminal;
    /**
     * Reads 0.0 when never set, the same value as an explicit zero.
     */
    public double maxLoad;
    public double mileage;
    public String mnSupplierCode;
    public String modifiedEmpCode;
    public String modifiedTm;
    public int operType;
    public String operatorSchema;
    public Object orgPlanSendBatchDt;
    /**
     * pageNum and pageSize are stored like every other field, with no check against zero or
     * negative values.
     */
    public int pageNum;
    public int pageSize;
    public String planArrDt;
    public int planArriveSeparateDay;
    public int planArriveTm;
    public int planDepartTm;
    public String planDistributeStartDt;
    public String planSendBatchStartTm;
    public String planSendDt;
    public String planSendStartDt;
    public String planeType;
    public String plateInfo;
    public String remark;
    public int scheduleFlightType;
    public int sendBatchSeparateDay;
    public String sendBatchWorkDay;
    public String sendBelongNetworkCode;
    public String sendBillBatchNo;
    public String sendCarArrDt;
    /**
     * A double, while takegoodsTransportDistance is an int, so a fractional value copied into that
     * field loses its fraction.
     */
    public double shipmentTransportDistance;
    public int shipmentTransportTime;
    public String shortBarge;
    /**
     * Stored as an int while mnSupplierCode is a String; leading zeros of a numeric code cannot be
     * kept here, so "007" parsed into this field reads back as 7.
     */
    public int shortSupplierCode;
    public String stationLastestStopDt;
    /**
     * The three numbered supplier ids and the supplier name fields are all separate; nothing keeps
     * an id and a name consistent, and supplierNames is never built from the individual names, so
     * each must be set explicitly.
     */
    public int supplierId;
    public int supplierId2;
    public int supplierId3;
    public String supplierName;
    public String supplierName2;
    public String supplierName3;
    public String supplierNames;
    /**
     * Plain text despite the name; the field carries no synchronization and is read and written
     * like any other field.
     */
    public String synchronizedTime;
    public int takegoodsArriveSeparateDay;
    public int takegoodsArriveTm;
    public int takegoodsEndSeparateDay;
    public String takegoodsEndTm;
    public int takegoodsStartSeparateDay;
    public String takegoodsStartTm;
    public int takegoodsTimes;
    /**
     * An int, so a distance cast from a double loses its fraction, e.g. 12.7 becomes 12.
     */
    public int takegoodsTransportDistance;
    public int takegoodsTransportTime;
    public int terminalSeparateDay;
    /**
     * Not checked for uniqueness in this class; two instances can hold the same value.
     */
    public String uniqueCapKey;
    /**
     * Any int is accepted; no code here interprets or restricts the value.
     */
    public int unusedToUsed;
    public int utilType;
    public String versionDt;

    /**
     * Leaves every field at its Java default: null for String and Object fields, 0 for int and
     * long fields, 0.0 for double fields. Because a second constructor exists, Java supplies no
     * implicit no-argument constructor, so tools that create beans reflectively depend on this
     * explicit one.
     */
    public FlightBean() {}

    /**
     * Each getter returns its field directly with no copy or conversion; a null field comes back
     * as null and an unset number as 0 or 0.0.
     */
    public String getApplicableScheduledDays() {
        return applicableScheduledDays;
    }

    public int getArriveAirStationId() {
        return arriveAirStationId;
    }

    public String getArriveBatchWorkDay() {
        return arriveBatchWorkDay;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public String getArriveDeptCode() {
        return arriveDeptCode;
    }

    public int getArriveSeparateDay() {
        return arriveSeparateDay;
    }

    public String getArriveStationName() {
        return arriveStationName;
    }

    public String getArriveThrLetterCode() {
        return arriveThrLetterCode;
    }

    public int getArriveTm() {
        return arriveTm;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public int getBatchSeparateDay() {
        return batchSeparateDay;
    }

    public String getBoardMaxLoad() {
        return boardMaxLoad;
    }

    public String getCapKey() {
        return capKey;
    }

    public String getCapaPlanDistributeBatchDt() {
        return capaPlanDistributeBatchDt;
    }

    public String getCapaPlanSendBatchDt() {
        return capaPlanSendBatchDt;
    }

    public String getCapacityEffectiveTm() {
        return capacityEffectiveTm;
    }

    public String getCapacityExpiryTm() {
        return capacityExpiryTm;
    }

    /**
     * Returns the full long value; assigning the result to an int needs a cast that would drop the
     * high bits of large ids.
     */
    public long getCapacityId() {
        return capacityId;
    }

    public String getCapacityLatestArriveTm() {
        return capacityLatestArriveTm;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public String getCapacityNames() {
        return capacityNames;
    }

    public String getCapacityRate() {
        return capacityRate;
    }

    public int getCapacityType() {
        return capacityType;
    }

    public int getCargoTerminalLoad() {
        return cargoTerminalLoad;
    }

    /**
     * Returns the stored reference as Object; a caller that casts it to a concrete type gets
     * ClassCastException if a different type was stored, and null when nothing was set.
     */
    public Object getContractEndDate() {
        return contractEndDate;
    }

    public int getContractId() {
        return contractId;
    }

    public Object getContractStartDate() {
        return contractStartDate;
    }

    public int getContractState() {
        return contractState;
    }

    public int getContractType() {
        return contractType;
    }

    public String getCountryCodeEnd() {
        return countryCodeEnd;
    }

    public String getCountryCodeStart() {
        return countryCodeStart;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public int getDeliveryProcessingTime() {
        return deliveryProcessingTime;
    }

    public int getDepartAirStationId() {
        return departAirStationId;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public String getDepartDeptCode() {
        return departDeptCode;
    }

    public int getDepartSeparateDay() {
        return departSeparateDay;
    }

    public String getDepartStationName() {
        return departStationName;
    }

    public String getDepartThrLetterCode() {
        return departThrLetterCode;
    }

    public int getDepartTm() {
        return departTm;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getEffectiveDt() {
        return effectiveDt;
    }

    public String getExpiryDt() {
        return expiryDt;
    }

    public Object getFirstExpiryDt() {
        return firstExpiryDt;
    }

    public int getFlightManageResourceId() {
        return flightManageResourceId;
    }

    public String getFlightType() {
        return flightType;
    }

    public double getFlyOverDays() {
        return flyOverDays;
    }

    /**
     * Reads the field named getArrStationDt, so the doubled get prefix is the correct accessor
     * name and not a typo to correct; renaming it changes the bean property.
     */
    public String getGetArrStationDt() {
        return getArrStationDt;
    }

    public String getGetBeginDt() {
        return getBeginDt;
    }

    public String getGetBelongNetworkCode() {
        return getBelongNetworkCode;
    }

    public String getGetBillBatchNo() {
        return getBillBatchNo;
    }

    public String getGetEndDt() {
        return getEndDt;
    }

    public String getGoodsLeaveDt() {
        return goodsLeaveDt;
    }

    public int getHandlingTimeDelivery() {
        return handlingTimeDelivery;
    }

    /**
     * Returns the raw int; callers treating it as a flag must decide themselves how values other
     * than 0 and 1 count.
     */
    public int getIsOrderFlag() {
        return isOrderFlag;
    }

    public int getIsSleep() {
        return isSleep;
    }

    public int getIsStop() {
        return isStop;
    }

    public int getIsSuppExp() {
        return isSuppExp;
    }

    public String getKeyMain() {
        return keyMain;
    }

    public String getLastestArrStationDt() {
        return lastestArrStationDt;
    }

    public String getLastestArriveDt() {
        return lastestArriveDt;
    }

    public String getLatestArrivalCargoTime() {
        return latestArrivalCargoTime;
    }

    public int getLatestArrivalCargoTimeSeparateDay() {
        return latestArrivalCargoTimeSeparateDay;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineKey() {
        return lineKey;
    }

    public int getLoadTimeOfCargoTerminal() {
        return loadTimeOfCargoTerminal;
    }

    /**
     * Returns whatever double was stored, including negative values or NaN, since the setter
     * accepts them.
     */
    public double getMaxLoad() {
        return maxLoad;
    }

    public double getMileage() {
        return mileage;
    }

    public String getMnSupplierCode() {
        return mnSupplierCode;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public int getOperType() {
        return operType;
    }

    public String getOperatorSchema() {
        return operatorSchema;
    }

    public Object getOrgPlanSendBatchDt() {
        return orgPlanSendBatchDt;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPlanArrDt() {
        return planArrDt;
    }

    public int getPlanArriveSeparateDay() {
        return planArriveSeparateDay;
    }

    public int getPlanArriveTm() {
        return planArriveTm;
    }

    public int getPlanDepartTm() {
        return planDepartTm;
    }

    public String getPlanDistributeStartDt() {
        return planDistributeStartDt;
    }

    public String getPlanSendBatchStartTm() {
        return planSendBatchStartTm;
    }

    public String getPlanSendDt() {
        return planSendDt;
    }

    public String getPlanSendStartDt() {
        return planSendStartDt;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getPlateInfo() {
        return plateInfo;
    }

    public String getRemark() {
        return remark;
    }

    public int getScheduleFlightType() {
        return scheduleFlightType;
    }

    public int getSendBatchSeparateDay() {
        return sendBatchSeparateDay;
    }

    public String getSendBatchWorkDay() {
        return sendBatchWorkDay;
    }

    public String getSendBelongNetworkCode() {
        return sendBelongNetworkCode;
    }

    public String getSendBillBatchNo() {
        return sendBillBatchNo;
    }

    public String getSendCarArrDt() {
        return sendCarArrDt;
    }

    public double getShipmentTransportDistance() {
        return shipmentTransportDistance;
    }

    public int getShipmentTransportTime() {
        return shipmentTransportTime;
    }

    public String getShortBarge() {
        return shortBarge;
    }

    public int getShortSupplierCode() {
        return shortSupplierCode;
    }

    public String getStationLastestStopDt() {
        return stationLastestStopDt;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public int getSupplierId2() {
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

    public String getSupplierNames() {
        return supplierNames;
    }

    public String getSynchronizedTime() {
        return synchronizedTime;
    }

    public int getTakegoodsArriveSeparateDay() {
        return takegoodsArriveSeparateDay;
    }

    public int getTakegoodsArriveTm() {
        return takegoodsArriveTm;
    }

    public int getTakegoodsEndSeparateDay() {
        return takegoodsEndSeparateDay;
    }

    public String getTakegoodsEndTm() {
        return takegoodsEndTm;
    }

    public int getTakegoodsStartSeparateDay() {
        return takegoodsStartSeparateDay;
    }

    public String getTakegoodsStartTm() {
        return takegoodsStartTm;
    }

    public int getTakegoodsTimes() {
        return takegoodsTimes;
    }

    public int getTakegoodsTransportDistance() {
        return takegoodsTransportDistance;
    }

    public int getTakegoodsTransportTime() {
        return takegoodsTransportTime;
    }

    public int getTerminalSeparateDay() {
        return terminalSeparateDay;
    }

    public String getUniqueCapKey() {
        return uniqueCapKey;
    }

    public int getUnusedToUsed() {
        return unusedToUsed;
    }

    public int getUtilType() {
        return utilType;
    }

    public String getVersionDt() {
        return versionDt;
    }

    /**
     * Each setter assigns its argument unchanged, with no trimming, null check, range check or
     * update of related fields, so a setter call has the same effect as writing the public field
     * directly.
     */
    public void setApplicableScheduledDays(String applicableScheduledDays) {
        this.applicableScheduledDays = applicableScheduledDays;
    }

    public void setArriveAirStationId(int arriveAirStationId) {
        this.arriveAirStationId = arriveAirStationId;
    }

    public void setArriveBatchWorkDay(String arriveBatchWorkDay) {
        this.arriveBatchWorkDay = arriveBatchWorkDay;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public void setArriveDeptCode(String arriveDeptCode) {
        this.arriveDeptCode = arriveDeptCode;
    }

    public void setArriveSeparateDay(int arriveSeparateDay) {
        this.arriveSeparateDay = arriveSeparateDay;
    }

    public void setArriveStationName(String arriveStationName) {
        this.arriveStationName = arriveStationName;
    }

    public void setArriveThrLetterCode(String arriveThrLetterCode) {
        this.arriveThrLetterCode = arriveThrLetterCode;
    }

    public void setArriveTm(int arriveTm) {
        this.arriveTm = arriveTm;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBatchSeparateDay(int batchSeparateDay) {
        this.batchSeparateDay = batchSeparateDay;
    }

    public void setBoardMaxLoad(String boardMaxLoad) {
        this.boardMaxLoad = boardMaxLoad;
    }

    public void setCapKey(String capKey) {
        this.capKey = capKey;
    }

    public void setCapaPlanDistributeBatchDt(String capaPlanDistributeBatchDt) {
        this.capaPlanDistributeBatchDt = capaPlanDistributeBatchDt;
    }

    public void setCapaPlanSendBatchDt(String capaPlanSendBatchDt) {
        this.capaPlanSendBatchDt = capaPlanSendBatchDt;
    }

    public void setCapacityEffectiveTm(String capacityEffectiveTm) {
        this.capacityEffectiveTm = capacityEffectiveTm;
    }

    public void setCapacityExpiryTm(String capacityExpiryTm) {
        this.capacityExpiryTm = capacityExpiryTm;
    }

    /**
     * Takes a long; passing an int widens without loss, so existing int ids can be stored as they
     * are.
     */
    public void setCapacityId(long capacityId) {
        this.capacityId = capacityId;
    }

    public void setCapacityLatestArriveTm(String capacityLatestArriveTm) {
        this.capacityLatestArriveTm = capacityLatestArriveTm;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setCapacityNames(String capacityNames) {
        this.capacityNames = capacityNames;
    }

    public void setCapacityRate(String capacityRate) {
        this.capacityRate = capacityRate;
    }

    public void setCapacityType(int capacityType) {
        this.capacityType = capacityType;
    }

    public void setCargoTerminalLoad(int cargoTerminalLoad) {
        this.cargoTerminalLoad = cargoTerminalLoad;
    }

    /**
     * Accepts any object, including null; the value's class decides whether the bean can still be
     * serialized.
     */
    public void setContractEndDate(Object contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setContractStartDate(Object contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setContractState(int contractState) {
        this.contractState = contractState;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCountryCodeEnd(String countryCodeEnd) {
        this.countryCodeEnd = countryCodeEnd;
    }

    public void setCountryCodeStart(String countryCodeStart) {
        this.countryCodeStart = countryCodeStart;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setDeliveryProcessingTime(int deliveryProcessingTime) {
        this.deliveryProcessingTime = deliveryProcessingTime;
    }

    public void setDepartAirStationId(int departAirStationId) {
        this.departAirStationId = departAirStationId;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public void setDepartDeptCode(String departDeptCode) {
        this.departDeptCode = departDeptCode;
    }

    public void setDepartSeparateDay(int departSeparateDay) {
        this.departSeparateDay = departSeparateDay;
    }

    public void setDepartStationName(String departStationName) {
        this.departStationName = departStationName;
    }

    public void setDepartThrLetterCode(String departThrLetterCode) {
        this.departThrLetterCode = departThrLetterCode;
    }

    public void setDepartTm(int departTm) {
        this.departTm = departTm;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setEffectiveDt(String effectiveDt) {
        this.effectiveDt = effectiveDt;
    }

    public void setExpiryDt(String expiryDt) {
        this.expiryDt = expiryDt;
    }

    public void setFirstExpiryDt(Object firstExpiryDt) {
        this.firstExpiryDt = firstExpiryDt;
    }

    public void setFlightManageResourceId(int flightManageResourceId) {
        this.flightManageResourceId = flightManageResourceId;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    /**
     * A double is accepted as is, so a value such as 0.5 is stored without rounding.
     */
    public void setFlyOverDays(double flyOverDays) {
        this.flyOverDays = flyOverDays;
    }

    /**
     * Writes the field named getArrStationDt; under JavaBeans naming this setter pairs with
     * getGetArrStationDt, forming the property getArrStationDt.
     */
    public void setGetArrStationDt(String getArrStationDt) {
        this.getArrStationDt = getArrStationDt;
    }

    public void setGetBeginDt(String getBeginDt) {
        this.getBeginDt = getBeginDt;
    }

    public void setGetBelongNetworkCode(String getBelongNetworkCode) {
        this.getBelongNetworkCode = getBelongNetworkCode;
    }

    public void setGetBillBatchNo(String getBillBatchNo) {
        this.getBillBatchNo = getBillBatchNo;
    }

    public void setGetEndDt(String getEndDt) {
        this.getEndDt = getEndDt;
    }

    public void setGoodsLeaveDt(String goodsLeaveDt) {
        this.goodsLeaveDt = goodsLeaveDt;
    }

    public void setHandlingTimeDelivery(int handlingTimeDelivery) {
        this.handlingTimeDelivery = handlingTimeDelivery;
    }

    /**
     * Stores any int, not only 0 or 1, because the field is an int rather than a boolean.
     */
    public void setIsOrderFlag(int isOrderFlag) {
        this.isOrderFlag = isOrderFlag;
    }

    public void setIsSleep(int isSleep) {
        this.isSleep = isSleep;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public void setIsSuppExp(int isSuppExp) {
        this.isSuppExp = isSuppExp;
    }

    public void setKeyMain(String keyMain) {
        this.keyMain = keyMain;
    }

    public void setLastestArrStationDt(String lastestArrStationDt) {
        this.lastestArrStationDt = lastestArrStationDt;
    }

    public void setLastestArriveDt(String lastestArriveDt) {
        this.lastestArriveDt = lastestArriveDt;
    }

    public void setLatestArrivalCargoTime(String latestArrivalCargoTime) {
        this.latestArrivalCargoTime = latestArrivalCargoTime;
    }

    public void setLatestArrivalCargoTimeSeparateDay(int latestArrivalCargoTimeSeparateDay) {
        this.latestArrivalCargoTimeSeparateDay = latestArrivalCargoTimeSeparateDay;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineKey(String lineKey) {
        this.lineKey = lineKey;
    }

    public void setLoadTimeOfCargoTerminal(int loadTimeOfCargoTerminal) {
        this.loadTimeOfCargoTerminal = loadTimeOfCargoTerminal;
    }

    /**
     * Any double is accepted, including negative values and NaN, and boardMaxLoad is left
     * untouched.
     */
    public void setMaxLoad(double maxLoad) {
        this.maxLoad = maxLoad;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setMnSupplierCode(String mnSupplierCode) {
        this.mnSupplierCode = mnSupplierCode;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public void setOperatorSchema(String operatorSchema) {
        this.operatorSchema = operatorSchema;
    }

    public void setOrgPlanSendBatchDt(Object orgPlanSendBatchDt) {
        this.orgPlanSendBatchDt = orgPlanSendBatchDt;
    }

    /**
     * No lower bound is enforced, so 0 or a negative page number is stored as given.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlanArrDt(String planArrDt) {
        this.planArrDt = planArrDt;
    }

    public void setPlanArriveSeparateDay(int planArriveSeparateDay) {
        this.planArriveSeparateDay = planArriveSeparateDay;
    }

    public void setPlanArriveTm(int planArriveTm) {
        this.planArriveTm = planArriveTm;
    }

    public void setPlanDepartTm(int planDepartTm) {
        this.planDepartTm = planDepartTm;
    }

    public void setPlanDistributeStartDt(String planDistributeStartDt) {
        this.planDistributeStartDt = planDistributeStartDt;
    }

    public void setPlanSendBatchStartTm(String planSendBatchStartTm) {
        this.planSendBatchStartTm = planSendBatchStartTm;
    }

    public void setPlanSendDt(String planSendDt) {
        this.planSendDt = planSendDt;
    }

    public void setPlanSendStartDt(String planSendStartDt) {
        this.planSendStartDt = planSendStartDt;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setPlateInfo(String plateInfo) {
        this.plateInfo = plateInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScheduleFlightType(int scheduleFlightType) {
        this.scheduleFlightType = scheduleFlightType;
    }

    public void setSendBatchSeparateDay(int sendBatchSeparateDay) {
        this.sendBatchSeparateDay = sendBatchSeparateDay;
    }

    public void setSendBatchWorkDay(String sendBatchWorkDay) {
        this.sendBatchWorkDay = sendBatchWorkDay;
    }

    public void setSendBelongNetworkCode(String sendBelongNetworkCode) {
        this.sendBelongNetworkCode = sendBelongNetworkCode;
    }

    public void setSendBillBatchNo(String sendBillBatchNo) {
        this.sendBillBatchNo = sendBillBatchNo;
    }

    public void setSendCarArrDt(String sendCarArrDt) {
        this.sendCarArrDt = sendCarArrDt;
    }

    public void setShipmentTransportDistance(double shipmentTransportDistance) {
        this.shipmentTransportDistance = shipmentTransportDistance;
    }

    public void setShipmentTransportTime(int shipmentTransportTime) {
        this.shipmentTransportTime = shipmentTransportTime;
    }

    public void setShortBarge(String shortBarge) {
        this.shortBarge = shortBarge;
    }

    /**
     * Only whole numbers fit; a text code must be parsed before it is stored here.
     */
    public void setShortSupplierCode(int shortSupplierCode) {
        this.shortSupplierCode = shortSupplierCode;
    }

    public void setStationLastestStopDt(String stationLastestStopDt) {
        this.stationLastestStopDt = stationLastestStopDt;
    }

    /**
     * Sets only this id; supplierName and the numbered supplier fields are not changed.
     */
    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierId2(int supplierId2) {
        this.supplierId2 = supplierId2;
    }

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

    public void setSupplierNames(String supplierNames) {
        this.supplierNames = supplierNames;
    }

    public void setSynchronizedTime(String synchronizedTime) {
        this.synchronizedTime = synchronizedTime;
    }

    public void setTakegoodsArriveSeparateDay(int takegoodsArriveSeparateDay) {
        this.takegoodsArriveSeparateDay = takegoodsArriveSeparateDay;
    }

    public void setTakegoodsArriveTm(int takegoodsArriveTm) {
        this.takegoodsArriveTm = takegoodsArriveTm;
    }

    public void setTakegoodsEndSeparateDay(int takegoodsEndSeparateDay) {
        this.takegoodsEndSeparateDay = takegoodsEndSeparateDay;
    }

    public void setTakegoodsEndTm(String takegoodsEndTm) {
        this.takegoodsEndTm = takegoodsEndTm;
    }

    public void setTakegoodsStartSeparateDay(int takegoodsStartSeparateDay) {
        this.takegoodsStartSeparateDay = takegoodsStartSeparateDay;
    }

    public void setTakegoodsStartTm(String takegoodsStartTm) {
        this.takegoodsStartTm = takegoodsStartTm;
    }

    public void setTakegoodsTimes(int takegoodsTimes) {
        this.takegoodsTimes = takegoodsTimes;
    }

    /**
     * Takes an int, so a fractional distance must be cast or rounded by the caller before it is
     * stored.
     */
    public void setTakegoodsTransportDistance(int takegoodsTransportDistance) {
        this.takegoodsTransportDistance = takegoodsTransportDistance;
    }

    public void setTakegoodsTransportTime(int takegoodsTransportTime) {
        this.takegoodsTransportTime = takegoodsTransportTime;
    }

    public void setTerminalSeparateDay(int terminalSeparateDay) {
        this.terminalSeparateDay = terminalSeparateDay;
    }

    public void setUniqueCapKey(String uniqueCapKey) {
        this.uniqueCapKey = uniqueCapKey;
    }

    public void setUnusedToUsed(int unusedToUsed) {
        this.unusedToUsed = unusedToUsed;
    }

    public void setUtilType(int utilType) {
        this.utilType = utilType;
    }

    /**
     * The last setter; like the others it stores the argument unchanged, including null.
     */
    public void setVersionDt(String versionDt) {
        this.versionDt = versionDt;
    }

    /**
     * Parameter order is arrival city name, then departure city name, then capacity name. Both
     * city names are Strings, so swapping the first two arguments compiles and silently stores
     * each city in the other's field. Every other field keeps its Java default, e.g. capacityId
     * reads 0 and supplierName reads null until set.
     */
    public FlightBean(String arriveCityName, String departCityName, String capacityName) {
        // Stores the first argument as the arrival city name, exactly as passed, including null.
        this.arriveCityName = arriveCityName;
        // Stores the second argument as the departure city name, with no check that it differs
        // from the arrival city name.
        this.departCityName = departCityName;
        // Only capacityName is set; capacityNames keeps its default null.
        this.capacityName = capacityName;
    }
}
