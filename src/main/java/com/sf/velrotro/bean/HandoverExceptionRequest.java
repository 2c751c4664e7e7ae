/*
 * Carries a list of HandoverInfo entries for a handover exception request, null until assigned.
 */
package com.sf.velrotro.bean;

import java.util.List;

/**
 * 功能：交接异常接口请求
 */

public class HandoverExceptionRequest {
    public List<HandoverInfo> handoverInfoList;
}
