package com.sf.baselib.http.request;

/**
 * One timeout for a Retrofit client: its kind and its length in seconds.
 */
public class TimeOut {

    public enum TimeOutType {
        CONNECT,
        READ,
        WRITE,
    }

    public TimeOutType timeOutType;
    public long timeOutSeconds;

    public TimeOut(TimeOutType timeOutType, long timeOutSeconds) {
        this.timeOutType = timeOutType;
        this.timeOutSeconds = timeOutSeconds;
    }

    public TimeOutType getTimeOutType() {
        return timeOutType;
    }

    public long getTimeOutSeconds() {
        return timeOutSeconds;
    }
}
