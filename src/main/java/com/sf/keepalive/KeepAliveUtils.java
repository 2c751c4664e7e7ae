package com.sf.keepalive;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KeepAliveUtils {
    public static final String TAG = KeepAliveUtils.class.getSimpleName();

    public static final boolean DEBUG = false;

    /**
     * 唤醒动作
     */
    public static final String ACTION_WAKE_UP = "com.sf.android.intent.action.WAKE_UP";
    /**
     * 守护进程服务
     */
    public static final String ACTION_DEMON_SERVICE = "cn.sfpush.android.intent.DaemonService";
    public static Timer timer;
    public static BroadcastReceiver broadcastReceiver;
    public static int wakeUPAllSuccess;
    public static View view;

    /**
     * 应用信息
     */
    public static ApplicationInfo getApplicationInfo(Context context) throws PackageManager.NameNotFoundException {
        String packName = context.getPackageName();
        final PackageManager pm = context.getPackageManager();
        return pm.getApplicationInfo(packName, PackageManager.GET_META_DATA);
    }

    /**
     * 根据包名获取需要唤醒的包名列表
     */
    public static List<String> getWakeUpPackages(Context context, String wakeUpPackagesStr) {
        List<String> result = new ArrayList<>();
        String[] wakeUpPackages = wakeUpPackagesStr.split(",");
        if (wakeUpPackages == null) {
            return result;
        }
        for (String wakeUpPackage : wakeUpPackages) {
            boolean isExit = isPackageExit(context, wakeUpPackage);
            if (isExit) {
                result.add(wakeUpPackage);
            }
        }
        return result;
    }

    public static boolean isAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(100);
        boolean isAlive = false;
        for (ActivityManager.RunningServiceInfo i : info) {
            if (i.process.equals(packageName)) {
                isAlive = true;
            }
        }
        return isAlive;
    }

    /**
     * 判断包名是否存在
     */
    public static boolean isPackageExit(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.log(e);
        }
        return false;
    }

    /**
     * 移除浮窗
     */
    public static void removeFloatWindow(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (view != null) {
                if (view.isShown()) {
                    windowManager.removeView(view);
                }
            }
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }


    /**
     * 移除保活相关
     */
    public static void removeKeepAlive(Service service) {
        try {
            removeFloatWindow(service.getApplicationContext());
            if (Build.VERSION.SDK_INT < 24) {
                service.stopService(new Intent(service.getApplicationContext(), DemonService.class));
                service.stopService(new Intent(service.getApplicationContext(), AssistantService.class));
            }
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    /**
     * 发送广播
     */
    public static void sendAliveBroadcast(final Context context, final List<String> packageNames) {
        if (packageNames.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT > 24) {
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        updateTime(context, packageNames);
                    }
                }, 60 * 1000);
            }
        } else {
            if (broadcastReceiver == null) {
                broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (Intent.ACTION_TIME_TICK.equals(action)) {
                            updateTime(context, packageNames);
                        }
                    }
                };
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_TIME_TICK);
                intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
                context.registerReceiver(broadcastReceiver, intentFilter);
            }
        }
    }

    /**
     * 设置浮窗
     */
    public static void setFloatWindow(final Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int windowParamType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                windowParamType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            }
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(1, 1,
                    windowParamType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            windowParams.x = 0;
            windowParams.y = 0;
            if (view == null) {
                view = new View(context.getApplicationContext());
                windowManager.addView(view, windowParams);
            } else {
                windowManager.removeView(view);
                view = new View(context.getApplicationContext());
                windowManager.addView(view, windowParams);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置为前台服务
     */
    public static void setForegroundService(Service service) {
        Notification notification = new Notification(0, "", System.currentTimeMillis());
        notification.flags = Notification.FLAG_SHOW_LIGHTS;
        service.startForeground(1, notification);
    }

    /**
     * 提升服务优先级
     */
    public static void setOmmAdjLower(Service service) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                setForegroundService(service);
                AssistantService.start(service.getApplicationContext());
            }
            setFloatWindow(service.getApplicationContext());
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    /**
     * 自动唤起
     */
    public static void updateTime(Context context, List<String> packageNames) {
        try {
            int unWakeUpCount = 0;
            for (String packageName : packageNames) {
                boolean result = wakeUpApp(context, packageName);
                if (!result) {
                    unWakeUpCount++;
                }
            }
            if (unWakeUpCount == packageNames.size()) {
                wakeUPAllSuccess++;
            }
            wakeUPAllSuccess++;
            if (wakeUPAllSuccess > 100) {
                wakeUPAllSuccess = 0;
                if (broadcastReceiver != null) {
                    context.unregisterReceiver(broadcastReceiver);
                    broadcastReceiver = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    /**
     * 唤醒应用
     */
    public static boolean wakeUpApp(final Context context, String packageName) {
        boolean alive = isAlive(context, packageName);
        if (alive) {
            return false;
        }
        try {
            Intent intent = new Intent(ACTION_DEMON_SERVICE);
            String serviceChildName = DemonService.class.getName();
            intent.setComponent(new ComponentName(packageName, serviceChildName));
            intent.setFlags(0x20);
            intent.setPackage(packageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AndroidOUtil.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(ACTION_WAKE_UP);
            intent.setFlags(0x20);
            intent.setPackage(packageName);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogUtils.log(e);
        }
        return true;
    }

    public static String getWakeUpPackages(Context context) {
        try {
            ApplicationInfo applicationInfo = getApplicationInfo(context);
            if (applicationInfo != null) {
                Bundle metaData = applicationInfo.metaData;
                return metaData.getString("AlivePackages");
            }
        } catch (Exception e) {
            LogUtils.log(e);
        }
        return null;
    }
}
