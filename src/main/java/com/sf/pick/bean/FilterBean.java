/*
 * Holds six String filter values as public fields with no accessors; each stays null until
 * assigned directly.
 */
package com.sf.pick.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {
    public String flightNo;
    public String exceptionStatus;
    public String airportCityOrig;
    public String airportCityDest;
    public String flightDate;
    public String mainNumber;
}
