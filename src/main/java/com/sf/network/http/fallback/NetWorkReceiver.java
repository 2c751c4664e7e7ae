package com.sf.network.http.fallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.common.CommonUtils;
import net.draravel.FallbackManager;

/**
 * 网络变化监听: when the device gets a network again, the fallback host list is looked up anew.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    public static NetWorkReceiver instance;

    public static synchronized void register(Context context) {
        if (instance != null) {
            return;
        }
        instance = new NetWorkReceiver();
        context.getApplicationContext().registerReceiver(instance,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && CommonUtils.isNetworkAvailable(context)) {
            FallbackManager.getInstance().refreshNearestAccess();
        }
    }
}
