package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Stand-in for the Bugly crash-reporting SDK, whose service this machine can't reach: it keeps
 * each uncaught exception as a local report in files/crash/ (only in the upload process) and then
 * hands the exception on to the handler that was installed before.
 */
public class CrashReport {

    public static class UserStrategy {
        public final Context context;
        public boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        if (strategy != null && !strategy.uploadProcess) {
            return;
        }
        final File dir = new File(context.getApplicationContext().getFilesDir(), "crash");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                dir.mkdirs();
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                } catch (IOException e) {
                    Log.e("CrashReport", "report not kept", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
        if (debug) {
            Log.d("CrashReport", "crash reports kept in " + dir + " for app " + appId);
        }
    }
}
