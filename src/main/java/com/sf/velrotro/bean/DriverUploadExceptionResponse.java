package com.sf.velrotro.bean;

/**
 * 功能：上传异常response
 */

public class DriverUploadExceptionResponse {
}
