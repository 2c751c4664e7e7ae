/*
 * Wraps android.util.Log so one static flag switches off all output. enabled starts false, so each
 * method logs nothing and returns 0 until a caller sets the flag to true. After that, each method
 * returns the value of the matching Log call.
 */
package app.device;

import android.util.Log;

/**
 * android.util.Log封装类
 */
public class Logger {

    public static boolean enabled = false;

    public static int debug(String tag, String msg) {
        return enabled ? Log.d(tag, msg) : 0;
    }

    public static int debug(String tag, String msg, Throwable thr) {
        return enabled ? Log.d(tag, msg, thr) : 0;
    }

    public static int warn(String tag, String msg, Throwable thr) {
        return enabled ? Log.w(tag, msg, thr) : 0;
    }

    public static int warn(String tag, String msg) {
        return enabled ? Log.w(tag, msg) : 0;
    }

    public static int error(String tag, String msg, Throwable thr) {
        return enabled ? Log.e(tag, msg, thr) : 0;
    }

    public static int error(String tag, String msg) {
        return enabled ? Log.e(tag, msg) : 0;
    }


}
