package com.sf.keepalive;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "KeepAlive";

    public static void log(Exception e) {
        Log.e(TAG, "log: " + e.getMessage(), e);
    }
}
