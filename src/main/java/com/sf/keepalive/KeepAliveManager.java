package com.sf.keepalive;

import android.content.Context;
import android.content.Intent;

/**
 * 主进程保活入口
 */
public class KeepAliveManager {

    /**
     * 启动守护服务, 并定时唤醒 meta-data AlivePackages 中列出(且已安装)的应用
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        try {
            appContext.startService(new Intent(appContext, DemonService.class));
        } catch (Exception e) {
            LogUtils.log(e);
        }
        String packages = KeepAliveUtils.getWakeUpPackages(appContext);
        if (packages != null && packages.length() > 0) {
            KeepAliveUtils.sendAliveBroadcast(appContext, KeepAliveUtils.getWakeUpPackages(appContext, packages));
        }
    }
}
