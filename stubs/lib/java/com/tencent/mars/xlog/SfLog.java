// Stand-in for the push SDK's xlog front end (com.tencent.mars.xlog.SfLog of the maker's Mars xlog
// fork, native library "sfpushxlog"), which is not served. Log calls go to android.util.Log; once
// an SfXlog appender is set they are also written to its log file.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SfLog {

    /** Where log lines go besides logcat. */
    public interface LogImp {
        void log(int priority, String tag, String msg);

        void appenderClose();

        void appenderFlush();
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getLogImp() {
        return logImp;
    }

    /** True once the log library has been loaded (see SfXlog.loadLibrary). */
    public static boolean isLoad() {
        return SfXlog.loaded;
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void appenderFlush() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush();
        }
    }

    public static void v(String tag, String format, Object... args) {
        print(Log.VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        print(Log.DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        print(Log.WARN, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format(format, args);
        StringWriter sw = new StringWriter();
        if (tr != null) {
            tr.printStackTrace(new PrintWriter(sw));
        }
        print(Log.ERROR, tag, msg + "  " + sw, new Object[0]);
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static void print(int priority, String tag, String format, Object... args) {
        String msg = format(format, args);
        if (SfXlog.consoleOpen || logImp == null) {
            Log.println(priority, tag == null ? "" : tag, msg);
        }
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(priority, tag, msg);
        }
    }
}
