/*
 * Holds two integer distance bounds, each reading 0 until assigned.
 */
package com.sf.velrotro.bean;

public class RegisterDistanceResponse {

    /**
     * 签到范围（开始）, 单位m
     */
    public int registerBeginDistance;

    /**
     * 签到范围（结束）, 单位m
     */
    public int registerEndDistance;
}
