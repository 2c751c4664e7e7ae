/*
 * Holds the summary of one driver task: route endpoints, times, planned load, mileage, cargo type,
 * vehicle plate, supplier and status. It overlaps heavily with DriverDetailBean but keeps mileage
 * as a double and adds a boxed marking value and a checked flag. It is Serializable, and each
 * field type is a String, a primitive or a boxed Integer or Double, so an instance can be
 * serialized whole.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class DriverTaskBean implements Serializable {
    /**
     * The status is free text; nothing here limits it to known values.
     */
    public String airShortTaskStatus ;

    public String arriveAddress ;

    public String arriveCityName ;

    public String arriveDeptCode ;

    public String arriveDeptName ;

    /**
     * assignId and shortId match the two fields that DriverTaskInfo carries.
     */
    public String assignId ;

    public String batch ;

    public String capacityName ;

    /**
     * cargoType and cargoTypeStr are stored separately, so the code and its text can disagree
     * unless both are set.
     */
    public int cargoType ;

    public String cargoTypeStr ;

    /**
     * Unlike every other field here, checked has no getter or setter, so it is read and written
     * through the public field; it starts false.
     */
    public boolean checked ;

    public String createdTm ;

    public String departAddress ;

    public String departCityName ;

    public String departDeptCode ;

    /**
     * A boxed Integer, so it is null until set, and code that unboxes it into an int must check
     * for null first.
     */
    public Integer marking ;

    public String departDeptName ;

    public String departPlanArriveDateTm ;

    /**
     * A double here, defaulting to 0.0, while DriverDetailBean keeps mileage as text, so moving
     * the value between them needs parsing or formatting.
     */
    public double mileage ;

    /**
     * Defaults to 0.0; oldPlanLoadWeight beside it is a Double that stays null until set, which
     * keeps an unset old weight distinct from zero.
     */
    public double planLoadWeight ;

    public Double oldPlanLoadWeight ;

    /**
     * Planned arrival and leave times are raw strings with no parsing or format check in this
     * class.
     */
    public String planArriveTm ;

    public String planLeveSiteTm ;

    public String shortId ;

    /**
     * A String here, while CarBean stores a field of the same name as a long.
     */
    public String shortSupplierId ;

    public String vehiclePlate ;

    public String taskNo;
    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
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

    public String getArriveDeptName() {
        return arriveDeptName;
    }

    public void setArriveDeptName(String arriveDeptName) {
        this.arriveDeptName = arriveDeptName;
    }

    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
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

    /**
     * Returns the boxed value as it is, so callers get null for an unset marking.
     */
    public Integer getMarking() {
        return marking;
    }

    public void setMarking(Integer marking) {
        this.marking = marking;
    }
    public String getDepartDeptName() {
        return departDeptName;
    }

    public void setDepartDeptName(String departDeptName) {
        this.departDeptName = departDeptName;
    }

    public String getDepartPlanArriveDateTm() {
        return departPlanArriveDateTm;
    }

    public void setDepartPlanArriveDateTm(String departPlanArriveDateTm) {
        this.departPlanArriveDateTm = departPlanArriveDateTm;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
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

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getShortSupplierId() {
        return shortSupplierId;
    }

    public void setShortSupplierId(String shortSupplierId) {
        this.shortSupplierId = shortSupplierId;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }


}
