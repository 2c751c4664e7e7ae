/*
 * Holds the one process-wide AppLogic and SdtLogic callback. init registers it, starts Mars on the
 * main looper, picks the long-link host and port from a ConnectConfig and connects, either at once
 * or after resolving the server URL on a worker thread. The other methods answer native queries
 * with fixed values: client version 0, the account info, device strings and the files directory.
 */
package com.tencent.mars.link;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.SfLog;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class MarsDefaultLogic implements AppLogic.ICallBack, SdtLogic.ICallBack {

    public static MarsDefaultLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Set by init: one port, and a host picked at random from the config's IPs.
     */
    public int[] ports;
    public String host;
    public AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(100, "anyone");
    public static final String deviceModel = Build.MANUFACTURER + "-" + android.os.Build.MODEL;
    /**
     * Built once at class load; e.g. SDK_INT 30 gives android-30.
     */
    public static String systemVersion = "android-" + Build.VERSION.SDK_INT;
    // created after the device strings so deviceInfo sees their values
    public static final MarsDefaultLogic INSTANCE = new MarsDefaultLogic();
    public AppLogic.DeviceInfo deviceInfo = new AppLogic.DeviceInfo(deviceModel, systemVersion);

    /**
     * Null until init; getAppFilePath returns null while it is.
     */
    public Context context;

    /**
     * The serverUrl itself when it matches the dotted pattern, otherwise the first resolved
     * address; stays null for an empty serverUrl or a failed resolution.
     */
    public String resolvedIp;

    /**
     * Throws when the config lists no IPs, before any native start. A random IP is chosen as host.
     * An empty serverUrl is used as given. A serverUrl matching the dotted pattern anywhere (find,
     * not a full match) is used directly. Any other value is resolved on a background thread, and
     * the link starts only if resolution returns a non-empty list.
     */
    public void init(Context context, ConnectConfig hostProvider) {
        this.context = context;
        AppLogic.setCallBack(this);
        SdtLogic.setCallBack(this);
        // Callbacks and Mars.init come before the IP check, so they are already in place when init
        // throws.
        Mars.init(context, new Handler(Looper.getMainLooper()));

        String[] strIp = hostProvider.getIps();
        if ((null != strIp) && (strIp.length > 0)) {
            Random r = new Random();
            host = strIp[r.nextInt(strIp.length)];
            ports = new int[]{hostProvider.getPort()};
        } else {
            throw new RuntimeException("host is null");
        }

        final String serverUrl = hostProvider.getServerUrl();
        Pattern pattern = Pattern.compile("(\\d*\\.){3}\\d*");

        // Both direct branches pass serverUrl unchanged as the third address argument and connect
        // on the calling thread.
        if (TextUtils.isEmpty(serverUrl)) {
            StnLogic.setLonglinkSvrAddr(host, ports, serverUrl);
            StnLogic.setClientVersion(0);
            Mars.onCreate(true);
            StnLogic.makesureLongLinkConnected();
            NetWorkChangeReceiver.register(context);
        } else if (pattern.matcher(serverUrl).find()) {
            resolvedIp = serverUrl;
            StnLogic.setLonglinkSvrAddr(host, ports, resolvedIp);
            StnLogic.setClientVersion(0);
            Mars.onCreate(true);
            StnLogic.makesureLongLinkConnected();
            NetWorkChangeReceiver.register(context);
        } else {
            // 异步线程做dns
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the new thread, so connecting and receiver registration happen after
                    // init returns; a null or empty result starts nothing, and no retry follows
                    // here.
                    final List<String> ips = hostProvider.resolveHost(serverUrl);
                    if (ips != null && !ips.isEmpty()) {
                        resolvedIp = ips.get(0);
                        StnLogic.setLonglinkSvrAddr(host, ports, resolvedIp);
                        StnLogic.setClientVersion(0);
                        Mars.onCreate(true);
                        StnLogic.makesureLongLinkConnected();
                        NetWorkChangeReceiver.register(context);
                    }
                }
            }).start();
        }

        // Logged in every branch that does not throw, even before the worker thread has connected.
        SfLog.d("MarsDefault", "mars service native created");
    }

    @Override
    public int getClientVersion() {
        return 0;
    }

    @Override
    public AppLogic.AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /**
     * Creates the files directory when it is missing and returns its path; any exception is logged
     * and yields null.
     */
    @Override
    public String getAppFilePath() {
        if (null == context) {
            return null;
        }

        File files = null;
        try {
            files = context.getFilesDir();
            if (!files.exists()) {
                files.mkdirs();
            }
            return files.toString();
        } catch (Exception e) {
            SfLog.e("MarsDefault", "", e);
            return null;
        }
    }

    @Override
    public AppLogic.DeviceInfo getDeviceType() {
        return deviceInfo;
    }

    @Override
    public void reportSignalDetectResults(String resultsStr) {
    }

}
