/*
 * Wraps AppUtils.getAppHash in a Callable so the app hash can be computed on an executor thread
 * and read later through a Future.
 */
package app.sdk.config;

import android.content.Context;

import app.device.AppUtils;

import java.util.concurrent.Callable;

public class AppHashTask implements Callable<String> {

    public final Context context;

    public AppHashTask(AppUpdater appUpdater, Context context) {
        this.context = context;
    }

    @Override
    public String call() {
        return AppUtils.getAppHash(this.context);
    }

}
