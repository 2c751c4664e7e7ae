/*
 * Holds one task record as plain data: route units and cities, planned and actual times, driver
 * and plate, weights, an exception type and description, and three separate status codes. The
 * accessors only read or write the public fields, with no checks. Times are plain strings and
 * nothing here parses them, so their format is whatever the setter received.
 */
package com.sf.velrotro.bean;

public class TaskRecordBean {

    /**
     * 实际到达单位时间
     */
    public String actualArriveStationTm;

    /**
     * 实际到站时间(上一站)
     */
    public String actualArriveTm;

    /**
     * 实际离场时间(始发)
     */
    public String actualDepartTm;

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
     * 车型 车辆车型 1：全顺/7.6；2：4.2K/6.8；3：4.2M/8.8；4：6.2L/9.6；；5：6.2M/11.8；6：7.6L/13.6；
     * 7：6.7L平开/9.6；8：6.7M平开/11.8；9：6.7M高栏/11.8；10：6.7M高栏/13.6
     */
    public String capacityName;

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
     * 发出预计离场时间
     */
    public String departPlanArriveDateTm;

    /**
     * 司机名字
     */
    public String driverName;

    /**
     * 异常描述
     */
    public String expDesc;

    /**
     * 异常类型（1：跨区到达网点；2：本区到达网点；3：普通的提货异常(上一站)；4：普通的送货异常(始发)；
     * 5：上一站（发出）的派车不及时异常；6：跨区到达车队，车辆在公路，未出行；7：到达网点离场异常；
     * 8：跨城始发网点直接离场；9：同城始发网点直接离场（始发异常））
     */
    public String expType;

    /**
     * 上次修改时间
     */
    public String modifiedTm;

    /**
     * 原计划使用重量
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
     * 计划使用重量
     */
    public double planLoadWeight;

    /**
     * 状态 0=已外出 、1=未外出,2=超时
     */
    public Integer state;

    /**
     * 车辆状态 0:未执行（全部）;1:执行中（进行中）;2:已完成(已完成);3:取消(已取消)
     */
    public Integer status;

    /**
     * 任务编号
     */
    public String taskNo;

    /**
     * 任务状态 0:未开始;1:进行中;2:已完成;3:已取消
     */
    public Integer taskStatus;

    /**
     * 车牌号
     */
    public String vehiclePlate;

    /**
     * Returned exactly as set; no date parsing or format check happens in this class, so null or
     * any text can come back.
     */
    public String getActualArriveStationTm() {
        return actualArriveStationTm;
    }

    public String getActualArriveTm() {
        return actualArriveTm;
    }

    public String getActualDepartTm() {
        return actualDepartTm;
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

    public String getCapacityName() {
        return capacityName;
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

    public String getDepartPlanArriveDateTm() {
        return departPlanArriveDateTm;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getExpDesc() {
        return expDesc;
    }

    /**
     * Exception type as text even though its listed codes are numbers, so compare with
     * "1".equals(getExpType()) rather than an int; null is possible.
     */
    public String getExpType() {
        return expType;
    }

    /**
     * Text as set, with no parsing here; sorting these strings orders them by characters, not by
     * time, unless their format makes the two agree.
     */
    public String getModifiedTm() {
        return modifiedTm;
    }

    /**
     * Boxed and nullable, unlike the primitive planLoadWeight; double d = getOldPlanLoadWeight()
     * throws NullPointerException when unset.
     */
    public Double  getOldPlanLoadWeight() {
        return oldPlanLoadWeight;
    }

    public String getPlanArriveTm() {
        return planArriveTm;
    }

    public String getPlanLeveSiteTm() {
        return planLeveSiteTm;
    }

    /**
     * Reads 0.0 on a new bean, since primitive double fields default to zero, so an unset weight
     * looks like a recorded zero.
     */
    public double getPlanLoadWeight() {
        return planLoadWeight;
    }

    /**
     * First of three independent Integer codes, with status and taskStatus; none is derived from
     * another and each may be null.
     */
    public Integer getState() {
        return state;
    }

    /**
     * Separate from taskStatus even though both list 0 to 3; setting one leaves the other
     * unchanged.
     */
    public Integer getStatus() {
        return status;
    }

    public String getTaskNo() {
        return taskNo;
    }

    /**
     * May return null; unboxing with int t = getTaskStatus() on an unset bean throws
     * NullPointerException.
     */
    public Integer getTaskStatus() {
        return taskStatus;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setActualArriveStationTm(String actualArriveStationTm) {
        this.actualArriveStationTm = actualArriveStationTm;
    }

    public void setActualArriveTm(String actualArriveTm) {
        this.actualArriveTm = actualArriveTm;
    }

    public void setActualDepartTm(String actualDepartTm) {
        this.actualDepartTm = actualDepartTm;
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

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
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

    public void setDepartPlanArriveDateTm(String departPlanArriveDateTm) {
        this.departPlanArriveDateTm = departPlanArriveDateTm;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setExpDesc(String expDesc) {
        this.expDesc = expDesc;
    }

    /**
     * Stores any string; nothing here checks it against the listed type codes.
     */
    public void setExpType(String expType) {
        this.expType = expType;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    /**
     * Accepts null, unlike setPlanLoadWeight, which takes a primitive double.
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

    public void setPlanLoadWeight(double planLoadWeight) {
        this.planLoadWeight = planLoadWeight;
    }

    /**
     * Stores the value as given; an out-of-range code such as 5 is kept unchanged.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }
}
