/*
 * Holds the full detail of one driver task assignment: route endpoints by department, city,
 * address and coordinates, planned and actual vehicle plates, planned times and load, cargo type,
 * handover quantities and several status flags. Most fields repeat those of DriverTaskBean, but
 * here mileage is a String, and it adds driver id, handover data, agreement, sign and coordinates
 * while lacking marking. Every field is public and also has a getter and setter. It is
 * Serializable, and each field type is a String, a primitive or a Double, so an instance can be
 * serialized whole.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class DriverDetailBean implements Serializable {
    /**
     * assignId and shortId are the same two values that DriverTaskInfo carries.
     */
    public String assignId ;

    /**
     * Kept apart from vehiclePlate further down; neither is derived from the other in this class,
     * so each must be set on its own.
     */
    public String actualVehiclePlate ;

    public String airShortTaskStatus ;

    public String arriveAddress ;

    public String arriveCityName ;

    public String arriveDeptCode ;

    public String arriveDeptName ;

    public String  driverId ;

    /**
     * Handover piece count and weight are stored as text, so numeric checks or sums need parsing
     * first.
     */
    public String handoverPiece ;

    public String handoverWeight;

    /**
     * An int flag rather than a boolean, so any value is accepted and an unset detail reads 0.
     */
    public int isHandover ;

    public String batch ;

    public String capacityName ;

    /**
     * A String here but a double in DriverTaskBean, so copying mileage between the two needs a
     * conversion.
     */
    public String mileage ;

    /**
     * Defaults to false; its getter takes the boolean form isSelectState, while DriverTaskBean has
     * a field named checked with no accessors.
     */
    public boolean selectState;
    /**
     * cargoType and cargoTypeStr are independent, so setting the code does not update the text and
     * the two can disagree unless both are set.
     */
    public int cargoType;
    public String cargoTypeStr;

    public String createdTm;
    public String departAddress;
    public String departCityName;
    public String departDeptCode;
    public String departDeptName;
    public String departPlanArriveDateTm;
    public String shortId;
    /**
     * A plain int, 0 until set, with no range check.
     */
    public int agreement;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String taskNo;

    public String getCapacityName() {
        return capacityName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * Planned times are raw strings; this class does no parsing or format check on them.
     */
    public String planArriveTm;
    public String planLeveSiteTm;
    /**
     * planLoadWeight is a primitive that defaults to 0.0, while oldPlanLoadWeight is a boxed
     * Double that stays null until set, so null keeps an unset old weight apart from zero, and
     * unboxing it while null throws NullPointerException.
     */
    public double planLoadWeight;
    public Double oldPlanLoadWeight;
    public String shortSupplierId;
    /**
     * Destination and origin coordinates default to 0.0, so an unset point cannot be told apart
     * from latitude and longitude zero.
     */
    public double toLat;
    public double toLng;
    public double fromLat;
    public double fromLng;
    public String vehiclePlate;
    /**
     * An int code with no range check here; it reads 0 until set.
     */
    public int sign;
    public boolean isSelectState() {
        return selectState;
    }
    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }
    public String getBatch() {
        return batch;
    }
    public void setBatch(String batch) {
        this.batch = batch;
    }
    public String getShortSupplierId() {
        return shortSupplierId;
    }
    public void setShortSupplierId(String shortSupplierId) {
        this.shortSupplierId = shortSupplierId;
    }
    public String getAssignId() {
        return assignId;
    }
    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public String getArriveDeptName() {
        return arriveDeptName;
    }

    public void setArriveDeptName(String arriveDeptName) {
        this.arriveDeptName = arriveDeptName;
    }

    public String getDepartDeptName() {
        return departDeptName;
    }

    public void setDepartDeptName(String departDeptName) {
        this.departDeptName = departDeptName;
    }

    public String getActualVehiclePlate() {
        return actualVehiclePlate;
    }

    public void setActualVehiclePlate(String actualVehiclePlate) {
        this.actualVehiclePlate = actualVehiclePlate;
    }

    public String getAirShortTaskStatus() {
        return airShortTaskStatus;
    }

    public void setAirShortTaskStatus(String airShortTaskStatus) {
        this.airShortTaskStatus = airShortTaskStatus;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getArriveDeptCode() {
        return arriveDeptCode;
    }

    public void setArriveDeptCode(String arriveDeptCode) {
        this.arriveDeptCode = arriveDeptCode;
    }



    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getHandoverPiece() {
        return handoverPiece;
    }

    public void setHandoverPiece(String handoverPiece) {
        this.handoverPiece = handoverPiece;
    }

    public String getHandoverWeight() {
        return handoverWeight;
    }

    public void setHandoverWeight(String handoverWeight) {
        this.handoverWeight = handoverWeight;
    }

    public int getIsHandover() {
        return isHandover;
    }

    public void setIsHandover(int isHandover) {
        this.isHandover = isHandover;
    }

    public int getAgreement() {
        return agreement;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public int getCargoType() {
        return cargoType;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public String getCargoTypeStr() {
        return cargoTypeStr;
    }

    public void setCargoTypeStr(String cargoTypeStr) {
        this.cargoTypeStr = cargoTypeStr;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getDepartDeptCode() {
        return departDeptCode;
    }

    public void setDepartDeptCode(String departDeptCode) {
        this.departDeptCode = departDeptCode;
    }


    public String getDepartPlanArriveDateTm() {
        return departPlanArriveDateTm;
    }

    public void setDepartPlanArriveDateTm(String departPlanArriveDateTm) {
        this.departPlanArriveDateTm = departPlanArriveDateTm;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getPlanArriveTm() {
        return planArriveTm;
    }

    public void setPlanArriveTm(String planArriveTm) {
        this.planArriveTm = planArriveTm;
    }

    public String getPlanLeveSiteTm() {
        return planLeveSiteTm;
    }

    public void setPlanLeveSiteTm(String planLeveSiteTm) {
        this.planLeveSiteTm = planLeveSiteTm;
    }
    public double getPlanLoadWeight() {
        return planLoadWeight;
    }

    public void setPlanLoadWeight(double planLoadWeight) {
        this.planLoadWeight = planLoadWeight;
    }

    public Double getOldPlanLoadWeight() {
        return oldPlanLoadWeight;
    }

    public void setOldPlanLoadWeight(Double oldPlanLoadWeight) {
        this.oldPlanLoadWeight = oldPlanLoadWeight;
    }


    public double getToLat() {
        return toLat;
    }

    public void setToLat(double toLat) {
        this.toLat = toLat;
    }

    public double getToLng() {
        return toLng;
    }

    public void setToLng(double toLng) {
        this.toLng = toLng;
    }

    public double getFromLat() {
        return fromLat;
    }

    public void setFromLat(double fromLat) {
        this.fromLat = fromLat;
    }

    public double getFromLng() {
        return fromLng;
    }

    public void setFromLng(double fromLng) {
        this.fromLng = fromLng;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
