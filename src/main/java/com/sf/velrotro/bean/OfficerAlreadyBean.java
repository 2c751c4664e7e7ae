/*
 * Holds one vehicle run record as serializable plain data: departure and arrival units, driver,
 * plate, weights, mileage and a status code. The accessors only read or write the public fields,
 * so no value is checked or derived from another, and planLoadWeight and oldPlanLoadWeight are set
 * independently.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class OfficerAlreadyBean implements Serializable {
    /**
     * 车辆信息 唯一标识
     */
    public long supplierId;

    /**
     * 到达运操单位
     */
    public String arriveAddress;

    /**
     * 到达单位代码
     */
    public String arriveDeptCode;

    /**
     * 到达单位名称
     */
    public String arriveDeptName;

    /**
     * 车型 挂车车型 1:平板车;2:厢式车
     */
    public String capacityName;

    /**
     * 发出运操单位
     */
    public String departAddress;

    /**
     * 发出单位代码
     */
    public String departDeptCode;

    /**
     * 发出单位名称
     */
    public String departDeptName;

    /**
     * 发出计划离场时间
     */
    public String departPlanArriveDate;

    /**
     * 司机编号
     */
    public String driverId;

    /**
     * 司机名字
     */
    public String driverName;

    /**
     * 结算重量
     */
    public double loadWeight;

    /**
     * 里程(Km)
     */
    public double mileage;

    /**
     * 计划使用重量
     */
    public double planLoadWeight;


    /**
     * Boxed Double, unlike the primitive planLoadWeight above it, so it stays null until set and a
     * weight never recorded can be told apart from a recorded 0.0.
     */
    public Double oldPlanLoadWeight;

    /**
     * 状态 0:未执行;1:执行中;2:已完成;3:取消
     */
    public int status;

    /**
     * 第三方运输单号
     */
    public String thrLetterCode;

    /**
     * 车牌号
     */
    public String vehiclePlate;

    public String getArriveAddress() {
        return arriveAddress;
    }

    public String getArriveDeptCode() {
        return arriveDeptCode;
    }

    public String getArriveDeptName() {
        return arriveDeptName;
    }

    /**
     * The type comes back as a String even though its listed codes are numbers, so compare it as
     * text, e.g. "2".equals(getCapacityName()), not against an int.
     */
    public String getCapacityName() {
        return capacityName;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public String getDepartDeptCode() {
        return departDeptCode;
    }

    public String getDepartDeptName() {
        return departDeptName;
    }

    public String getDepartPlanArriveDate() {
        return departPlanArriveDate;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Primitive double, so an unset weight reads 0.0 and looks the same as a recorded zero.
     */
    public double getLoadWeight() {
        return loadWeight;
    }

    public double getMileage() {
        return mileage;
    }

    /**
     * May return null; unboxing it, as in double w = getOldPlanLoadWeight(), throws
     * NullPointerException when nothing was set.
     */
    public Double getOldPlanLoadWeight() {
        return oldPlanLoadWeight;
    }

    public double getPlanLoadWeight() {
        return planLoadWeight;
    }

    /**
     * A new bean reports 0 before any setStatus call, since int fields default to 0, and 0 is also
     * the first listed state.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns 0L for a bean whose supplierId was never assigned.
     */
    public long getSupplierId() {
        return supplierId;
    }

    public String getThrLetterCode() {
        return thrLetterCode;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public void setArriveDeptCode(String arriveDeptCode) {
        this.arriveDeptCode = arriveDeptCode;
    }

    public void setArriveDeptName(String arriveDeptName) {
        this.arriveDeptName = arriveDeptName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    public void setDepartDeptCode(String departDeptCode) {
        this.departDeptCode = departDeptCode;
    }

    public void setDepartDeptName(String departDeptName) {
        this.departDeptName = departDeptName;
    }

    public void setDepartPlanArriveDate(String departPlanArriveDate) {
        this.departPlanArriveDate = departPlanArriveDate;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setLoadWeight(double loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    /**
     * Accepts null, which clears the previous weight; setPlanLoadWeight takes a primitive and
     * cannot.
     */
    public void setOldPlanLoadWeight(Double  oldPlanLoadWeight) {
        this.oldPlanLoadWeight = oldPlanLoadWeight;
    }

    public void setPlanLoadWeight(double planLoadWeight) {
        this.planLoadWeight = planLoadWeight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    /**
     * Boxed Integer declared after the accessors; it reads null until assigned through the public
     * field.
     */
    public Integer haveException;
}
