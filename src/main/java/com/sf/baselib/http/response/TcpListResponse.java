/*
 * Adds a typed result list to the inherited msg and succ fields.
 */
package com.sf.baselib.http.response;

import java.io.Serializable;
import java.util.List;

public class TcpListResponse<T> extends BaseResponse implements Serializable {

    public List<T> result;

}
