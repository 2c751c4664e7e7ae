/*
 * Tracks the active network in static snapshots and calls BaseEvent.onNetworkChange only when the
 * connection actually changes. register stores the context, takes a first snapshot and registers a
 * single shared receiver for connectivity broadcasts. Each broadcast goes to onNetworkChanged,
 * which clears the snapshots on loss and, for a connected network, asks isNetworkChanged whether
 * Wi-Fi identity or type, subtype and extra info differ. isNetworkAvailable reads appContext, so
 * it depends on register having run.
 */
package com.tencent.mars.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tencent.mars.BaseEvent;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    /**
     * Created once, then unregistered from the given context and registered again on each later
     * register call.
     */
    public static NetWorkChangeReceiver instance = null;

    /**
     * The last network treated as current; null after a loss.
     */
    public static NetworkInfo networkInfo = null;
    /**
     * Only refreshed for Wi-Fi and compared by BSSID, SSID and network id.
     */
    public static WifiInfo wifiInfo = null;

    public static Context appContext = null;

    /**
     * Starts true, so the first non-connected broadcast already fires an event.
     */
    public static boolean wasConnected = true;

    /**
     * If getActiveNetworkInfo throws, networkInfo keeps its previous value, and the Wi-Fi snapshot
     * is taken only if that old value was Wi-Fi.
     */
    public static void register(Context context) {
        appContext = context;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.i("NetWorkChangeReceiver", "getActiveNetworkInfo failed.");
        }

        //只关心Wifi下信息的变化
        if (null != networkInfo && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
        }

        if ((null == instance)) {
            instance = new NetWorkChangeReceiver();
        } else {
            context.unregisterReceiver(instance);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(instance, intentFilter);
    }

    public NetWorkChangeReceiver() {
    }

    /**
     * Returns false and leaves the snapshots alone when the new network matches them; otherwise
     * stores it and returns true. A missing Wi-Fi snapshot, e.g. after a loss or a mobile network,
     * always counts as a change.
     */
    public boolean isNetworkChanged(Context context, NetworkInfo newinfo) {
        if (newinfo.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo newInfo = wifiManager.getConnectionInfo();
            if ((null != newInfo) && (null != wifiInfo)) {
                // Two Wi-Fi states match when their BSSIDs are equal non-null values or both null,
                // and SSID and network id are also equal.
                String oldBssid = wifiInfo.getBSSID();
                String newBssid = newInfo.getBSSID();
                if ((null != oldBssid) && (oldBssid.equals(newBssid))
                        && wifiInfo.getSSID().equals(newInfo.getSSID())
                        && (wifiInfo.getNetworkId() == newInfo.getNetworkId())) {
                    Log.w("NetWorkChangeReceiver", "Same Wifi, do not NetworkChanged");
                    return false;
                } else if ((null == oldBssid) && (null == newBssid)
                        && wifiInfo.getSSID().equals(newInfo.getSSID()) && (wifiInfo.getNetworkId() == newInfo.getNetworkId())) {
                    Log.w("NetWorkChangeReceiver", "Same Wifi, do not NetworkChanged");
                    return false;
                }
            }
            wifiInfo = newInfo;
        } else {
            // For other networks, equal type and subtype plus extra info that is equal or null on
            // both sides means no change.
            if ((null != networkInfo) && (null != networkInfo.getExtraInfo()) && (null != newinfo.getExtraInfo()) && (networkInfo.getExtraInfo().equals(newinfo.getExtraInfo()))
                    && (networkInfo.getSubtype() == newinfo.getSubtype()) && (networkInfo.getType() == newinfo.getType())) {
                return false;
            } else if ((null != networkInfo) && (null == networkInfo.getExtraInfo()) && (null == newinfo.getExtraInfo()) && (networkInfo.getSubtype() == newinfo.getSubtype())
                    && networkInfo.getType() == newinfo.getType()) {
                Log.w("NetWorkChangeReceiver", "Same Network, do not NetworkChanged");
                return false;
            }
        }
        // Reached for Wi-Fi changes too, so networkInfo always holds the last network reported as
        // changed.
        networkInfo = newinfo;
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (context == null) return;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo newinfo = null;
            try {
                newinfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {
                Log.i("NetWorkChangeReceiver", "getActiveNetworkInfo failed.");
            }
            onNetworkChanged(context, newinfo);
        }
    }

    /**
     * Any Throwable, including the one a null appContext causes before register, yields false;
     * otherwise the active network must be both connected and available.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo netWorkInfo = null;
        try {
            netWorkInfo = ((ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null != netWorkInfo && netWorkInfo.isConnected() && netWorkInfo.isAvailable();
    }

    /**
     * A null network fires on every broadcast and leaves wasConnected alone; a non-connected one
     * fires only on the first broadcast after being connected; a connected one fires only if
     * isNetworkChanged agrees. E.g. Wi-Fi A, two disconnects, then A again fires at the first
     * disconnect and on reconnect, since the cleared wifiInfo makes A count as new.
     */
    public void onNetworkChanged(Context context, NetworkInfo newinfo) {
        if (newinfo == null) {
            networkInfo = null;
            wifiInfo = null;
            BaseEvent.onNetworkChange();
        } else if (newinfo.getDetailedState() != NetworkInfo.DetailedState.CONNECTED) {
            if (wasConnected) {
                networkInfo = null;
                wifiInfo = null;
                BaseEvent.onNetworkChange();
            }
            wasConnected = false;
        } else {
            if (isNetworkChanged(context, newinfo)) {
                BaseEvent.onNetworkChange();
            }
            wasConnected = true;
        }
    }

}
