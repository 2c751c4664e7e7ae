/*
 * Holds msg and succ as Strings; both are null until assigned.
 */
package com.sf.baselib.http.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public String msg;
    public String succ;
}
