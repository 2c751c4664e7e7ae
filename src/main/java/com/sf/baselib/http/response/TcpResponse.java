/*
 * Adds one typed result value to the inherited msg and succ fields.
 */
package com.sf.baselib.http.response;

import java.io.Serializable;

public class TcpResponse<T> extends BaseResponse implements Serializable {

    public T result;
}
