package com.sf.baselib.http.request;

/**
 * File description : 请求异常
 *
 */
public enum RequestErrorType {
    /**
     * ordinal() follows declaration order, so reordering constants changes their ordinals.
     */
    COMMON_ERROR,
    NO_INTERNET,
    TOKEN_INVALID,
}
