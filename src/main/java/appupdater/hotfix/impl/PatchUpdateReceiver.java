/*
 * Keeps the periodic patch check going with a one-shot alarm that is set again after each run.
 * attach stores the application context once and calls registerReceiver, which on its first
 * successful run registers a receiver for a custom broadcast action and builds a PendingIntent for
 * that action. Each call then sets an RTC_WAKEUP alarm from the interval in HotFixApiImpl's
 * settings; the broadcast runs onCheckUpdate, which checks for patches and calls registerReceiver
 * again.
 */
package appupdater.hotfix.impl;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import appupdater.hotfix.HotFixManager;
import appupdater.hotfix.model.PatchSettings;

/**
 * 接收检查更新广播，触发补丁检查
 */
public enum PatchUpdateReceiver {

    /**
     * 单例
     */
    INSTANCE;

    /**
     * 应用上下文
     */
    public Context context;
    /**
     * Non-null once the receiver has been registered; registerReceiver uses it to register only
     * once.
     */
    public PendingIntent pendingIntent;

    /**
     * 注册广播
     */
    public void registerReceiver() {
        // Does nothing before attach has set the context.
        if (context == null) {
            return;
        }
        try {
            if (pendingIntent == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.sf.appupdater.tinkerpatch.model.PatchUpdateBiz");
                context.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        dispatchReceive(PatchUpdateReceiver.this);
                    }
                }, intentFilter);
                // 创建意图
                Intent sender = new Intent("com.sf.appupdater.tinkerpatch.model.PatchUpdateBiz");
                // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent for the
                // same action on each creation.
                pendingIntent = PendingIntent.getBroadcast(context, 0, sender, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // 定时发送, at the check interval of the hot-fix config; none before a config has come
            PatchSettings settings = ((HotFixApiImpl) HotFixManager.INSTANCE.delegate).settings;
            // No alarm is set while settings is null or its interval is 0 or less.
            if (settings != null && settings.updateCheckHeartbeatInterval > 0) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Setting an alarm with the same PendingIntent replaces the earlier one, so only
                // one check is pending at a time.
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + settings.updateCheckHeartbeatInterval, pendingIntent);
            }
        } catch (Exception e) {
            // Exceptions from registration or scheduling are printed and swallowed, so callers
            // continue.
            e.printStackTrace();
        }
    }

    /**
     * 关联到application以便获取全局context
     *
     * @param application
     */
    public synchronized void attach(Application application) {
        // Synchronized with a null check so only the first attach stores the context and
        // registers; later calls are ignored.
        if (context == null) {
            context = application.getApplicationContext();
            registerReceiver();
        }
    }

    /**
     * 分发监听方法
     */
    public static void dispatchReceive(PatchUpdateReceiver clientPatch) {
        clientPatch.onCheckUpdate();
    }

    /**
     * 事件响应，检测补丁更新并重新注册
     */
    public final void onCheckUpdate() {
        HotFixManager.INSTANCE.checkUpdate();
        // Runs after the check has been started so that the one-shot alarm is set again; if the
        // config check later replaces settings, its callback reschedules with the new interval.
        registerReceiver();
    }
}
