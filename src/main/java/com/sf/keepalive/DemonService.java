package com.sf.keepalive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 守护服务: 常驻(START_STICKY), 其他应用以 KeepAliveUtils.ACTION_DEMON_SERVICE 唤起本应用
 */
public class DemonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
