/*
 * Holds one transport task as serializable plain data: departure and arrival units and cities,
 * batch, vehicle and cargo types, weights, mileage, planned times and identifiers. The accessors
 * only read or write the public fields, with no checks, and no field is derived from another.
 * Field types differ from the sibling beans, so copying values between them can need a conversion.
 */
package com.sf.velrotro.bean;

import java.io.Serializable;

public class OfficerWaitBean implements Serializable {
    /**
     * 到达始发地
     */
    public String arriveCityName;

    /**
     * 到达运操单位
     */
    public String arriveDeptCode;

    /**
     * 到达单位名称
     */
    public String arriveDeptName;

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
     * Selection flag that starts false on every new instance and is read or written as a public
     * field.
     */
    public boolean checked;

    /**
     * 当前车辆剩下里程
     */
    public double mileage;

    /**
     * 计划使用重量
     */
    public int planLoadWeight;


    /**
     * Boxed Double while planLoadWeight is an int, so moving 12.7 into setPlanLoadWeight needs an
     * explicit (int) cast, which yields 12, not 13.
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
     * 任务编号
     */
    public String taskNo;

    /**
     * 第三方运输单号
     */
    public String thrLetterCode;

    public String getArriveCityName() {
        return arriveCityName;
    }

    public String getArriveDeptCode() {
        return arriveDeptCode;
    }

    public String getArriveDeptName() {
        return arriveDeptName;
    }

    public String getBatch() {
        return batch;
    }

    public String getCapacityName() {
        return capacityName;
    }

    /**
     * Returns 0 for an unset bean, which is also the first listed cargo code, so unset and that
     * code look the same.
     */
    public int getCargoType() {
        return cargoType;
    }

    /**
     * Kept separately from cargoType: setting either one never updates the other, so callers must
     * set both to keep them in step.
     */
    public String getCargoTypeStr() {
        return cargoTypeStr;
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

    /**
     * Primitive double, so a bean whose mileage was never set reports 0.0.
     */
    public double getMileage() {
        return mileage;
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

    /**
     * Whole number only; this int differs from the double planLoadWeight in OfficerAlreadyBean and
     * TaskRecordBean, where a value like 12.5 fits without loss.
     */
    public int getPlanLoadWeight() {
        return planLoadWeight;
    }

    public String getShortId() {
        return shortId;
    }

    /**
     * Returns 0L when no supplierId was set, since long fields default to zero.
     */
    public long getSupplierId() {
        return supplierId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public String getThrLetterCode() {
        return thrLetterCode;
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

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    /**
     * Accepts null, so getOldPlanLoadWeight must be null-checked before unboxing.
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

    public void setPlanLoadWeight(int planLoadWeight) {
        this.planLoadWeight = planLoadWeight;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setThrLetterCode(String thrLetterCode) {
        this.thrLetterCode = thrLetterCode;
    }
}
