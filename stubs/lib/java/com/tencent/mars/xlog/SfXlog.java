// Stand-in for the push SDK's xlog appender (com.tencent.mars.xlog.SfXlog of the maker's Mars xlog
// fork, native libraries "stlport_shared" and "sfpushxlog"), which is not served. The appender
// writes plain text lines to <logDir>/<prefix>_yyyyMMdd.xlog; nothing native is loaded.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SfXlog implements SfLog.LogImp {

    static volatile boolean loaded;
    static volatile boolean consoleOpen = true;

    private static String logDir;
    private static String namePrefix;
    private static String openDay;
    private static Writer writer;

    /** Takes the place of System.loadLibrary for the xlog libraries: there is nothing to load. */
    public static void loadLibrary(String name) {
        loaded = true;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String dir,
                                                 String prefix, String pubKey) {
        closeWriter();
        logDir = dir;
        namePrefix = prefix;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        write(priority, tag, msg);
    }

    @Override
    public void appenderClose() {
        synchronized (SfXlog.class) {
            closeWriter();
            logDir = null;
        }
    }

    @Override
    public void appenderFlush() {
        synchronized (SfXlog.class) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException ignored) {
                    // the next write reopens the file
                }
            }
        }
    }

    private static synchronized void write(int priority, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !day.equals(openDay)) {
                closeWriter();
                File dir = new File(logDir);
                dir.mkdirs();
                writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
                openDay = day;
            }
            writer.write("[" + "VDIWE".charAt(Math.max(0, Math.min(4, priority - Log.VERBOSE))) + "]["
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                + tag + "] " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            closeWriter();
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // already closed
            }
            writer = null;
        }
    }
}
