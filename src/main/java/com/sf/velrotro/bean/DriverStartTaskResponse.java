package com.sf.velrotro.bean;

/**
 * Declares no fields, so this response carries no readable data.
 */
public class DriverStartTaskResponse {
}
