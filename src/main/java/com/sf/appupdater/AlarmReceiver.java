/*
 * Alarm receiver that runs a background update check in download-only mode. It does nothing when
 * the network is unavailable. If the AppUpdater singleton is not initialized, it initializes it
 * from the intent's appKey, appCode and env extras, giving up if any is empty. It then takes a
 * partial wake lock, builds the update request, swaps in UpdateEventHandler as prompter and forces
 * download-only without auto-install before calling checkUpdate.
 */
package com.sf.appupdater;

import app.common.CommonUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.sdk.config.UrlConfig;
import app.device.Logger;
import app.update.ui.EmptyDownloadListener;
import app.update.ui.UpdateEventHandler;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Static so the lock outlives this receiver instance; each broadcast replaces it with a newly
     * created lock.
     */
    public static PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger.debug("Tag.AppUpdater", "AlarmReceiver onReceive");
        if (!CommonUtils.isNetworkAvailable(context)) return;

        // SDK初始化兼容处理
        if (!AppUpdater.getInstance().initialized) {
            String appKey = intent.getStringExtra("appKey");
            String appCode = intent.getStringExtra("appCode");
            String env = intent.getStringExtra("env");
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appCode) || TextUtils.isEmpty(env)) {
                Logger.warn("Tag.AppUpdater", "无法在AlarmReceiver中初始化SDK");
                return;
            }
            // env must name a LegacyEnvironment constant exactly; valueOf throws
            // IllegalArgumentException otherwise.
            AppUpdater.getInstance().initLegacy(context, UrlConfig.LegacyEnvironment.valueOf(env), appKey, appCode);
        }

        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (manager != null) {
            wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmReceiver-WakeLock");
            wakeLock.setReferenceCounted(false);
            // Not reference-counted, with a timeout of 3 * 60 * 1000 = 180,000 ms, so the system
            // lets it go after three minutes.
            wakeLock.acquire(3 * 60 * 1000L);
        }
        app.update.ui.AppUpdater.UpdaterBuilder updaterBuilder = AppUpdater.getInstance().buildRequest(context);
        // 切换为仅下载模式
        if (!updaterBuilder.onlyDownload) {
            updaterBuilder.setPrompter(new UpdateEventHandler());
            if (updaterBuilder.listener == null) {
                updaterBuilder.listener = new EmptyDownloadListener();
            }
            if (updaterBuilder.onlyDownload) {
                throw new IllegalArgumentException("OnlyDownloadMode模式下不能设置autoInstall");
            }
            updaterBuilder.autoInstall = false;
            updaterBuilder.onlyDownload = true;
        }
        updaterBuilder.build().checkUpdate();
    }
}
