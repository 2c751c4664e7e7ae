package com.sf.keepalive;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Android O 起后台只能以前台服务方式启动服务
 */
public class AndroidOUtil {

    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
