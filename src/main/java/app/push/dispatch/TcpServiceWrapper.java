/*
 * Holds the app side of the push link: it binds SfPushService, keeps the returned ConnManager in
 * the static pushService, and posts each callback from the service as a Message to MessageHandler
 * on the main looper. Requests such as bindAlias, bindTags, startPush and disconnect build a task
 * and try it at once. When the link is not ready or the task fails, it goes into the static
 * taskQueue, which the Client_Task thread drains one task per second and refills with failures.
 * config must be set before binding, because buildServiceIntent reads it. hostListener lets the
 * service ask for a restart on another host.
 */
package app.push.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import app.common.CommonUtils;
import app.network.tcp.ConnManager;
import app.network.tcp.PushCallback;
import app.network.tcp.RestartServiceListener;
import app.tcp.push.BaseTask;
import app.tcp.push.BindAliasTask;
import app.tcp.push.BindTagsTask;
import app.tcp.push.ClientTask;
import app.tcp.push.StartPushTask;
import app.tcp.push.StopPushTask;
import app.sdk.PushConfig;
import app.tcp.push.PushPreferences;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.network.service.SfPushService;
import com.tencent.mars.xlog.SfLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 连接服务
 */
public class TcpServiceWrapper {

    /**
     * Static, so all instances and the task thread share it; it is null until onServiceConnected
     * and again after onServiceDisconnected.
     */
    public static ConnManager pushService;
    public static TcpServiceWrapper instance;
    /**
     * Bounded at 1000 tasks; once the queue is full, offer returns false without blocking and the
     * task is not kept.
     */
    public static final LinkedBlockingQueue<BaseTask> taskQueue = new LinkedBlockingQueue<>(1000);
    public static Thread taskThread;

    public PushConfig config;
    /**
     * On each connect, every non-null entry gets its connManager replaced by the new pushService.
     */
    public final List<ClientTask> tasks = new ArrayList<>();

    public final MessageHandler handler;
    public final Context context;

    public TcpServiceWrapper(Context context) {
        // Binding, preferences and service intents all use the application context, not the
        // caller's.
        this.context = context.getApplicationContext();
        handler = new MessageHandler(this.context, this.context.getMainLooper());
    }

    /**
     * synchronized so concurrent first calls create one instance and start the worker once; later
     * calls ignore their context argument.
     */
    public static synchronized TcpServiceWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new TcpServiceWrapper(context);
            startTaskThread();
        }
        return instance;
    }

    /**
     * start client task thread
     */
    public static void startTaskThread() {
        // Creates a new worker when none exists or the old one has ended, so request methods can
        // call this before every enqueue.
        if (taskThread == null || !taskThread.isAlive()) {
            taskThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //noinspection InfiniteLoopStatement
                    for (; ; ) {
                        BaseTask task = null;
                        try {
                            // take blocks until a task is available.
                            task = taskQueue.take();
                            SfLog.d("TcpServiceWrapper", "client task:" + task);
                            if (task != null) {
                                // Runs the task only when the service has started and the binder
                                // is either not yet bound or connected. For example, isStarted
                                // true with pushService null still calls doTask, while isStarted
                                // false re-queues without trying.
                                boolean isShouldInterrupt = !SfPushService.isStarted || pushService != null && !pushService.isConnected();
                                if (!isShouldInterrupt) {
                                    if (!task.doTask()) {
                                        SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                                        // A failed task goes to the back of the queue, behind
                                        // anything queued in the meantime.
                                        taskQueue.offer(task);
                                    }
                                } else {
                                    SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                                    taskQueue.offer(task);
                                }
                            } else {
                                break;//end thread
                            }
                            SfLog.d("TcpServiceWrapper", "client task success!");
                            // The one-second pause after each task, whether it succeeded or not,
                            // makes a failing task come round about once per second.
                            Thread.sleep(1000);//wait 1s
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            // A RemoteException from doTask re-queues the same task and also waits
                            // a second before the next take.
                            taskQueue.offer(task);
                            try {
                                Thread.sleep(1000);//wait 1s
                            } catch (InterruptedException ie) {
                                ie.printStackTrace();
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is only logged and the loop goes on, so the worker
                            // keeps running.
                            e.printStackTrace();
                        }
                    }
                }
            });
            taskThread.setName("Client_Task");
            taskThread.start();
        }
    }

    /**
     * 注册回调
     */
    public final PushCallback pushCallback = new PushCallback.PushCallbackStub() {

        @Override
        public void onPushMessage(PushMsgBean pushMsgBean) {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("onReceivePushMessage-----------message: ").append(pushMsgBean.getMessageId())
                        .append(" thread: ").append(Thread.currentThread().getId())
                        .append(" time: ").append(new Date().toString()).toString());
                // obtainMessage takes a pooled Message; each what code here must match a case in
                // MessageHandler, and 9 is a push message.
                Message message = handler.obtainMessage(9);
                message.obj = pushMsgBean;
                handler.sendMessage(message);
            }
        }

        @Override
        public void getReportStatusResponse(PushResponseBean responseBase) {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("callback onBindAliasResult bean: ").append(responseBase.getCode()).toString());
                // Sent as code 1, which MessageHandler passes to dispatchAliasResult.
                Message message = handler.obtainMessage(1);
                message.obj = responseBase;
                handler.sendMessage(message);
            }
        }


        @Override
        public void getReportFeedbackResponse(PushResponseBean responseBase) {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("callback onBindTagsResult bean: ").append(responseBase.getCode()).toString());
                // Code 2 goes to dispatchTagsResult.
                Message message = handler.obtainMessage(2);
                message.obj = responseBase;
                handler.sendMessage(message);
            }
        }

        @Override
        public void getReportResponse(PushResponseBean responseBase) {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("callback onPushStopResult bean: ").append(responseBase.getCode()).toString());
                // Code 3 goes to dispatchStopResult.
                Message message = handler.obtainMessage(3);
                message.obj = responseBase;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onAlias(String alias) {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("callback onPushChannelId channelId: ").append(alias).toString());
                // Code 4 carries the alias string to dispatchChannelId.
                Message message = handler.obtainMessage(4);
                message.obj = alias;
                handler.sendMessage(message);
            }
        }


        @Override
        public void onStatusChanged(int status) {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("callback onTcpConnectStatus status:").append(status).toString());
                Message message = handler.obtainMessage(6);
                // Autoboxed to Integer; MessageHandler unboxes it for dispatchTcpConnectStatus.
                message.obj = status;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onDisconnected() {
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", "callback onAliasBeOffline>>>>>>>>");
                // Code 5 has no payload and leads to dispatchAliasBeOffline.
                handler.sendEmptyMessage(5);
            }
        }

        @Override
        public void onErrorResult(String ip, int code, String message) {
            SfLog.d("TcpServiceWrapper", "connected to ip: %s", ip);
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", new StringBuilder().append("callback onPushConnectStatus message:").append(message).toString());
                // The keys must match those MessageHandler case 7 reads; the ip is stored as
                // connectedHost.
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                bundle.putString("message", message);
                bundle.putString("connectedHost", ip);
                Message msg = handler.obtainMessage(7);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCallbackError(String ip, int code, String message) {
            SfLog.d("TcpServiceWrapper", "onUpdateIp-----------------------code = " + code);
            if (handler != null) {
                SfLog.d("TcpServiceWrapper", "callback onUpdateIp message:" + message);
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                bundle.putString("message", message);
                // Same keys as above, except the host is stored as newHost, which case 8 reads and
                // passes to dispatchUpdateIp.
                bundle.putString("newHost", ip);

                Message msg = handler.obtainMessage(8);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }
    };

    public final RestartServiceListener hostListener = new RestartServiceListener.RestartServiceListenerStub() {
        @Override
        public void onRestart(String address) {
            if (pushService != null) {
                // pushService is non-null here, so ensureConnected returns true without binding.
                boolean connectedIp = ensureConnected();
                if (connectedIp) {
                    if (SfPushService.isStarted) {
                        // Unbinds the old connection before replacing it, and stopService ends the
                        // running service so the next bind starts it with the new host.
                        context.unbindService(serviceConnection);
                        Intent stopIntent = new Intent(context, SfPushService.class);
                        context.stopService(stopIntent);
                        serviceConnection = null;
                        // currentHost is set before the new connection exists, so its
                        // onServiceConnected and binderDied build intents for the new address.
                        currentHost = address;
                        serviceConnection = new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                                SfLog.d("TcpServiceWrapper", "onServiceConnected-----------------");
                                pushService = ConnManager.ConnManagerStub.asInterface(iBinder);
                                if (config != null) {
                                    try {
                                        pushService.registerRestartListener(hostListener);
                                        pushService.registerDispatcher(pushCallback);

                                        // Points the listed tasks at the new binder, so none keeps
                                        // the ConnManager of the stopped service.
                                        for (ClientTask task : tasks) {
                                            if (task != null) {
                                                ((BaseTask) task).connManager = pushService;
                                            }
                                        }
                                        // Starts the service with currentHost, so
                                        // extra_is_update_ip is true whenever currentHost is
                                        // non-empty.
                                        SfPushService.startPushService(context, buildServiceIntent(currentHost));
                                        // On binder death the rebind uses whatever the
                                        // serviceConnection field holds at that moment, which may
                                        // be a later connection.
                                        iBinder.linkToDeath(new IBinder.DeathRecipient() {
                                            @Override
                                            public void binderDied() {
                                                if (config != null && context != null) {
                                                    SfPushService.bindMarsService(context, serviceConnection, buildServiceIntent(currentHost));
                                                }
                                            }
                                        }, 0);
                                    } catch (Exception e) {
                                        SfLog.printErrStackTrace("LogUtils", e, "");
                                    }
                                }
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName componentName) {
                                pushService = null;
                                SfLog.d("TcpServiceWrapper", "on onServiceDisconnected mConnManager=null");
                            }
                        };
                        // The first bind passes address directly; currentHost holds the same value
                        // by now.
                        SfPushService.bindMarsService(context, serviceConnection, buildServiceIntent(address));
                    }
                }
            }
        }
    };
    /**
     * The default connection that ensureConnected binds with; hostListener may swap this field for
     * an equivalent connection after a host change.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            SfLog.d("TcpServiceWrapper", "onServiceConnected-----------------");
            pushService = ConnManager.ConnManagerStub.asInterface(iBinder);
            // Without config nothing is registered and no start intent is sent, since
            // buildServiceIntent reads config; pushService is still stored.
            if (config != null) {
                try {
                    // A new binding brings a new ConnManager, so the restart listener and the
                    // callback are registered again each time.
                    pushService.registerRestartListener(hostListener);
                    pushService.registerDispatcher(pushCallback);

                    for (ClientTask task : tasks) {
                        if (task != null) {
                            ((BaseTask) task).connManager = pushService;
                        }
                    }

                    SfPushService.startPushService(context, buildServiceIntent(currentHost));
                    // linkToDeath with flags 0 rebinds with currentHost if the service's binder
                    // dies.
                    iBinder.linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            if (config != null && context != null) {
                                SfPushService.bindMarsService(context, serviceConnection, buildServiceIntent(currentHost));
                            }
                        }
                    }, 0);
                } catch (Exception e) {
                    SfLog.printErrStackTrace("LogUtils", e, "");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // With pushService cleared, the next ensureConnected call starts a new bind.
            pushService = null;
            SfLog.d("TcpServiceWrapper", "on onServiceDisconnected mConnManager=null");
        }
    };
    /**
     * Empty means no address override. buildServiceIntent then uses the stored "host" preference
     * or config.serverName.
     */
    public String currentHost = "";

    /**
     * Tries the alias binding on the caller's thread first and queues it only when it cannot run
     * yet or doTask returns false.
     */
    public void bindAlias(String alias) {
        startTaskThread();
        BindAliasTask task = new BindAliasTask();
        task.alias = alias;
        try {
            // Same readiness rule as the worker: the service has started and the binder is null or
            // connected.
            boolean isShouldInterrupt = !SfPushService.isStarted || pushService != null && !pushService.isConnected();
            if (!isShouldInterrupt) {
                if (!task.doTask()) {
                    SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                    taskQueue.offer(task);
                }
            } else {
                SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                taskQueue.offer(task);
            }
        } catch (RemoteException e) {
            // As on the task thread, a RemoteException here re-queues the task.
            taskQueue.offer(task);
        }
    }

    /**
     * Same try-then-queue path as bindAlias, with a StartPushTask.
     */
    public void startPush() {
        startTaskThread();
        StartPushTask task = new StartPushTask();
        try {
            boolean isShouldInterrupt = !SfPushService.isStarted || pushService != null && !pushService.isConnected();
            if (!isShouldInterrupt) {
                if (!task.doTask()) {
                    SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                    taskQueue.offer(task);
                }
            } else {
                SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                taskQueue.offer(task);
            }
        } catch (RemoteException e) {
            taskQueue.offer(task);
        }
    }

    /**
     * Not queued: when no binder exists, ensureConnected starts a bind and this call does nothing,
     * and the stop is not tried again later.
     */
    public void stopPush() {
        try {
            boolean isConnected = ensureConnected();
            if (isConnected) {
                if (SfPushService.isStarted) {
                    pushService.stopService();
                }
            }
        } catch (Exception e) {
            SfLog.printErrStackTrace("LogUtils", e, "");
        }
    }

    /**
     * Acknowledges one message id directly; as with stopPush, nothing is sent when the binder is
     * absent or the service has not started, and exceptions are only logged.
     */
    public void confirmMessage(long messageId) {
        try {
            boolean isConnected = ensureConnected();
            if (isConnected) {
                if (SfPushService.isStarted) {
                    SfLog.d("TcpServiceWrapper", "confirmMsg msgId:" + messageId);
                    pushService.confirmMessage(messageId);
                }
            }
        } catch (Exception e) {
            SfLog.printErrStackTrace("LogUtils", e, "");
        }
    }

    /**
     * Same try-then-queue path as bindAlias, with the tags string.
     */
    public void bindTags(String tags) {
        startTaskThread();
        BindTagsTask task = new BindTagsTask();
        task.tag = tags;
        try {
            boolean isShouldInterrupt = !SfPushService.isStarted || pushService != null && !pushService.isConnected();
            if (!isShouldInterrupt) {
                if (!task.doTask()) {
                    SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                    taskQueue.offer(task);
                }
            } else {
                SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                taskQueue.offer(task);
            }
        } catch (RemoteException e) {
            taskQueue.offer(task);
        }
    }

    /**
     * Stops the push for this device (StopPushTask, binder disconnect); queued like bindAlias.
     */
    public void disconnect() {
        startTaskThread();
        StopPushTask task = new StopPushTask();
        try {
            boolean isShouldInterrupt = !SfPushService.isStarted || pushService != null && !pushService.isConnected();
            if (!isShouldInterrupt) {
                if (!task.doTask()) {
                    SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                    taskQueue.offer(task);
                }
            } else {
                SfLog.d("TcpServiceWrapper", "client task failed! isTaskShouldInterrupted: %s", isShouldInterrupt);
                taskQueue.offer(task);
            }
        } catch (RemoteException e) {
            taskQueue.offer(task);
        }
    }

    /**
     * The device id the push channel reports (DeviceInfo reads the "deviceId" preference); an
     * empty id keeps the current one.
     */
    public void setDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Updates the in-memory id and saves it in the "deviceId" preference file; apply writes in
        // the background.
        CommonUtils.deviceId = deviceId;
        context.getSharedPreferences("deviceId", Context.MODE_PRIVATE).edit().putString("deviceId", deviceId).apply();
    }

    /**
     * config must be non-null. Host order: an explicit address first, then the stored "host"
     * preference, then config.releaseHosts. extra_is_update_ip is true only for an explicit
     * address; for example, "" with no stored host sends config.serverName and false.
     */
    public final Intent buildServiceIntent(String address) {
        Intent serviceIntent = new Intent(context, SfPushService.class);
        serviceIntent.setAction("sf_service_start");
        // consoleLogOpen sets both the log-to-file and the show-log extras.
        serviceIntent.putExtra("extra_is_debug", config.debugMode);
        serviceIntent.putExtra("extra_is_log_2_file", config.consoleLogOpen);
        serviceIntent.putExtra("extra_is_show_log", config.consoleLogOpen);
        if (TextUtils.isEmpty(address)) {
            String host = PushPreferences.getInstance(context).getString("host");
            if (TextUtils.isEmpty(host)) {
                serviceIntent.putExtra("extra_release_hosts", config.serverName);
            } else {
                serviceIntent.putExtra("extra_release_hosts", host);
            }
            serviceIntent.putExtra("extra_is_update_ip", false);
        } else {
            serviceIntent.putExtra("extra_release_hosts", address);
            serviceIntent.putExtra("extra_is_update_ip", true);
        }
        serviceIntent.putExtra("extra_app_id", config.serverKey);
        serviceIntent.putExtra("extra_is_keep_alive", config.enableKeepAlive);
        return serviceIntent;
    }

    /**
     * Reports whether a binder is already held. When none is, it starts a bind with the default
     * host order and still returns false for this call, so callers skip their action.
     */
    public final boolean ensureConnected() {
        boolean isConnected = pushService != null;
        if (!isConnected) {
            if (config != null && context != null) {
                // The bind is skipped without config, because buildServiceIntent needs it.
                SfPushService.bindMarsService(context, serviceConnection, buildServiceIntent(""));
            }
        }
        return isConnected;
    }

    /**
     * Acts only when already bound and started; unlike stopPush, it does not start a bind.
     */
    public void setEnabled(boolean isOpen) {
        try {
            if (pushService != null) {
                if (SfPushService.isStarted) {
                    // true sends 1 and false sends 0.
                    pushService.setHeartbeatInterval(isOpen ? 1 : 0);
                }
            }
        } catch (Exception e) {
            SfLog.printErrStackTrace("LogUtils", e, "");
        }
    }
}
