/*
 * Holds one exception reason entry as public fields, each with a plain getter and setter. Every
 * int field reads 0 until set, and every String and the list read null until set.
 */
package com.sf.pick.bean;

import java.util.List;

public class ExceptionReason {

	public int capacityType;
	public String createdEmpCode;
	public String createdTm;
	public int exceptionDictI18nId;
	/**
	 * Wildcard list: elements can be read only as Object, and nothing except null can be added
	 * through this reference.
	 */
	public List<?> exceptionIds;
	public String i18nItemsName;
	public String language;
	public String modifiedEmpCode;
	public String modifiedTm;
	/**
	 * A plain int with no range check, defaulting to 0.
	 */
	public int rollBack;
	public int tmAirExceptionId;
	public int type;

	public int getCapacityType() {
		return capacityType;
	}

	public void setCapacityType(int capacityType) {
		this.capacityType = capacityType;
	}

	public String getCreatedEmpCode() {
		return createdEmpCode;
	}

	public void setCreatedEmpCode(String createdEmpCode) {
		this.createdEmpCode = createdEmpCode;
	}

	public String getCreatedTm() {
		return createdTm;
	}

	public void setCreatedTm(String createdTm) {
		this.createdTm = createdTm;
	}

	public int getExceptionDictI18nId() {
		return exceptionDictI18nId;
	}

	public void setExceptionDictI18nId(int exceptionDictI18nId) {
		this.exceptionDictI18nId = exceptionDictI18nId;
	}

	/**
	 * Returns the list held by the field, not a copy, so changes a caller makes to it are also
	 * seen through this object.
	 */
	public List<?> getExceptionIds() {
		return exceptionIds;
	}

	public void setExceptionIds(List<?> exceptionIds) {
		this.exceptionIds = exceptionIds;
	}

	public String getI18nItemsName() {
		return i18nItemsName;
	}

	public void setI18nItemsName(String i18nItemsName) {
		this.i18nItemsName = i18nItemsName;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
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

	public void setModifiedTm(String modifiedTm) {
		this.modifiedTm = modifiedTm;
	}

	public int getRollBack() {
		return rollBack;
	}

	public void setRollBack(int rollBack) {
		this.rollBack = rollBack;
	}

	public int getTmAirExceptionId() {
		return tmAirExceptionId;
	}

	public void setTmAirExceptionId(int tmAirExceptionId) {
		this.tmAirExceptionId = tmAirExceptionId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
