/*
 * Pairs a plane type with its cabin space, which defaults to the -7878 not-filled marker.
 */
package com.sf.maintain.bean;

public class FlightInfoBean {
    public String planeType;
    public int avaiableCabinSpace = -7878;

    public static final int NO_FILL_VALUE = -7878;
}
