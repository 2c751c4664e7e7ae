/*
 * Holds one delivery-goods record as a flat, mutable set of fields, with no behavior beyond
 * storing and returning values. Each field is public and also has a getter and setter that read or
 * write it directly, so code may use either path and both see the same value. The constructor sets
 * only acpsState. Every other field keeps its Java default until a setter or a direct assignment
 * changes it. Pairs such as a value and its Str or old counterpart are stored independently, and
 * nothing here keeps them in step.
 */
package com.sf.delivery.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Adding, removing or retyping any field or method changes that value, and a stream written before
 * the change then fails to read back with InvalidClassException. No field is transient, so writing
 * an instance also writes whatever each Object-typed field refers to; that object must itself be
 * Serializable or writeObject throws NotSerializableException. Nothing here is synchronized, so an
 * instance changed from several threads needs locking by the caller.
 */
public class DeliveryGoodsBean implements Serializable {

    /**
     * Kept as an int, so it holds a number rather than text. Until it is set it reads 0, which a
     * reader cannot tell apart from an explicit 0.
     */
    public int callStr;
    /**
     * Stored as a long, while id and deliveryId are int. Copying this into an int field needs a
     * cast that keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    public long capacityId;
    /**
     * Also a long with default 0, so an unset contract and a contract whose value is 0 look the
     * same to a reader.
     */
    public long contractId;
    /**
     * Written through setInterfaceType. The boolean isCheckInterfaceType is not derived from it,
     * and changing one leaves the other as it was.
     */
    public String interfaceType;
    public String mainNumber;
    public String cargoException;
    public int handlingTimeDelivery;
    public int hasExceptFlag;
    /**
     * Paired by name with the int hasExceptFlag above, yet the two are separate fields.
     * setHasExceptFlag leaves this string unchanged, so a caller that wants both to agree must set
     * both.
     */
    public String hasExceptFlagStr;
    public int hasException;
    public String hasExceptionStr;
    public int id;
    /**
     * A primitive boolean, so it starts false and can never be null. Its accessors are
     * isIsCheckInterfaceType and setIsCheckInterfaceType.
     */
    public boolean isCheckInterfaceType;
    public String isCheckStr;
    public String isCopyStr;
    /**
     * isException and isExceptionStr, like hasException and hasExceptionStr, are four independent
     * fields. Nothing in this class maps the int values to the strings.
     */
    public int isException;
    public String isExceptionStr;
    public int isUpdate;
    public int planArriveTm;
    public int predictArriveTm;
    public int rowStr;
    /**
     * sendCount is an int and sendWeight a double, while oldSendCount and oldSendWeight further
     * down are typed Object. Comparing a current value with its old one needs a cast or unboxing
     * on the Object side.
     */
    public int sendCount;
    /**
     * A double starting at 0.0. A value like 12.5 is held exactly, but a decimal like 0.1 is held
     * only approximately, so sums of weights can carry small rounding differences: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double sendWeight;
    public String lineCode;
    public String arriveCityCode;
    public String arriveCityName;
    public String arriveCityPy;
    public String arriveCountryCode;
    public String arriveThrLetterCode;
    public String arriveUploadingNetworkCode;
    /**
     * Typed Object, so any value can be stored. A reader must know the runtime type and cast; a
     * wrong guess throws ClassCastException at the reader's cast, not here.
     */
    public Object auditTm;
    public String auditor;
    public String capacityName;
    public String capacityNames;
    public String capacityState;
    public String capacityStateEn;
    public int capacityType;
    public String capacityTypeStr;
    public int cargoType;
    public String cargoTypeStr;
    public String comfirmSendTm;
    public String createdEmpCode;
    public String createdTm;
    public String deliveryBillBatchNo;
    public int deliveryId;
    public String departCityCode;
    public String departCityName;
    public String departCityPy;
    public String departCountryCode;
    public String departLoadingNetworkCode;
    public String departThrLetterCode;
    public String deptCode;
    public int deptId;
    public String deptName;
    public String earlyWarning;
    public String flightType;
    public String flightTypeStr;
    /**
     * The field's own name starts with get, so its accessor is getGetBelongNetworkCode.
     * orgGetBelongNetworkCode below is a separate field that no method here copies to or from this
     * one.
     */
    public String getBelongNetworkCode;
    /**
     * Another Object field whose name has a get prefix; its accessors are getGetBill and
     * setGetBill.
     */
    public Object getBill;
    /**
     * Read through getGetOperateDeptCode. sendOperateDeptCode is a different field and is not
     * updated when this one changes.
     */
    public String getOperateDeptCode;
    public String goodsStowageType;
    public String isPrint;
    public int isRecAres;
    public String isSendEmail;
    public String isSendEmailStr;
    public int isSupp;
    public String isSuppStr;
    public String isSurrogate;
    public int isTransport;
    public String isVirtualMarkNumber;
    public Object isacDeliverly;
    public Object lineId;
    public String loadTimeCargoTermina;
    public int loadingNumber;
    public int mainId;
    public String mainNumberPicPath;
    public String mainNumberPicType;
    public int mark;
    public String markNumber;
    public long mnSupplierId;
    public String mnSupplierName;
    /**
     * modifeidTm and modifiedTm are two distinct String fields with their own accessors.
     * setModifiedTm writes only modifiedTm, so code reading modifeidTm sees whatever was last
     * stored there, or null.
     */
    public String modifeidTm;
    public String modifiedEmpCode;
    public String modifiedTm;
    public String opdesc;
    public String operatorSchema;
    public String operatorSchemaStr;
    public String orderNum;
    public String orgGetBelongNetworkCode;
    public String parentMainNumber;
    public int parentSendId;
    public String parentTaskId;
    public String patternNumber;
    public String pdfPath;
    public String planArrivalTime;
    public String planArriveBatchDt;
    public int planDepartTm;
    public String planFlyDepartTm;
    public String planSendBatchDt;
    public String planeType;
    public String rejectRemark;
    public String rejectRemarkStr;
    public String replyId;
    public String runExceptionStatusStr;
    public int scheduleFlightType;
    public String scheduleFlightTypeStr;
    public String sendBelongNetworkCode;
    public String sendDate;
    public int sendDeliverly;
    public String sendOperateDeptCode;
    public String shortMode;
    public String shortModeStr;
    public String shortSupplierCodeStr;
    public String shortSupplierName;
    public String spaceMainNumber;
    public String spaceRemark;
    /**
     * The names ending in 1 and 2 here, and the standPlace and standSupplierId fields below, are
     * all separate fields. No method links a name to an id or keeps them consistent with one
     * another.
     */
    public String standSupplierName1;
    public String standSupplierName2;
    /**
     * state is an int and stateStr a String, and the class never converts between them. After
     * setState(2), getStateStr still returns its earlier value.
     */
    public int state;
    public String stateStr;
    public Object suppReason;
    public String suppReasonStr;
    public long supplierId;
    public String supplierName;
    public String supplierNames;
    public String synchronizedTime;
    public String timestamp;
    public Object transactionType;
    public String transactionTypeStr;
    public String transferBatch;
    public Object transferOrgSendId;
    public Object transferSendDate;
    public String transferSendDateStr;
    public String transferThrLetterCode;
    public Object transferWeight;
    public String uniqueCapKey;
    public int utilType;
    public String utilTypeStr;
    public String verifyMainNumber;
    /**
     * An ordinary int. No method in this class increments or checks it, so any versioning rule
     * lives with the callers that set it.
     */
    public int version;
    /**
     * Separate from mainNumber, verifyMainNumber, parentMainNumber and spaceMainNumber. Each has
     * its own setter, and none is filled from another.
     */
    public String acpsMainNumber;
    /**
     * The only field the constructor fills. It can still be replaced later through setAcpsState or
     * direct assignment, and the constructor accepts null for it.
     */
    public String acpsState;
    public String acpsStateStr;
    public Object actualCabinSpace;
    public String actualFlyDate;
    public int actualFlyTm;
    public int airStationId;
    public String appException;
    public Object approvalBooking;
    public Object atpCode;
    public String atpCodeStr;
    public Object avaiableCabinSpace;
    public Object capacityLoad;
    public Object cgDeliverly;
    /**
     * A primitive double, while oldChargeWeight is an Object. If oldChargeWeight holds a Double,
     * reading it as a number takes a cast such as ((Double) b.getOldChargeWeight()).doubleValue().
     */
    public double chargeWeight;
    public String checkMarkNumberStr;
    public Object exceType;
    public String exceTypeStr;
    public Object flag;
    public Object hasTransferException;
    public Object isAtpRetExp;
    public Object isAtpUpt;
    public Object isAuditAdmin;
    public int isByMainNumber;
    public int isChangeFlag;
    /**
     * The one Integer wrapper among the fields, so unlike the int flags it starts as null.
     * Unboxing it with int c = b.getIsCheck() throws NullPointerException until a value is set.
     */
    public Integer isCheck;
    public String isInputDelay;
    public String isInputDelayStr;
    public String isMainNumberPicStr;
    public Object mainNumberPicCreateTm;
    public Object mainNumberPicUpdateTm;
    public String msg;
    public Object oldChargeWeight;
    /**
     * Has no link to markNumber in this class. It holds only what setOldMarkNumber or a direct
     * assignment last put here.
     */
    public String oldMarkNumber;
    public Object oldSendCount;
    public Object oldSendWeight;
    public String preDepartTm;
    public Object protocolWeight;
    public Object recordTime;
    public String remark;
    public Object requirementId;
    public String requirementIds;
    public String returnRemark;
    public Object runExceptionStatus;
    public String seRemark;
    public Object sendTimes;
    public String settleCargoType;
    public String settleCargoTypeStr;
    public int shipmentTransportDistance;
    public int shipmentTransportTime;
    public String shortBarge;
    public String shortBargeStr;
    public Object shortCancelCount;
    public Object shortCount;
    public Object shortDistanceCount;
    public Object shortDistanceWeight;
    public Object shortSupplierCode;
    public String standPlace1;
    public String standPlace1CityName;
    public String standPlace1DeptCode;
    public Object standPlace1DeptId;
    public String standPlace2;
    public String standPlace2CityName;
    public String standPlace2DeptCode;
    public Object standPlace2DeptId;
    /**
     * The six standSupplierId fields are typed Object, unlike supplierId, supplierId2 and
     * supplierId3, which are long. A long id read from one of these needs a cast to Long and then
     * unboxing.
     */
    public Object standSupplierId1;
    public Object standSupplierId12;
    public Object standSupplierId13;
    public Object standSupplierId2;
    public Object standSupplierId22;
    public Object standSupplierId23;
    public Object standType1;
    public Object standType2;
    public String subscribeRemark;
    /**
     * supplierId2 and supplierId3 default to 0 and supplierName2 and supplierName3 default to
     * null, so an unset second supplier reads as id 0 with a null name.
     */
    public long supplierId2;
    public long supplierId3;
    public String supplierName2;
    public String supplierName3;
    public int takegoodsTimes;
    public int takegoodsTransportDistance;
    public int takegoodsTransportTime;
    public String taskId;
    public String tdopApplyId;
    /**
     * srcData and checkMarkNumber are plain ints defaulting to 0. checkMarkNumberStr above is held
     * separately.
     */
    public int srcData;
    public int checkMarkNumber;
    public String delayRemark;
    public String mainNumberPicTmStr;
    public String mainNumberPrefix;
    public String path;
    public String planArriveSiteTm;
    public Object planBookingAmount;
    public Object planFlyArriveTm;
    public String planLeveSiteTm;

    /**
     * Declaring this constructor means Java supplies no no-argument constructor, so every new
     * DeliveryGoodsBean(...) call must pass a value for acpsState, even null. Java deserialization
     * does not need one here, because the first non-serializable superclass, Object, provides its
     * own.
     */
    public DeliveryGoodsBean(String acpsState) {
        // Every other field keeps its default: 0 for int and long, 0.0 for double, false for the
        // boolean, and null for String, Integer and Object fields.
        this.acpsState = acpsState;
    }

    /**
     * The getter and setter pairs below read and write the public fields directly, with no checks,
     * copies or side effects, so b.getX() and b.x always agree.
     */
    public String getInterfaceType() {
        return interfaceType;
    }

    /**
     * Accepts null and any text unchanged; nothing trims or validates it.
     */
    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    /**
     * Returns 0 until set, since isSupp is a primitive int. isSuppStr is separate and not derived
     * from this.
     */
    public int getIsSupp() {
        return isSupp;
    }

    public void setIsSupp(int isSupp) {
        this.isSupp = isSupp;
    }

    public int getRowStr() {
        return rowStr;
    }

    /**
     * Takes an int despite the Str suffix, so passing a String will not compile. A caller holding
     * text must parse it first; for example, Integer.parseInt("3") gives 3.
     */
    public void setRowStr(int rowStr) {
        this.rowStr = rowStr;
    }

    public String getMarkNumber() {
        return markNumber;
    }

    /**
     * Overwrites markNumber outright, with no check on format or length; null is accepted too.
     */
    public void setMarkNumber(String markNumber) {
        this.markNumber = markNumber;
    }

    public int getPlanDepartTm() {
        return planDepartTm;
    }

    /**
     * planDepartTm is an int here, while planFlyDepartTm below is a String, and the two are set
     * independently.
     */
    public void setPlanDepartTm(int planDepartTm) {
        this.planDepartTm = planDepartTm;
    }

    public String getPlanFlyDepartTm() {
        return planFlyDepartTm;
    }

    public void setPlanFlyDepartTm(String planFlyDepartTm) {
        this.planFlyDepartTm = planFlyDepartTm;
    }

    public int getHandlingTimeDelivery() {
        return handlingTimeDelivery;
    }

    public void setHandlingTimeDelivery(int handlingTimeDelivery) {
        this.handlingTimeDelivery = handlingTimeDelivery;
    }

    /**
     * Returns the long contractId, so assigning the result to an int needs an explicit cast.
     */
    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public long getCapacityId() {
        return capacityId;
    }

    /**
     * Because the parameter is long, an int argument widens automatically: setCapacityId(7) stores
     * 7L.
     */
    public void setCapacityId(long capacityId) {
        this.capacityId = capacityId;
    }

    public int getLoadingNumber() {
        return loadingNumber;
    }

    public void setLoadingNumber(int loadingNumber) {
        this.loadingNumber = loadingNumber;
    }

    public int getHasExceptFlag() {
        return hasExceptFlag;
    }

    /**
     * Stores the flag only. hasExceptFlagStr keeps its own value, so setHasExceptFlag(1) followed
     * by getHasExceptFlagStr() returns whatever string was set earlier, or null.
     */
    public void setHasExceptFlag(int hasExceptFlag) {
        this.hasExceptFlag = hasExceptFlag;
    }


    public int getPlanArriveTm() {
        return planArriveTm;
    }

    /**
     * Accepts any int, negative values included. With no range check, setPlanArriveTm(-1) stores
     * -1.
     */
    public void setPlanArriveTm(int planArriveTm) {
        this.planArriveTm = planArriveTm;
    }

    public String getSendBelongNetworkCode() {
        return sendBelongNetworkCode;
    }

    public void setSendBelongNetworkCode(String sendBelongNetworkCode) {
        this.sendBelongNetworkCode = sendBelongNetworkCode;
    }

    public String getSendOperateDeptCode() {
        return sendOperateDeptCode;
    }

    public void setSendOperateDeptCode(String sendOperateDeptCode) {
        this.sendOperateDeptCode = sendOperateDeptCode;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    /**
     * Replaces mainNumber only; acpsMainNumber, verifyMainNumber and spaceMainNumber keep their
     * values.
     */
    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public int getCargoType() {
        return cargoType;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    /**
     * Has a double get because the field itself is getOperateDeptCode. JavaBeans introspection
     * strips one get and decapitalizes the rest, so the property name comes out as
     * getOperateDeptCode, matching the field.
     */
    public String getGetOperateDeptCode() {
        return getOperateDeptCode;
    }

    public void setGetOperateDeptCode(String getOperateDeptCode) {
        this.getOperateDeptCode = getOperateDeptCode;
    }

    public String getParentMainNumber() {
        return parentMainNumber;
    }

    public void setParentMainNumber(String parentMainNumber) {
        this.parentMainNumber = parentMainNumber;
    }

    public String getGoodsStowageType() {
        return goodsStowageType;
    }

    public void setGoodsStowageType(String goodsStowageType) {
        this.goodsStowageType = goodsStowageType;
    }

    public String getCapacityStateEn() {
        return capacityStateEn;
    }

    /**
     * capacityState and capacityStateEn are two separate strings, and setting this leaves
     * capacityState untouched.
     */
    public void setCapacityStateEn(String capacityStateEn) {
        this.capacityStateEn = capacityStateEn;
    }

    public String getCapacityNames() {
        return capacityNames;
    }

    public void setCapacityNames(String capacityNames) {
        this.capacityNames = capacityNames;
    }

    public String getUniqueCapKey() {
        return uniqueCapKey;
    }

    /**
     * Stored as given. Nothing here builds this key from other fields or checks it for uniqueness.
     */
    public void setUniqueCapKey(String uniqueCapKey) {
        this.uniqueCapKey = uniqueCapKey;
    }


    public String getRejectRemarkStr() {
        return rejectRemarkStr;
    }

    public void setRejectRemarkStr(String rejectRemarkStr) {
        this.rejectRemarkStr = rejectRemarkStr;
    }

    public String getStandSupplierName1() {
        return standSupplierName1;
    }

    public void setStandSupplierName1(String standSupplierName1) {
        this.standSupplierName1 = standSupplierName1;
    }

    public String getStandSupplierName2() {
        return standSupplierName2;
    }

    public void setStandSupplierName2(String standSupplierName2) {
        this.standSupplierName2 = standSupplierName2;
    }

    public String getSettleCargoType() {
        return settleCargoType;
    }

    public void setSettleCargoType(String settleCargoType) {
        this.settleCargoType = settleCargoType;
    }

    public String getSettleCargoTypeStr() {
        return settleCargoTypeStr;
    }

    public void setSettleCargoTypeStr(String settleCargoTypeStr) {
        this.settleCargoTypeStr = settleCargoTypeStr;
    }

    public String getCapacityState() {
        return capacityState;
    }

    public void setCapacityState(String capacityState) {
        this.capacityState = capacityState;
    }

    public String getShortMode() {
        return shortMode;
    }

    public void setShortMode(String shortMode) {
        this.shortMode = shortMode;
    }

    public String getMainNumberPrefix() {
        return mainNumberPrefix;
    }

    public void setMainNumberPrefix(String mainNumberPrefix) {
        this.mainNumberPrefix = mainNumberPrefix;
    }

    public String getPlanArriveBatchDt() {
        return planArriveBatchDt;
    }

    public void setPlanArriveBatchDt(String planArriveBatchDt) {
        this.planArriveBatchDt = planArriveBatchDt;
    }

    public String getPlanSendBatchDt() {
        return planSendBatchDt;
    }

    public void setPlanSendBatchDt(String planSendBatchDt) {
        this.planSendBatchDt = planSendBatchDt;
    }

    public long getSupplierId() {
        return supplierId;
    }

    /**
     * supplierId is a long, so values past 2147483647 fit here but not in the int id or deliveryId
     * fields.
     */
    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierNames() {
        return supplierNames;
    }

    public void setSupplierNames(String supplierNames) {
        this.supplierNames = supplierNames;
    }

    public String getMnSupplierName() {
        return mnSupplierName;
    }

    public void setMnSupplierName(String mnSupplierName) {
        this.mnSupplierName = mnSupplierName;
    }

    public String getPatternNumber() {
        return patternNumber;
    }

    /**
     * Stored as given; nothing here checks it against a pattern or format.
     */
    public void setPatternNumber(String patternNumber) {
        this.patternNumber = patternNumber;
    }

    public String getSynchronizedTime() {
        return synchronizedTime;
    }

    public void setSynchronizedTime(String synchronizedTime) {
        this.synchronizedTime = synchronizedTime;
    }

    public String getMainNumberPicTmStr() {
        return mainNumberPicTmStr;
    }

    public void setMainNumberPicTmStr(String mainNumberPicTmStr) {
        this.mainNumberPicTmStr = mainNumberPicTmStr;
    }

    public String getShortSupplierName() {
        return shortSupplierName;
    }

    public void setShortSupplierName(String shortSupplierName) {
        this.shortSupplierName = shortSupplierName;
    }

    public long getMnSupplierId() {
        return mnSupplierId;
    }

    /**
     * mnSupplierId is also a long, stored independently of mnSupplierName.
     */
    public void setMnSupplierId(long mnSupplierId) {
        this.mnSupplierId = mnSupplierId;
    }

    public String getDelayRemark() {
        return delayRemark;
    }

    public void setDelayRemark(String delayRemark) {
        this.delayRemark = delayRemark;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public String getModifeidTm() {
        return modifeidTm;
    }

    /**
     * Writes modifeidTm, not modifiedTm, so a value set with setModifiedTm is not visible here.
     */
    public void setModifeidTm(String modifeidTm) {
        this.modifeidTm = modifeidTm;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    /**
     * Writes only modifiedTm; the similarly named modifeidTm is left as it was.
     */
    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public String getSuppReasonStr() {
        return suppReasonStr;
    }

    public void setSuppReasonStr(String suppReasonStr) {
        this.suppReasonStr = suppReasonStr;
    }

    public String getOperatorSchemaStr() {
        return operatorSchemaStr;
    }

    public void setOperatorSchemaStr(String operatorSchemaStr) {
        this.operatorSchemaStr = operatorSchemaStr;
    }

    public String getMainNumberPicPath() {
        return mainNumberPicPath;
    }

    public void setMainNumberPicPath(String mainNumberPicPath) {
        this.mainNumberPicPath = mainNumberPicPath;
    }

    public String getMainNumberPicType() {
        return mainNumberPicType;
    }

    public void setMainNumberPicType(String mainNumberPicType) {
        this.mainNumberPicType = mainNumberPicType;
    }

    public String getOpdesc() {
        return opdesc;
    }

    public void setOpdesc(String opdesc) {
        this.opdesc = opdesc;
    }

    public String getAcpsStateStr() {
        return acpsStateStr;
    }

    public void setAcpsStateStr(String acpsStateStr) {
        this.acpsStateStr = acpsStateStr;
    }

    public String getAcpsMainNumber() {
        return acpsMainNumber;
    }

    public void setAcpsMainNumber(String acpsMainNumber) {
        this.acpsMainNumber = acpsMainNumber;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getUtilTypeStr() {
        return utilTypeStr;
    }

    public void setUtilTypeStr(String utilTypeStr) {
        this.utilTypeStr = utilTypeStr;
    }

    public String getShortModeStr() {
        return shortModeStr;
    }

    public void setShortModeStr(String shortModeStr) {
        this.shortModeStr = shortModeStr;
    }

    public String getShortBargeStr() {
        return shortBargeStr;
    }

    public void setShortBargeStr(String shortBargeStr) {
        this.shortBargeStr = shortBargeStr;
    }

    public String getIsSuppStr() {
        return isSuppStr;
    }

    public void setIsSuppStr(String isSuppStr) {
        this.isSuppStr = isSuppStr;
    }

    public String getHasExceptionStr() {
        return hasExceptionStr;
    }

    public void setHasExceptionStr(String hasExceptionStr) {
        this.hasExceptionStr = hasExceptionStr;
    }

    public String getIsSendEmail() {
        return isSendEmail;
    }

    public void setIsSendEmail(String isSendEmail) {
        this.isSendEmail = isSendEmail;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public String getIsSendEmailStr() {
        return isSendEmailStr;
    }

    public void setIsSendEmailStr(String isSendEmailStr) {
        this.isSendEmailStr = isSendEmailStr;
    }

    public String getAcpsState() {
        return acpsState;
    }

    /**
     * Replaces the value the constructor stored. The constructor's argument has no other effect,
     * so a later setAcpsState fully overrides it.
     */
    public void setAcpsState(String acpsState) {
        this.acpsState = acpsState;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public String getSupplierName2() {
        return supplierName2;
    }

    public void setSupplierName2(String supplierName2) {
        this.supplierName2 = supplierName2;
    }

    public String getSupplierName3() {
        return supplierName3;
    }

    public void setSupplierName3(String supplierName3) {
        this.supplierName3 = supplierName3;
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

    public String getCheckMarkNumberStr() {
        return checkMarkNumberStr;
    }

    public void setCheckMarkNumberStr(String checkMarkNumberStr) {
        this.checkMarkNumberStr = checkMarkNumberStr;
    }

    public double getChargeWeight() {
        return chargeWeight;
    }

    /**
     * Accepts any double, including negative values and NaN. A NaN stored here makes every numeric
     * comparison with it false, so getChargeWeight() == getChargeWeight() is then false.
     */
    public void setChargeWeight(double chargeWeight) {
        this.chargeWeight = chargeWeight;
    }

    public String getShortSupplierCodeStr() {
        return shortSupplierCodeStr;
    }

    public void setShortSupplierCodeStr(String shortSupplierCodeStr) {
        this.shortSupplierCodeStr = shortSupplierCodeStr;
    }

    public String getRequirementIds() {
        return requirementIds;
    }

    public void setRequirementIds(String requirementIds) {
        this.requirementIds = requirementIds;
    }

    public String getRunExceptionStatusStr() {
        return runExceptionStatusStr;
    }

    public void setRunExceptionStatusStr(String runExceptionStatusStr) {
        this.runExceptionStatusStr = runExceptionStatusStr;
    }


    public int getSendDeliverly() {
        return sendDeliverly;
    }

    /**
     * sendDeliverly is an int, while isacDeliverly and cgDeliverly are Object fields, and none is
     * derived from another.
     */
    public void setSendDeliverly(int sendDeliverly) {
        this.sendDeliverly = sendDeliverly;
    }


    public int getHasException() {
        return hasException;
    }

    public void setHasException(int hasException) {
        this.hasException = hasException;
    }

    public int getIsException() {
        return isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    public int getSendCount() {
        return sendCount;
    }

    /**
     * No check keeps sendCount consistent with oldSendCount or sendWeight; each setter writes
     * exactly one field.
     */
    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public double getSendWeight() {
        return sendWeight;
    }

    /**
     * A plain double assignment. oldSendWeight is not updated, so the previous weight is lost
     * unless the caller saves it first.
     */
    public void setSendWeight(double sendWeight) {
        this.sendWeight = sendWeight;
    }

    public int getPredictArriveTm() {
        return predictArriveTm;
    }

    public void setPredictArriveTm(int predictArriveTm) {
        this.predictArriveTm = predictArriveTm;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getAppException() {
        return appException;
    }

    public void setAppException(String appException) {
        this.appException = appException;
    }

    public int getCallStr() {
        return callStr;
    }

    public void setCallStr(int callStr) {
        this.callStr = callStr;
    }

    public String getCargoException() {
        return cargoException;
    }

    public void setCargoException(String cargoException) {
        this.cargoException = cargoException;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getSpaceMainNumber() {
        return spaceMainNumber;
    }

    public void setSpaceMainNumber(String spaceMainNumber) {
        this.spaceMainNumber = spaceMainNumber;
    }

    public String getIsCheckStr() {
        return isCheckStr;
    }

    public void setIsCheckStr(String isCheckStr) {
        this.isCheckStr = isCheckStr;
    }

    public String getIsCopyStr() {
        return isCopyStr;
    }

    public void setIsCopyStr(String isCopyStr) {
        this.isCopyStr = isCopyStr;
    }

    public String getIsExceptionStr() {
        return isExceptionStr;
    }

    public void setIsExceptionStr(String isExceptionStr) {
        this.isExceptionStr = isExceptionStr;
    }

    public String getArriveUploadingNetworkCode() {
        return arriveUploadingNetworkCode;
    }

    public void setArriveUploadingNetworkCode(String arriveUploadingNetworkCode) {
        this.arriveUploadingNetworkCode = arriveUploadingNetworkCode;
    }

    public String getDepartLoadingNetworkCode() {
        return departLoadingNetworkCode;
    }

    public void setDepartLoadingNetworkCode(String departLoadingNetworkCode) {
        this.departLoadingNetworkCode = departLoadingNetworkCode;
    }

    public int getSrcData() {
        return srcData;
    }

    /**
     * Any int is stored. Because 0 is both the default and a possible explicit value, a reader
     * cannot tell whether this was ever set.
     */
    public void setSrcData(int srcData) {
        this.srcData = srcData;
    }

    /**
     * Uses the is prefix allowed for boolean getters. JavaBeans introspection drops is and
     * decapitalizes IsCheckInterfaceType to isCheckInterfaceType, so getter, setter and field
     * share one property name.
     */
    public boolean isIsCheckInterfaceType() {
        return isCheckInterfaceType;
    }

    public void setIsCheckInterfaceType(boolean isCheckInterfaceType) {
        this.isCheckInterfaceType = isCheckInterfaceType;
    }

    public String getCapacityTypeStr() {
        return capacityTypeStr;
    }

    public void setCapacityTypeStr(String capacityTypeStr) {
        this.capacityTypeStr = capacityTypeStr;
    }

    public String getCargoTypeStr() {
        return cargoTypeStr;
    }

    public void setCargoTypeStr(String cargoTypeStr) {
        this.cargoTypeStr = cargoTypeStr;
    }

    public int getShipmentTransportTime() {
        return shipmentTransportTime;
    }

    public void setShipmentTransportTime(int shipmentTransportTime) {
        this.shipmentTransportTime = shipmentTransportTime;
    }

    public int getShipmentTransportDistance() {
        return shipmentTransportDistance;
    }

    public void setShipmentTransportDistance(int shipmentTransportDistance) {
        this.shipmentTransportDistance = shipmentTransportDistance;
    }

    public int getTakegoodsTransportTime() {
        return takegoodsTransportTime;
    }

    public void setTakegoodsTransportTime(int takegoodsTransportTime) {
        this.takegoodsTransportTime = takegoodsTransportTime;
    }

    public int getTakegoodsTransportDistance() {
        return takegoodsTransportDistance;
    }

    public void setTakegoodsTransportDistance(int takegoodsTransportDistance) {
        this.takegoodsTransportDistance = takegoodsTransportDistance;
    }

    public int getTakegoodsTimes() {
        return takegoodsTimes;
    }

    public void setTakegoodsTimes(int takegoodsTimes) {
        this.takegoodsTimes = takegoodsTimes;
    }

    public String getTdopApplyId() {
        return tdopApplyId;
    }

    public void setTdopApplyId(String tdopApplyId) {
        this.tdopApplyId = tdopApplyId;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public String getDepartCityPy() {
        return departCityPy;
    }

    public void setDepartCityPy(String departCityPy) {
        this.departCityPy = departCityPy;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getArriveCityPy() {
        return arriveCityPy;
    }

    public void setArriveCityPy(String arriveCityPy) {
        this.arriveCityPy = arriveCityPy;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    /**
     * Returns Object even though shortSupplierCodeStr is a String. A caller that needs text must
     * cast or call toString, and toString on a null value throws NullPointerException.
     */
    public Object getShortSupplierCode() {
        return shortSupplierCode;
    }

    public void setShortSupplierCode(Object shortSupplierCode) {
        this.shortSupplierCode = shortSupplierCode;
    }

    public String getArriveCountryCode() {
        return arriveCountryCode;
    }

    public void setArriveCountryCode(String arriveCountryCode) {
        this.arriveCountryCode = arriveCountryCode;
    }

    public String getDepartCountryCode() {
        return departCountryCode;
    }

    public void setDepartCountryCode(String departCountryCode) {
        this.departCountryCode = departCountryCode;
    }

    public String getEarlyWarning() {
        return earlyWarning;
    }

    public void setEarlyWarning(String earlyWarning) {
        this.earlyWarning = earlyWarning;
    }

    public String getIsVirtualMarkNumber() {
        return isVirtualMarkNumber;
    }

    public void setIsVirtualMarkNumber(String isVirtualMarkNumber) {
        this.isVirtualMarkNumber = isVirtualMarkNumber;
    }

    public int getCheckMarkNumber() {
        return checkMarkNumber;
    }

    /**
     * Writes the int only; checkMarkNumberStr, which has its own setter, is unaffected.
     */
    public void setCheckMarkNumber(int checkMarkNumber) {
        this.checkMarkNumber = checkMarkNumber;
    }

    public String getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(String parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public int getParentSendId() {
        return parentSendId;
    }

    public void setParentSendId(int parentSendId) {
        this.parentSendId = parentSendId;
    }

    /**
     * hasTransferException is typed Object, unlike the int hasException. A caller testing it must
     * handle null and whatever runtime type was stored.
     */
    public Object getHasTransferException() {
        return hasTransferException;
    }

    public void setHasTransferException(Object hasTransferException) {
        this.hasTransferException = hasTransferException;
    }

    public String getTransferThrLetterCode() {
        return transferThrLetterCode;
    }

    public void setTransferThrLetterCode(String transferThrLetterCode) {
        this.transferThrLetterCode = transferThrLetterCode;
    }

    public String getTransferSendDateStr() {
        return transferSendDateStr;
    }

    public void setTransferSendDateStr(String transferSendDateStr) {
        this.transferSendDateStr = transferSendDateStr;
    }

    public String getArriveThrLetterCode() {
        return arriveThrLetterCode;
    }

    public void setArriveThrLetterCode(String arriveThrLetterCode) {
        this.arriveThrLetterCode = arriveThrLetterCode;
    }

    public String getDepartThrLetterCode() {
        return departThrLetterCode;
    }

    public void setDepartThrLetterCode(String departThrLetterCode) {
        this.departThrLetterCode = departThrLetterCode;
    }

    public String getTransferBatch() {
        return transferBatch;
    }

    public void setTransferBatch(String transferBatch) {
        this.transferBatch = transferBatch;
    }

    public int getCapacityType() {
        return capacityType;
    }

    public void setCapacityType(int capacityType) {
        this.capacityType = capacityType;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    /**
     * transferWeight is an Object, not a double like sendWeight, so arithmetic on it needs a cast
     * to the stored wrapper type first.
     */
    public Object getTransferWeight() {
        return transferWeight;
    }

    public void setTransferWeight(Object transferWeight) {
        this.transferWeight = transferWeight;
    }

    public String getStandPlace2CityName() {
        return standPlace2CityName;
    }

    public void setStandPlace2CityName(String standPlace2CityName) {
        this.standPlace2CityName = standPlace2CityName;
    }

    public Object getStandType2() {
        return standType2;
    }

    public void setStandType2(Object standType2) {
        this.standType2 = standType2;
    }

    public String getStandPlace2() {
        return standPlace2;
    }

    public void setStandPlace2(String standPlace2) {
        this.standPlace2 = standPlace2;
    }

    public Object getStandType1() {
        return standType1;
    }

    public void setStandType1(Object standType1) {
        this.standType1 = standType1;
    }

    public String getStandPlace1() {
        return standPlace1;
    }

    public void setStandPlace1(String standPlace1) {
        this.standPlace1 = standPlace1;
    }

    /**
     * standSupplierId22 is an Object. Storing a Long and reading it back as Integer fails with
     * ClassCastException at the caller's cast.
     */
    public Object getStandSupplierId22() {
        return standSupplierId22;
    }

    public void setStandSupplierId22(Object standSupplierId22) {
        this.standSupplierId22 = standSupplierId22;
    }

    public Object getStandPlace2DeptId() {
        return standPlace2DeptId;
    }

    public void setStandPlace2DeptId(Object standPlace2DeptId) {
        this.standPlace2DeptId = standPlace2DeptId;
    }

    public Object getStandSupplierId23() {
        return standSupplierId23;
    }

    public void setStandSupplierId23(Object standSupplierId23) {
        this.standSupplierId23 = standSupplierId23;
    }

    public String getStandPlace1CityName() {
        return standPlace1CityName;
    }

    public void setStandPlace1CityName(String standPlace1CityName) {
        this.standPlace1CityName = standPlace1CityName;
    }

    public Object getStandSupplierId12() {
        return standSupplierId12;
    }

    public void setStandSupplierId12(Object standSupplierId12) {
        this.standSupplierId12 = standSupplierId12;
    }

    public Object getStandPlace1DeptId() {
        return standPlace1DeptId;
    }

    public void setStandPlace1DeptId(Object standPlace1DeptId) {
        this.standPlace1DeptId = standPlace1DeptId;
    }

    public Object getStandSupplierId13() {
        return standSupplierId13;
    }

    public void setStandSupplierId13(Object standSupplierId13) {
        this.standSupplierId13 = standSupplierId13;
    }

    public String getStandPlace2DeptCode() {
        return standPlace2DeptCode;
    }

    public void setStandPlace2DeptCode(String standPlace2DeptCode) {
        this.standPlace2DeptCode = standPlace2DeptCode;
    }

    public Object getSuppReason() {
        return suppReason;
    }

    public void setSuppReason(Object suppReason) {
        this.suppReason = suppReason;
    }

    /**
     * transferSendDate is an Object and transferSendDateStr a String, and neither is formatted
     * from the other here.
     */
    public Object getTransferSendDate() {
        return transferSendDate;
    }

    public void setTransferSendDate(Object transferSendDate) {
        this.transferSendDate = transferSendDate;
    }

    public Object getShortDistanceCount() {
        return shortDistanceCount;
    }

    public void setShortDistanceCount(Object shortDistanceCount) {
        this.shortDistanceCount = shortDistanceCount;
    }

    public Object getShortCancelCount() {
        return shortCancelCount;
    }

    public void setShortCancelCount(Object shortCancelCount) {
        this.shortCancelCount = shortCancelCount;
    }

    public Object getShortDistanceWeight() {
        return shortDistanceWeight;
    }

    public void setShortDistanceWeight(Object shortDistanceWeight) {
        this.shortDistanceWeight = shortDistanceWeight;
    }

    public Object getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Object recordTime) {
        this.recordTime = recordTime;
    }

    public Object getTransferOrgSendId() {
        return transferOrgSendId;
    }

    public void setTransferOrgSendId(Object transferOrgSendId) {
        this.transferOrgSendId = transferOrgSendId;
    }

    public Object getRunExceptionStatus() {
        return runExceptionStatus;
    }

    public void setRunExceptionStatus(Object runExceptionStatus) {
        this.runExceptionStatus = runExceptionStatus;
    }

    public int getAirStationId() {
        return airStationId;
    }

    public void setAirStationId(int airStationId) {
        this.airStationId = airStationId;
    }

    public String getComfirmSendTm() {
        return comfirmSendTm;
    }

    public void setComfirmSendTm(String comfirmSendTm) {
        this.comfirmSendTm = comfirmSendTm;
    }

    public String getDeliveryBillBatchNo() {
        return deliveryBillBatchNo;
    }

    public void setDeliveryBillBatchNo(String deliveryBillBatchNo) {
        this.deliveryBillBatchNo = deliveryBillBatchNo;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    /**
     * deliveryId is an int, so a long value must be cast, and (int) 2147483648L wraps to
     * -2147483648.
     */
    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getExceTypeStr() {
        return exceTypeStr;
    }

    public void setExceTypeStr(String exceTypeStr) {
        this.exceTypeStr = exceTypeStr;
    }

    public String getFlightTypeStr() {
        return flightTypeStr;
    }

    public void setFlightTypeStr(String flightTypeStr) {
        this.flightTypeStr = flightTypeStr;
    }

    public String getHasExceptFlagStr() {
        return hasExceptFlagStr;
    }

    public void setHasExceptFlagStr(String hasExceptFlagStr) {
        this.hasExceptFlagStr = hasExceptFlagStr;
    }

    public int getId() {
        return id;
    }

    /**
     * id is an int, while capacityId, contractId and supplierId are longs. Copying one of those
     * into id needs a cast that can wrap in the same way.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Object getIsAtpRetExp() {
        return isAtpRetExp;
    }

    public void setIsAtpRetExp(Object isAtpRetExp) {
        this.isAtpRetExp = isAtpRetExp;
    }

    /**
     * Returns the Integer itself, which may be null. Compare it with equals or Objects.equals
     * rather than ==, because == on Integer values above 127 compares references, so two
     * separately boxed 200s can differ.
     */
    public Integer getIsCheck() {
        return isCheck;
    }

    /**
     * Accepts null, which returns the field to the same state as a newly built instance.
     */
    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsMainNumberPicStr() {
        return isMainNumberPicStr;
    }

    public void setIsMainNumberPicStr(String isMainNumberPicStr) {
        this.isMainNumberPicStr = isMainNumberPicStr;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrgGetBelongNetworkCode() {
        return orgGetBelongNetworkCode;
    }

    public void setOrgGetBelongNetworkCode(String orgGetBelongNetworkCode) {
        this.orgGetBelongNetworkCode = orgGetBelongNetworkCode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlanArrivalTime() {
        return planArrivalTime;
    }

    public void setPlanArrivalTime(String planArrivalTime) {
        this.planArrivalTime = planArrivalTime;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public int getScheduleFlightType() {
        return scheduleFlightType;
    }

    public void setScheduleFlightType(int scheduleFlightType) {
        this.scheduleFlightType = scheduleFlightType;
    }

    public String getScheduleFlightTypeStr() {
        return scheduleFlightTypeStr;
    }

    public void setScheduleFlightTypeStr(String scheduleFlightTypeStr) {
        this.scheduleFlightTypeStr = scheduleFlightTypeStr;
    }

    public String getShortBarge() {
        return shortBarge;
    }

    public void setShortBarge(String shortBarge) {
        this.shortBarge = shortBarge;
    }

    public String getSpaceRemark() {
        return spaceRemark;
    }

    public void setSpaceRemark(String spaceRemark) {
        this.spaceRemark = spaceRemark;
    }

    public int getState() {
        return state;
    }

    /**
     * Writes only the int. stateStr keeps its previous value, so after setState(3), getStateStr()
     * returns whatever string was set before.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getSubscribeRemark() {
        return subscribeRemark;
    }

    public void setSubscribeRemark(String subscribeRemark) {
        this.subscribeRemark = subscribeRemark;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getUtilType() {
        return utilType;
    }

    public void setUtilType(int utilType) {
        this.utilType = utilType;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Any int is accepted, and nothing compares it with a previous value, so a lower number than
     * before is not rejected.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public Object getShortCount() {
        return shortCount;
    }

    public void setShortCount(Object shortCount) {
        this.shortCount = shortCount;
    }

    public Object getStandSupplierId1() {
        return standSupplierId1;
    }

    public void setStandSupplierId1(Object standSupplierId1) {
        this.standSupplierId1 = standSupplierId1;
    }

    public Object getStandSupplierId2() {
        return standSupplierId2;
    }

    public void setStandSupplierId2(Object standSupplierId2) {
        this.standSupplierId2 = standSupplierId2;
    }

    public String getStandPlace1DeptCode() {
        return standPlace1DeptCode;
    }

    public void setStandPlace1DeptCode(String standPlace1DeptCode) {
        this.standPlace1DeptCode = standPlace1DeptCode;
    }

    public Object getApprovalBooking() {
        return approvalBooking;
    }

    public void setApprovalBooking(Object approvalBooking) {
        this.approvalBooking = approvalBooking;
    }

    public Object getAuditTm() {
        return auditTm;
    }

    public void setAuditTm(Object auditTm) {
        this.auditTm = auditTm;
    }

    public int getIsRecAres() {
        return isRecAres;
    }

    /**
     * isRecAres is an int flag defaulting to 0. Flags such as isAuditAdmin are Object, so they
     * start at null instead.
     */
    public void setIsRecAres(int isRecAres) {
        this.isRecAres = isRecAres;
    }

    public Object getIsAuditAdmin() {
        return isAuditAdmin;
    }

    public void setIsAuditAdmin(Object isAuditAdmin) {
        this.isAuditAdmin = isAuditAdmin;
    }

    public String getIsSurrogate() {
        return isSurrogate;
    }

    public void setIsSurrogate(String isSurrogate) {
        this.isSurrogate = isSurrogate;
    }

    public int getIsByMainNumber() {
        return isByMainNumber;
    }

    public void setIsByMainNumber(int isByMainNumber) {
        this.isByMainNumber = isByMainNumber;
    }

    public Object getOldSendCount() {
        return oldSendCount;
    }

    /**
     * Stores the argument as given. A later setSendCount does not touch this field, so the old
     * count stays whatever the caller last put here.
     */
    public void setOldSendCount(Object oldSendCount) {
        this.oldSendCount = oldSendCount;
    }

    public Object getOldSendWeight() {
        return oldSendWeight;
    }

    public void setOldSendWeight(Object oldSendWeight) {
        this.oldSendWeight = oldSendWeight;
    }

    public Object getIsacDeliverly() {
        return isacDeliverly;
    }

    public void setIsacDeliverly(Object isacDeliverly) {
        this.isacDeliverly = isacDeliverly;
    }

    public Object getCgDeliverly() {
        return cgDeliverly;
    }

    public void setCgDeliverly(Object cgDeliverly) {
        this.cgDeliverly = cgDeliverly;
    }

    public Object getMainNumberPicUpdateTm() {
        return mainNumberPicUpdateTm;
    }

    public void setMainNumberPicUpdateTm(Object mainNumberPicUpdateTm) {
        this.mainNumberPicUpdateTm = mainNumberPicUpdateTm;
    }

    public Object getMainNumberPicCreateTm() {
        return mainNumberPicCreateTm;
    }

    public void setMainNumberPicCreateTm(Object mainNumberPicCreateTm) {
        this.mainNumberPicCreateTm = mainNumberPicCreateTm;
    }

    public Object getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionTypeStr() {
        return transactionTypeStr;
    }

    public void setTransactionTypeStr(String transactionTypeStr) {
        this.transactionTypeStr = transactionTypeStr;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public Object getPlanFlyArriveTm() {
        return planFlyArriveTm;
    }

    /**
     * planFlyArriveTm is an Object, while planFlyDepartTm is a String and planArriveTm an int. A
     * caller comparing these times must convert each one itself.
     */
    public void setPlanFlyArriveTm(Object planFlyArriveTm) {
        this.planFlyArriveTm = planFlyArriveTm;
    }

    public String getActualFlyDate() {
        return actualFlyDate;
    }

    public void setActualFlyDate(String actualFlyDate) {
        this.actualFlyDate = actualFlyDate;
    }

    public int getActualFlyTm() {
        return actualFlyTm;
    }

    /**
     * actualFlyTm is an int and actualFlyDate a String. They are set separately and never combined
     * in this class.
     */
    public void setActualFlyTm(int actualFlyTm) {
        this.actualFlyTm = actualFlyTm;
    }

    public Object getLineId() {
        return lineId;
    }

    public void setLineId(Object lineId) {
        this.lineId = lineId;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public Object getFlag() {
        return flag;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getProtocolWeight() {
        return protocolWeight;
    }

    public void setProtocolWeight(Object protocolWeight) {
        this.protocolWeight = protocolWeight;
    }

    public String getOperatorSchema() {
        return operatorSchema;
    }

    public void setOperatorSchema(String operatorSchema) {
        this.operatorSchema = operatorSchema;
    }

    public Object getPlanBookingAmount() {
        return planBookingAmount;
    }

    /**
     * planBookingAmount is an Object, so any Number subtype or other value is stored as is.
     */
    public void setPlanBookingAmount(Object planBookingAmount) {
        this.planBookingAmount = planBookingAmount;
    }

    public String getPlanLeveSiteTm() {
        return planLeveSiteTm;
    }

    public void setPlanLeveSiteTm(String planLeveSiteTm) {
        this.planLeveSiteTm = planLeveSiteTm;
    }

    public String getPlanArriveSiteTm() {
        return planArriveSiteTm;
    }

    public void setPlanArriveSiteTm(String planArriveSiteTm) {
        this.planArriveSiteTm = planArriveSiteTm;
    }

    public Object getIsAtpUpt() {
        return isAtpUpt;
    }

    public void setIsAtpUpt(Object isAtpUpt) {
        this.isAtpUpt = isAtpUpt;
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

    public String getPreDepartTm() {
        return preDepartTm;
    }

    public void setPreDepartTm(String preDepartTm) {
        this.preDepartTm = preDepartTm;
    }

    public Object getAtpCode() {
        return atpCode;
    }

    /**
     * atpCode is an Object while atpCodeStr is a String, and the setter for one never writes the
     * other.
     */
    public void setAtpCode(Object atpCode) {
        this.atpCode = atpCode;
    }

    public String getAtpCodeStr() {
        return atpCodeStr;
    }

    public void setAtpCodeStr(String atpCodeStr) {
        this.atpCodeStr = atpCodeStr;
    }

    public String getSeRemark() {
        return seRemark;
    }

    public void setSeRemark(String seRemark) {
        this.seRemark = seRemark;
    }

    public int getIsTransport() {
        return isTransport;
    }

    /**
     * isTransport is an int, so the flag is not limited to 0 and 1: setIsTransport(5) stores 5.
     */
    public void setIsTransport(int isTransport) {
        this.isTransport = isTransport;
    }

    public int getIsChangeFlag() {
        return isChangeFlag;
    }

    public void setIsChangeFlag(int isChangeFlag) {
        this.isChangeFlag = isChangeFlag;
    }

    public Object getCapacityLoad() {
        return capacityLoad;
    }

    public void setCapacityLoad(Object capacityLoad) {
        this.capacityLoad = capacityLoad;
    }

    public Object getExceType() {
        return exceType;
    }

    public void setExceType(Object exceType) {
        this.exceType = exceType;
    }

    public Object getGetBill() {
        return getBill;
    }

    /**
     * Named setGetBill because the field is getBill; introspection yields getBill as the property
     * name.
     */
    public void setGetBill(Object getBill) {
        this.getBill = getBill;
    }

    public String getVerifyMainNumber() {
        return verifyMainNumber;
    }

    public void setVerifyMainNumber(String verifyMainNumber) {
        this.verifyMainNumber = verifyMainNumber;
    }

    public Object getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(Object requirementId) {
        this.requirementId = requirementId;
    }

    public int getMainId() {
        return mainId;
    }

    /**
     * mainId is an int distinct from the String mainNumber, and nothing here ties the two
     * together.
     */
    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public String getGetBelongNetworkCode() {
        return getBelongNetworkCode;
    }

    public void setGetBelongNetworkCode(String getBelongNetworkCode) {
        this.getBelongNetworkCode = getBelongNetworkCode;
    }

    public String getOldMarkNumber() {
        return oldMarkNumber;
    }

    /**
     * Only this setter writes oldMarkNumber; setMarkNumber does not. A caller that wants the
     * previous mark number kept must copy it here before calling setMarkNumber.
     */
    public void setOldMarkNumber(String oldMarkNumber) {
        this.oldMarkNumber = oldMarkNumber;
    }

    public String getLoadTimeCargoTermina() {
        return loadTimeCargoTermina;
    }

    public void setLoadTimeCargoTermina(String loadTimeCargoTermina) {
        this.loadTimeCargoTermina = loadTimeCargoTermina;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public Object getSendTimes() {
        return sendTimes;
    }

    public void setSendTimes(Object sendTimes) {
        this.sendTimes = sendTimes;
    }

    public Object getOldChargeWeight() {
        return oldChargeWeight;
    }

    /**
     * oldChargeWeight is an Object while chargeWeight is a double, so storing one in the other
     * autoboxes. For example, setOldChargeWeight(b.getChargeWeight()) stores a Double 12.5 when
     * chargeWeight is 12.5.
     */
    public void setOldChargeWeight(Object oldChargeWeight) {
        this.oldChargeWeight = oldChargeWeight;
    }

    public Object getAvaiableCabinSpace() {
        return avaiableCabinSpace;
    }

    /**
     * avaiableCabinSpace and actualCabinSpace are separate Object fields. No method computes one
     * from the other or from capacityLoad.
     */
    public void setAvaiableCabinSpace(Object avaiableCabinSpace) {
        this.avaiableCabinSpace = avaiableCabinSpace;
    }

    public Object getActualCabinSpace() {
        return actualCabinSpace;
    }

    /**
     * Stores the reference given with no copy. If a mutable object is passed, later changes to
     * that object show through getActualCabinSpace.
     */
    public void setActualCabinSpace(Object actualCabinSpace) {
        this.actualCabinSpace = actualCabinSpace;
    }


}
