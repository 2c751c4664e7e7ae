/*
 * Models a stored vehicle record: plate, load weight, supplier codes and ids, who created and
 * modified it and when, a validity flag, a remark and a sort letter. Unlike AddCarBean, which
 * keeps load weight as text, this type holds it as a double and its ids as numbers. Fields are
 * public and most are also wrapped by a getter and setter, so callers may use either.
 */
package com.sf.velrotro.bean;

public class CarBean {


    /**数据库id**/
    public int id;
    /**载重**/
    public double loadWeight;
    /**车牌号**/
    public String vehiclePlate;
    /**服务商简称代码**/
    public String thrLetterCode;
    /**服务商简称代码和分拨名**/
    public String thrLetterCodeAndCityName;
    /**服务商id**/
    public long shortSupplierId;
    /**添加人id**/
    public String createdEmpCode;
    /**添加时间**/
    public String createdTm;
    /**修改人id**/
    public String modifiedEmpCode;
    /**修改时间**/
    public String modifiedTm;
    /**有效标志**/
    public int validFlag;
    /**备注**/
    public String remark;
    /**首字母**/
    public String sortLetters;

    /**
     * The only constructor, so every instance needs a load weight and a plate; other fields keep
     * Java defaults, so id, shortSupplierId and validFlag start at 0 and the strings at null.
     */
    public CarBean(double loadWeight, String vehiclePlate){
        this.loadWeight = loadWeight;
        this.vehiclePlate = vehiclePlate;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public int getId() {
        return id;
    }

    /**
     * The weight is numeric here while AddCarBean holds it as a string, so text input has to be
     * parsed before it reaches the constructor or setLoadWeight.
     */
    public double getLoadWeight() {
        return loadWeight;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public String getRemark() {
        return remark;
    }

    public long getShortSupplierId() {
        return shortSupplierId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getThrLetterCode() {
        return thrLetterCode;
    }

    /**
     * No matching setter is declared, so this value is assigned through the public field
     * thrLetterCodeAndCityName.
     */
    public String getThrLetterCodeAndCityName() {
        return thrLetterCodeAndCityName;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoadWeight(double loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShortSupplierId(long shortSupplierId) {
        this.shortSupplierId = shortSupplierId;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setThrLetterCode(String thrLetterCode) {
        this.thrLetterCode = thrLetterCode;
    }

    /**
     * A plain int with no range check, so any value is stored as given.
     */
    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }
}
