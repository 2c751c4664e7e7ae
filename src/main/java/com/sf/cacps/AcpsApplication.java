/*
 * Sets up the application only in its main process, found by comparing the current process name
 * with the package name. onCreate starts routing, the HTTP client, upgrade support, the push SDK
 * with log forwarding, crash reporting and a response listener. In debug builds it switches on
 * routing logs and debug mode first. As a LogListener, it passes entries from LogHub through onLog
 * to a LogRecorder that initComponents creates and onTerminate drops.
 */
package com.sf.cacps;

import android.app.ActivityManager;
import android.content.Context;

import app.sdk.PushConfig;
import app.sdk.SfSdkManager;
import app.common.StringUtils;
import app.http.AppInitializer;
import app.net.callback.ResponseListener;
import app.launch.log.buffer.LogHub;
import app.launch.log.buffer.LogListener;
import app.launch.log.buffer.LogRecorder;
import net.jalvovia.client.HttpConfig;
import net.jalvovia.client.HttpManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sf.baselib.base.App;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class AcpsApplication extends App implements LogListener {

    public LogRecorder          delegate;

    /**
     * Relies on delegate being set; initComponents registers this listener just before creating
     * it, and onTerminate unregisters before clearing it.
     */
    @Override
    public void onLog(int sequenceNumber, String logItem) {
        delegate.log(sequenceNumber, logItem);
    }

    public final void initCrashReport() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process, or one whose name cannot be found, uploads crash reports.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppInitializer.isDebug(), strategy);
    }

    public final void initMainProcessSdk() {
        String currentProcessName = null;
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The pid is looked up among running processes; if no name is found or it differs from the
        // package name, the HTTP client is not initialised.
        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                if (appProcess.pid == pid) {
                    currentProcessName = appProcess.processName;
                    break;
                }
            }
        }
        if (!StringUtils.isNotEmpty(currentProcessName) || !currentProcessName.equals(getPackageName())) {
            return;
        }
        boolean b = AppInitializer.isDebug();
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.setDebugEnabled(b);
        builder.setLogEnabled(true);
        // Failed requests are retried twice; logging is always on, and the debug flag follows
        // AppInitializer.isDebug().
        builder.setRetryCount(2);
        HttpConfig httpConfig = builder.build();
        HttpManager.getInstance().init(this, httpConfig);
    }

    public final void registerCallbacks() {
        AppInitializer.addResponseListener(new ResponseListener() {
        });
    }

    public final void initComponents() {
        PushConfig.Builder builder = new PushConfig.Builder();
        builder.setDebugMode(false);
        builder.setConsoleLogOpen(true);
        builder.setServerName(AppInitializer.getPushServer());
        PushConfig pushConfig = builder.build();
        SfSdkManager.getInstance().init(this, pushConfig);
        LogHub.INSTANCE.addListener(this);
        delegate = new LogRecorder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // A null process name counts as the main process; other processes skip all setup below.
        if (processName == null || processName.equals(packageName)) {
            // ARouter's log and debug switches must be set before ARouter.init to take effect.
            if (AppInitializer.isDebug()) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(this);
            initMainProcessSdk();
            AppInitializer.initUpgrade();
            initComponents();
            initCrashReport();
            registerCallbacks();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogHub.INSTANCE.removeListener(this);
        delegate = null;
    }
}
