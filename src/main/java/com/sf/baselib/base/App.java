/*
 * Application subclass that enables MultiDex, stores itself in a static field on create and hands
 * itself to AppInitializer.init. getAppContext relies on onCreate having run, since application is
 * null before that.
 */
package com.sf.baselib.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.http.AppInitializer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class App extends MultiDexApplication {
    public static Application application;

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it, which also strips trailing NUL
     * characters because String.trim removes every char up to U+0020; returns null on any failure,
     * and the reader is closed in finally either way.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppInitializer.init(this);
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }
}
