package com.sf.delivery.bean;

/**
 * An airport from getPortCodeList: its country, city and three-letter code.
 */
public class AirPortInfo {

    public String countryName;
    public String cityName;
    public String cityCode;
    public String airportCodeThr;

    public String getCountryName() {
        return countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAirportCodeThr() {
        return airportCodeThr;
    }

}
