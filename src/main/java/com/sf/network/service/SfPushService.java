/*
 * Runs the push connection as an Android service: a start intent with the action
 * "sf_service_start" fills a ConnectionConfig from its extras, creates one TcpClient and, when
 * keep-alive is on, raises the process priority and goes foreground. Bound clients reach it
 * through ConnManagerImpl, which forwards alias, tag, confirm and stop requests to that client;
 * each is a no-op until a start command has created the client. Alias, tag and stop requests each
 * keep a two-second debounce in per-instance timestamps. The static helpers bind to or start the
 * service from outside and retry on failure, and a static flag records whether a start call
 * succeeded.
 */
package com.sf.network.service;

import android.text.TextUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import app.common.CommonUtils;
import app.tcp.push.ConnectionConfig;
import app.tcp.push.NetworkSignalLogger;
import app.tcp.push.PushPreferences;
import app.tcp.push.TcpClient;
import app.push.dispatch.ErrorListener;
import app.push.dispatch.PushMarker;
import app.sdk.SfSdkManager;
import app.network.tcp.ConnManager;
import app.network.tcp.PushCallback;
import app.network.tcp.RestartServiceListener;

import com.sf.keepalive.KeepAliveUtils;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.xlog.SfLog;

public class SfPushService extends Service {
    /**
     * Returned from every onBind, so all bound clients share this one stub and the service state
     * behind it.
     */
    public final ConnManager.ConnManagerStub binder = new ConnManagerImpl();

    /**
     * The binder; ConnManager's stub reaches the service through it for the codes it handles
     * itself.
     */
    public class ConnManagerImpl extends ConnManager.ConnManagerStub {
        public final SfPushService service = SfPushService.this;

        /**
         * Starts at -1 so the first setHeartbeatInterval call always counts as a change, whatever
         * value it passes.
         */
        public int lastForeground = -1;

        /**
         * Only flushes through SfSdkManager; the connection and the service keep running.
         */
        @Override
        public void stopService() {
            SfSdkManager.flush(getApplicationContext());
        }

        @Override
        public void disconnect() {
            if (pushManager == null) {
                pushManager = NetworkSignalLogger.getInstance(SfPushService.this);
            }
            pushManager.logNetworkStatus();
            SfLog.d("SfPushServiceTAG", "stopPush: client start stopPush!");
            if (!hasTcpClient()) {
                SfLog.d("SfPushServiceTAG", "stopPush: Channel not enable!");
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated stop requests within 2 seconds
            if (lastStopTime == 0 || currentTimeMillis - lastStopTime >= 2000L) {
                // A lastStopTime of 0 means no stop has been sent yet. With stops at t=1000 and
                // t=2500 the second is dropped; one at t=3000 goes through and becomes the new
                // reference time.
                lastStopTime = currentTimeMillis;
                tcpClient.stopPush(null);
            }
        }

        @Override
        public boolean isConnected() {
            if (!hasTcpClient()) {
                return false;
            }
            return tcpClient.isConnected();
        }

        /**
         * tcpClient exists only between an onStartCommand carrying the start action and onDestroy,
         * so binder calls made outside that window do nothing or return false.
         */
        public final boolean hasTcpClient() {
            return tcpClient != null;
        }

        public final boolean isClientReady() {
            return hasTcpClient();
        }

        @Override
        public void addAlias(String alias) {
            if (!hasTcpClient()) {
                return;
            }
            sendAlias(alias);
        }

        @Override
        public void delAlias(String alias) {
            if (!hasTcpClient()) {
                return;
            }
            sendTags(alias);
        }

        @Override
        public void confirmMessage(long messageId) {
            if (!hasTcpClient()) {
                return;
            }
            SfLog.d("SfPushServiceTAG", "confirm msg:" + messageId);
            tcpClient.confirmMessage(Long.valueOf(messageId));
        }

        @Override
        public void registerDispatcher(PushCallback callback) {
            SfLog.d("SfPushServiceTAG", "registerSfPushCallBack------------" + callback);
            // The callback is not handed to an existing client here; it reaches TcpClient when the
            // client is created or on the next start command, which calls setCallback.
            pushCallback = callback;
        }

        @Override
        public void setHeartbeatInterval(int isForeground) {
            if (pushManager == null) {
                pushManager = NetworkSignalLogger.getInstance(SfPushService.this);
            }
            pushManager.logNetworkStatus();
            SfLog.d("SfPushServiceTAG", "isForeground = " + isForeground + " lastForeground = " + lastForeground);
            // Only a change acts: 0 flushes and reports background, 1 reports foreground, and any
            // other value, e.g. 2, reports background without a flush. Repeating the same value
            // only logs.
            if (lastForeground != isForeground) {
                lastForeground = isForeground;
                if (isForeground == 0) {
                    SfSdkManager.flush(getApplicationContext());
                }
                BaseEvent.onForeground(isForeground == 1);
            }
        }

        @Override
        public void registerRestartListener(RestartServiceListener listener) {
            restartListener = listener;
        }
    }
    /**
     * Built on the first start command and reused; each later start overwrites its port, host and
     * secure fields.
     */
    public ConnectionConfig pushConfig;
    public TcpClient tcpClient;
    /**
     * lastStopTime, lastTagsTime and lastAliasTime hold the last send time in milliseconds for the
     * two-second debounces; 0 means nothing has been sent yet.
     */
    public long lastStopTime;
    public long lastTagsTime;
    public long lastAliasTime;
    public NetworkSignalLogger pushManager;
    public PushCallback pushCallback;
    public RestartServiceListener restartListener;
    /**
     * Static and shared with the retry thread of startPushService, which loops until a start call
     * sets it to true.
     */
    public static boolean isStarted = false;
    public static Thread retryThread;

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        // Stores the application context in a static field of CommonUtils each time the service is
        // created.
        CommonUtils.context = getApplicationContext();
        this.pushManager = NetworkSignalLogger.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        SfLog.d("SfPushServiceTAG", "mars service native destroying");
        // Destroys the connection handler, then drops the client so a later start command builds a
        // new one instead of reusing the destroyed handler.
        if (this.tcpClient != null) {
            this.tcpClient.connectionHandler.destroy();
        }
        this.tcpClient = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent with extras and the action "sf_service_start" configures the connection;
        // any other intent, including the null one a sticky restart delivers, only logs network
        // status below.
        if (!(intent == null || intent.getExtras() == null || !"sf_service_start".equals(intent.getAction()))) {
            SfLog.d("SfPushServiceTAG", "onStartCommand-------------------");
            if (this.pushConfig == null) {
                this.pushConfig = new ConnectionConfig();
            }
            int port = parseAppId(intent);
            if (port == 0) {
                // Fall back to the AppId declared in the manifest meta-data
                Context context = getApplicationContext();
                try {
                    ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai != null) {
                        port = ai.metaData.getInt("AppId");
                    } else {
                        port = 0;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    port = 0;
                }
            }
            this.pushConfig.port = port;
            // Bundle.getString returns null when "extra_release_hosts" is absent, so host may be
            // null.
            this.pushConfig.host = intent.getExtras().getString("extra_release_hosts");
            boolean showLog = intent.getBooleanExtra("extra_is_show_log", false);
            this.pushConfig.secure = intent.getBooleanExtra("extra_is_debug", false);
            boolean isUpdateIp = intent.getBooleanExtra("extra_is_update_ip", false);
            // Keep-alive defaults to true, so foreground mode and the lowered adj apply unless the
            // caller passes false; startPushService reads the same extra with the same default.
            boolean isKeepAlive = intent.getBooleanExtra("extra_is_keep_alive", true);
            SfLog.d("LogUtils", "isKeepAlive:" + isKeepAlive, new Object[0]);
            SfSdkManager.initXlog(getApplicationContext(), showLog, "push");
            SfLog.d("SfPushServiceTAG", "startService tcpClient = " + this.tcpClient);
            // One client per service instance; later start commands keep its connection and only
            // hand it the current pushCallback, which may have been registered through the binder
            // after the first start.
            if (this.tcpClient == null) {
                this.tcpClient = new TcpClient(getApplicationContext(), this.pushConfig, this.pushCallback);
                // Relays the connection handler's restart notice to the listener registered over
                // the binder; a RemoteException, such as a dead client process, is logged and
                // dropped.
                PushMarker restartMarker = new PushMarker() {
                    @Override
                    public void onRestartService(String marker) {
                        if (restartListener != null) {
                            try {
                                SfLog.d("SfPushServiceTAG", "onRestartServiceListener: --------------------");
                                restartListener.onRestart(marker);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                com.tencent.mars.link.BaseMarsLink link = this.tcpClient.connectionHandler;
                if (link != null) {
                    link.listener = restartMarker;
                }
            } else {
                this.tcpClient.setCallback(this.pushCallback);
            }
            PushPreferences.getInstance(getApplicationContext()).putBoolean("isUpdateIp", isUpdateIp);
            if (isKeepAlive) {
                KeepAliveUtils.setOmmAdjLower(this);
            }
            // On API 26+ a service started with startForegroundService must call startForeground
            // soon after; startPushService takes that path under the same two conditions,
            // keep-alive and API level.
            if (isKeepAlive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String clsString = SfPushService.class.toString();
                // Importance 4 is NotificationManager.IMPORTANCE_HIGH; channel id and name are
                // both the class's toString text.
                NotificationChannel channel = new NotificationChannel(clsString, clsString, 4);
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                startForeground(1, new Notification.Builder(getApplicationContext(), clsString).build());
            }
        }
        if (this.pushManager == null) {
            this.pushManager = NetworkSignalLogger.getInstance(this);
        }
        this.pushManager.logNetworkStatus();
        // 1 is Service.START_STICKY: after the system kills the process it recreates the service
        // and calls onStartCommand again, without the original intent.
        return 1;
    }

    /**
     * Returns 0 when the intent is null, when the id is empty, or when Integer.parseInt fails,
     * e.g. on "12a".
     */
    private int parseAppId(Intent intent) {
        if (intent == null) {
            return 0;
        }
        String appId = intent.getStringExtra("extra_app_id");
        try {
            if (!TextUtils.isEmpty(appId)) {
                return Integer.parseInt(appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void sendAlias(String alias) {
        if (this.pushManager == null) {
            this.pushManager = NetworkSignalLogger.getInstance(this);
        }
        this.pushManager.logNetworkStatus();
        if (this.tcpClient != null) {
            // This class only reads the stored alias, never writes it. A different alias is always
            // sent; the same one sent at t=0 is dropped at t=1500 and sent again at t=2000.
            String oldID = PushPreferences.getInstance(getApplicationContext()).getString("alias");
            long currentTimeMillis = System.currentTimeMillis();
            // Skip the same alias when it was sent less than 2 seconds ago
            if (oldID != null && oldID.equals(alias)
                    && this.lastAliasTime != 0 && currentTimeMillis - this.lastAliasTime < 2000) {
                return;
            }
            this.lastAliasTime = currentTimeMillis;
            this.tcpClient.bindAlias(alias, (ErrorListener) null);
        }
    }

    /**
     * Unlike sendAlias it does not check tcpClient, so callers must make sure a client exists, as
     * delAlias does.
     */
    private void sendTags(String tags) {
        if (this.pushManager == null) {
            this.pushManager = NetworkSignalLogger.getInstance(this);
        }
        this.pushManager.logNetworkStatus();
        String oldID = PushPreferences.getInstance(getApplicationContext()).getString("tags");
        long currentTimeMillis = System.currentTimeMillis();
        // A changed tag string is always sent; an unchanged one only if none was sent yet or 2000
        // ms have passed, e.g. the same tags at t=0 and t=1999 send once, at t=0 and t=2000 send
        // twice.
        if (oldID == null || !oldID.equals(tags)) {
            this.lastTagsTime = currentTimeMillis;
        } else if (this.lastTagsTime == 0 || currentTimeMillis - this.lastTagsTime >= 2000) {
            this.lastTagsTime = currentTimeMillis;
        } else {
            return;
        }
        this.tcpClient.bindTags(tags, null);
    }

    /**
     * Blocks the calling thread: up to 10 bind attempts with a 500 ms sleep after each failure,
     * about 5 s in all, then gives up silently. The first bind that returns true ends the loop,
     * and an interrupted sleep is logged while the attempts go on.
     */
    public static void bindMarsService(Context context, ServiceConnection conn, Intent intent) {
        if (context == null) {
            return;
        }
        int retryTime = 0;
        while (retryTime < 10) {
            retryTime++;
            if (!context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                SfLog.e("SfPushServiceTAG", "remote mars service bind failed");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            SfLog.e("SfPushServiceTAG", "remote mars service bind succ!");
            break;
        }
    }

    /**
     * Without keep-alive, or below API 26, uses startService and retries from a background thread
     * on failure; otherwise uses startForegroundService, whose exceptions reach the caller.
     */
    public static void startPushService(final Context context, final Intent intent) {
        boolean keepAlive = intent.getBooleanExtra("extra_is_keep_alive", true);
        if (!keepAlive || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                context.startService(intent);
                isStarted = true;
            } catch (Exception e) {
                SfLog.d("SfPushServiceTAG", "startService error:%s", e);
                // This class never clears retryThread, so only the first failure spawns a thread;
                // its loop calls back into startPushService, whose later failures log and skip
                // thread creation.
                if (retryThread == null) {
                    // Keep retrying once per second until the service has started
                    retryThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (!isStarted) {
                                startPushService(context, intent);
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    retryThread.start();
                }
            }
        } else {
            context.startForegroundService(intent);
            isStarted = true;
        }
    }
}
