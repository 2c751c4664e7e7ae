/*
 * Holds six public String fields with no methods; each starts null and is read or written
 * directly.
 */
package com.sf.delivery.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {

    public String flightNo;  //航班号
    public String mainNumber; //运单号
    public String flightDate; // 航班日期
    public String airportCityOrig; //当前城市3字码
    public String airportCityDest; //目的城市3字码
    public String exceptionStatus; //异常处理状态

}
