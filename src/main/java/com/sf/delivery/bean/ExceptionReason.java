/*
 * Holds one exception reason entry with audit strings and int codes, using public fields plus a
 * getter and setter for each. Unlike ExceptionInfo it does not implement Serializable, so writing
 * it through Java serialization throws NotSerializableException.
 */
package com.sf.delivery.bean;

import java.util.List;

public class ExceptionReason {

    /**
     * These ids are int and default to 0, so an unset id cannot be told apart from an id of 0.
     */
    public int tmAirExceptionId;
    public int exceptionDictI18nId;
    public String i18nItemsName;
    public String language;
    public String createdEmpCode;
    public String createdTm;
    public String modifiedEmpCode;
    public String modifiedTm;
    public int type;
    public int rollBack;
    public int capacityType;
    /**
     * The wildcard lets any List be stored, but callers reading it get elements only as Object and
     * cannot add non-null elements through this type.
     */
    public List<?> exceptionIds;

    public int getCapacityType() {
        return capacityType;
    }

    public String getCreatedEmpCode() {
        return createdEmpCode;
    }

    public String getCreatedTm() {
        return createdTm;
    }

    public int getExceptionDictI18nId() {
        return exceptionDictI18nId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<?> getExceptionIds() {
        return exceptionIds;
    }

    public String getI18nItemsName() {
        return i18nItemsName;
    }

    public String getLanguage() {
        return language;
    }

    public String getModifiedEmpCode() {
        return modifiedEmpCode;
    }

    public String getModifiedTm() {
        return modifiedTm;
    }

    public int getRollBack() {
        return rollBack;
    }

    public int getTmAirExceptionId() {
        return tmAirExceptionId;
    }

    public int getType() {
        return type;
    }

    public void setCapacityType(int capacityType) {
        this.capacityType = capacityType;
    }

    public void setCreatedEmpCode(String createdEmpCode) {
        this.createdEmpCode = createdEmpCode;
    }

    public void setCreatedTm(String createdTm) {
        this.createdTm = createdTm;
    }

    public void setExceptionDictI18nId(int exceptionDictI18nId) {
        this.exceptionDictI18nId = exceptionDictI18nId;
    }

    /**
     * Stores the caller's list reference, not a copy; null is accepted and later returned by the
     * getter.
     */
    public void setExceptionIds(List<?> exceptionIds) {
        this.exceptionIds = exceptionIds;
    }

    public void setI18nItemsName(String i18nItemsName) {
        this.i18nItemsName = i18nItemsName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModifiedEmpCode(String modifiedEmpCode) {
        this.modifiedEmpCode = modifiedEmpCode;
    }

    public void setModifiedTm(String modifiedTm) {
        this.modifiedTm = modifiedTm;
    }

    public void setRollBack(int rollBack) {
        this.rollBack = rollBack;
    }

    public void setTmAirExceptionId(int tmAirExceptionId) {
        this.tmAirExceptionId = tmAirExceptionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
