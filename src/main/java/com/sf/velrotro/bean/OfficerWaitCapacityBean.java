/*
 * Holds one task-and-vehicle record as serializable plain data, combining route units and cities,
 * driver, plate, weights, mileage, planned times, status, a selection flag and an exception
 * marker. The accessors only read or write the public fields with no checks, and no value is
 * derived from another. Some fields share names with sibling beans but not types: assignId is a
 * long here but a String in HandoverInfo and StartTaskRequest, and loadWeight is an int here but a
 * double in OfficerAlreadyBean.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class OfficerWaitCapacityBean implements Serializable {

    /**
     * 到达运操单位
     */
    public String arriveAddress;
    /**
     * 到达始发地
     */
    public String arriveCityName;

    /**
     * 到达单位代码
     */
    public String arriveDeptCode;

    /**
     * 到达单位名称
     */
    public String arriveDeptName;

    /**
     * 任务编号
     */
    public long assignId;

    /**
     * 运输班次
     */
    public String batch;

    /**
     * 车型 车辆车型 1：全顺/7.6；2：4.2K/6.8；3：4.2M/8.8；4：6.2L/9.6；5：6.2M/11.8；6：7.6L/13.6；7：6.7L平开/9.6；8：6.7M平开/11.8；9：6.7M高栏/11.8；10：6.7M高栏/13.6
     */
    public String capacityName;

    /**
     * 货品类型 0：普货；1：冷藏；2：冷冻；3：副食；4：电商
     */
    public int cargoType;

    /**
     * 货品类型 0：普货；1：冷藏；2：冷冻；3：副食；4：电商
     */
    public String cargoTypeStr;

    /**
     * 发出运操单位
     */
    public String departAddress;

    /**
     * 发出始发地
     */
    public String departCityName;

    /**
     * 发出单位代码
     */
    public String departDeptCode;

    /**
     * 发出单位名称
     */
    public String departDeptName;

    /**
     * 发出计划离场日期
     */
    public String departPlanArriveDate;

    /**
     * 发出预计离场时间
     */
    public String departPlanArriveDateTm;

    /**
     * 司机编号
     */
    public String driverId;

    /**
     * 司机名字
     */
    public String driverName;

    /**
     * 里程
     */
    public double mileage;

    /**
     * 发运的货量
     */
    public int loadWeight;

    /**
     * 计划使用重量
     */
    public int planLoadWeight;

    /**
     * Boxed Double beside the int planLoadWeight and loadWeight: it alone can be null, and moving
     * it into either int needs a cast that drops any fraction, e.g. 9.9 becomes 9.
     */
    public Double oldPlanLoadWeight;




    /**
     * 到达最后离场时间(上一站）
     */
    public String planArriveTm;

    /**
     * 计划离场时间(始发)
     */
    public String planLeveSiteTm;

    /**
     * 短链
     */
    public String shortId;

    /**
     * 车辆信息 唯一标识
     */
    public long supplierId;

    /**
     * 车辆状态 0:未执行;1:执行中;2:已完成;3:取消
     */
    public int status;

    /**
     * 车牌号
     */
    public String vehiclePlate;

    /**
     * 任务编号
     */
    public String taskNo;

    /**
     * 第三方运输单号
     */
    public String thrLetterCode;
    /**
     * Starts false on every new instance; isChecked and setChecked below read and write it.
     */
    public boolean checked;

    /**
     * Boxed Integer, so it is null until assigned, unlike the int fields around it.
     */
    public Integer haveException;

    /**
     * 是否能直接招揽 0:可以 1:不可
     */
    public int marking;

    public String getArriveAddress() {
        return arriveAddress;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public String getArriveDeptCode() {
        return arriveDeptCode;
    }

    public String getArriveDeptName() {
        return arriveDeptName;
    }

    /**
     * Task number as a long; building a StartTaskRequest, which takes a String, needs a
     * conversion, e.g. String.valueOf(1024L) gives "1024".
     */
    public long getAssignId() {
        return assignId;
    }

    public String getBatch() {
        return batch;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public int getCargoType() {
        return cargoType;
    }

    public String getCargoTypeStr() {
        return cargoTypeStr;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public String getDepartCityName() {
        return departCityName;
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

    public String getDepartPlanArriveDateTm() {
        return departPlanArriveDateTm;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Primitive double, so unset mileage reads 0.0.
     */
    public double getMileage() {
        return mileage;
    }

    /**
     * Whole-number load; a value such as 12.5 from OfficerAlreadyBean.getLoadWeight() must be cast
     * to 12 before setLoadWeight accepts it.
     */
    public int getLoadWeight() {
        return loadWeight;
    }

    public int getPlanLoadWeight() {
        return planLoadWeight;
    }

    public Double  getOldPlanLoadWeight() {
        return oldPlanLoadWeight;
    }




    public String getPlanArriveTm() {
        return planArriveTm;
    }

    public String getPlanLeveSiteTm() {
        return planLeveSiteTm;
    }

    public String getShortId() {
        return shortId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    /**
     * Returns 0 on a new bean, the same value as the first listed state, so an unset status and
     * that state look alike.
     */
    public int getStatus() {
        return status;
    }

    public String getTaskNo() {
        return taskNo;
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

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public void setArriveDeptCode(String arriveDeptCode) {
        this.arriveDeptCode = arriveDeptCode;
    }

    public void setArriveDeptName(String arriveDeptName) {
        this.arriveDeptName = arriveDeptName;
    }

    public void setAssignId(long assignId) {
        this.assignId = assignId;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public void setCargoTypeStr(String cargoTypeStr) {
        this.cargoTypeStr = cargoTypeStr;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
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

    public void setDepartPlanArriveDateTm(String departPlanArriveDateTm) {
        this.departPlanArriveDateTm = departPlanArriveDateTm;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setLoadWeight(int loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setPlanLoadWeight(int planLoadWeight) {
        this.planLoadWeight = planLoadWeight;
    }

    /**
     * Accepts null, which leaves oldPlanLoadWeight unset again.
     */
    public void setOldPlanLoadWeight(Double oldPlanLoadWeight) {
        this.oldPlanLoadWeight = oldPlanLoadWeight;
    }



    public void setPlanArriveTm(String planArriveTm) {
        this.planArriveTm = planArriveTm;
    }

    public void setPlanLeveSiteTm(String planLeveSiteTm) {
        this.planLeveSiteTm = planLeveSiteTm;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setThrLetterCode(String thrLetterCode) {
        this.thrLetterCode = thrLetterCode;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives boolean getters, unlike the get
     * prefix on every other getter here.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    /**
     * May return null; null-check before unboxing, since int x = getHaveException() throws
     * NullPointerException when unset.
     */
    public Integer getHaveException() {
        return haveException;
    }

    public void setHaveException(Integer haveException) {
        this.haveException = haveException;
    }

    /**
     * Returns 0 for a bean never given a marking, which is also the value the field comment lists
     * as allowed, so unset and allowed can't be told apart.
     */
    public int getMarking() {
        return marking;
    }

    /**
     * Stores any int; values other than the two listed codes are kept as given.
     */
    public void setMarking(int marking) {
        this.marking = marking;
    }
}
