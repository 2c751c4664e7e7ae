package com.sf.keepalive;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 辅助服务: 以与推送服务相同的通知 id 进入前台后立即退出, 前台通知随之移除,
 * 推送服务仍保持前台优先级(N 以下)
 */
public class AssistantService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, AssistantService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new Notification(0, "", System.currentTimeMillis());
        startForeground(1, notification);
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }
}
