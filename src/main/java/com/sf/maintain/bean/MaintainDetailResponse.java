/*
 * Holds one record's detail as public fields on a TcpResponse, including the lists of plane types
 * and cargo types. Several fields share names with MaintainRequestBean but not their types.
 * cabinId is a long here and a String there, isProtocolFlight is an int here and a String there,
 * and avaiableCabinSpace is a single int here against a FlightInfoBean list there.
 */
package com.sf.maintain.bean;

import com.sf.baselib.http.response.TcpResponse;

import java.util.List;

public class MaintainDetailResponse extends TcpResponse {

    public long contractId;
    public long cabinId;
    public long supplierId;
    public String supplierName;
    public String getBelongNetworkCode;
    public String sendBelongNetworkCode;
    public String capacityName;
    public int proxyCabinSpace;
    public int avaiableCabinSpace;
    public String departCityCode;
    public String arriveCityCode;
    public String departCityName;
    public String arriveCityName;
    public String effectiveDate;
    public String expirationDate;
    public String scheduledDays;
    public String exeScheduledDays;
    public String cargoTypesStr;
    public String cargoTypes;
    public String remark;
    public String planeType;
    public int checkStatus;
    public int isProtocolFlight;
    public String isProtocolFlightString;
    public String modifiedTm;
    public String modifiedEmpCode;
    public String createdTm;
    public String createdEmpCode;
    public String operateTypeStr;
    public String cabinIdStr;
    public long resourceInfoId;
    public int isUsed;
    public int dataSource;
    public String adjustReasonStr;
    public int adjustReason;
    public String supplierName2;
    public long supplierId2;
    public String supplierName3;
    public int supplierId3;
    public String synchronizedTime;
    public int version;
    public String capKey;
    public String rejectReason;
    public int warningFlag;
    public String deptName;
    public String deptCode;
    public long deptId;
    public String failReason;
    public List<String> planeTypeAll;
    /**
     * cargoTypesAll uses the same CargoTypesAllBean that CargoTypeAdapter binds as checkable rows.
     */
    public List<CargoTypesAllBean> cargoTypesAll;

}
