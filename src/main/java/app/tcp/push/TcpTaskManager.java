/*
 * Drives the push long link on top of BaseMarsLink: it builds the login task, the heartbeat,
 * message confirmations and the resend timers. Login goes through createIdentity. With a stored
 * channel id, it calls startTcpTask at once, which opens the confirm store and primes the shared
 * ConnectState singleton. Without one, it returns ChannelIdRequest so an id is fetched first. Each
 * heartbeat is preceded by a DataSyncTask carrying unconfirmed ids. Incoming pushes are decrypted
 * and handed to the MqttDataHandler only while logged in. Resends are scheduled as AlarmManager
 * broadcasts picked up by TaskReceiver, with offlineInterval moving in five-minute steps between
 * fifteen and sixty minutes.
 */
package app.tcp.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;


import app.common.CommonUtils;
import app.confirm.ConfirmLogic;
import app.confirm.db.MsgStatusDao;
import app.tcp.push.BindAliasRequest;
import app.tcp.push.ChannelIdRequest;
import app.tcp.push.ConnectState;
import app.tcp.push.HeartBeatRequest;
import app.tcp.push.PushConfirmRequest;
import app.tcp.push.PushRestartRequest;
import app.tcp.push.ResponseHandler;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.tencent.mars.link.BaseMarsLink;
import com.tencent.mars.link.MqttDataHandler;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

import java.util.Random;

public class TcpTaskManager extends BaseMarsLink {
    /**
     * destroy clears it, and so does onConnectStatusFail while logged in; both unregister it from
     * CommonUtils.context first.
     */
    public TaskReceiver receiver;
    public final MqttDataHandler messageHandler;
    public String userId;
    public String loginToken;
    /**
     * Start of the one-minute window in which calculateResendInterval may schedule; zero means the
     * window has not started.
     */
    public long resendStartTime;
    /**
     * When set, the next resend acknowledgement runs clearCache once and resets this flag.
     */
    public boolean resendPending = false;
    public boolean aliasPending;
    /**
     * Set by a resend acknowledgement and cleared whenever an alarm is scheduled;
     * calculateResendInterval does nothing while it is false.
     */
    public boolean resendReady = false;
    /**
     * Told when a type-4 confirmation finishes.
     */
    public PushConfirmRequest.ConfirmListener sendListener;
    /**
     * While true, checkOfflineMessages and calculateResendInterval skip scheduling; a resend
     * acknowledgement clears it.
     */
    public boolean offlineCheckPending = false;
    /**
     * Base alarm delay in milliseconds, starting at 15 minutes; every scheduled alarm adds a
     * random 0 to just under 5 minutes on top.
     */
    public long offlineInterval = 15 * 60 * 1000;
    public final AlarmManager alarmManager;

    /**
     * The AlarmManager is taken from CommonUtils.context rather than from the context passed in.
     */
    public TcpTaskManager(Context context, ConnectionConfig manager, PushConnectListener listener) {
        super(context, manager);
        alarmManager = (AlarmManager) CommonUtils.context.getSystemService(Context.ALARM_SERVICE);
        messageHandler = new MqttDataHandler(listener, this);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (receiver != null) {
            CommonUtils.context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The status callbacks map onto hooks: OK calls onDisconnect, other statuses call
     * onHeartbeatTimeout, and failure calls onStop.
     */
    @Override
    public void onConnectStatusOk() {
        onDisconnect();
    }

    @Override
    public void onConnectStatusOther() {
        onHeartbeatTimeout();
    }

    @Override
    public void onConnectStatusFail() {
        // Only a logged-in state is logged out and has its receiver dropped; onStop runs either
        // way.
        if (ConnectState.instance.isConnected()) {
            ConnectState.instance.logout();
            if (receiver != null) CommonUtils.context.unregisterReceiver(receiver);
            receiver = null;
        }
        onStop();
    }

    /**
     * After each completed heartbeat, re-binds the stored alias once seven days (604,800,000 ms,
     * which still fits in an int) have passed since alias_time; an alias_time of -1 skips the
     * check.
     */
    @Override
    public void onNoopCompleted() {
        long mCurrentTime = System.currentTimeMillis();
        long aliasTime = PushPreferences.getInstance(CommonUtils.context).getLong("alias_time");
        if (aliasTime != -1) {
            //已经发送过别名请求
            //判读距离上次绑定别名的追趕是否满7天，需要重新绑定
            if (mCurrentTime - aliasTime >= 7 * 24 * 3600 * 1000) {
                BindAliasRequest mBindAliasRequest = BindAliasRequest.instance;
                // This replaces any earlier listener on the shared BindAliasRequest singleton;
                // success marks ConnectState connected, and failure is ignored.
                BindAliasRequest.instance.listener = new ResponseHandler() {
                    @Override
                    public void onSuccess(Object response) {
                        MqttPushBindAliasAck mqttPushBindAliasAck = (MqttPushBindAliasAck) response;
                        ConnectState.instance.setConnected(true);
                    }

                    @Override
                    public void onFailure(MqttWireMessage response, int code, int errorCode) {

                    }
                };
                String alias = PushPreferences.getInstance(CommonUtils.context).getString("alias");
                mBindAliasRequest.alias = alias;
                sendRequest(mBindAliasRequest);
            }
        }
    }

    /**
     * 需要判断是否处于已登陆状态
     */
    @Override
    public boolean canSendNoop() {
        return ConnectState.instance.isConnected();
    }

    /**
     * ConfirmLogic's dao must already exist here, and startTcpTask creates it. A DataSyncTask is
     * queued only when collectUnconfirmed returns a non-empty array; the shared HeartBeatRequest
     * is returned either way.
     */
    @Override
    public MqttTask createNoop() {
        String[] dataSyn = ConfirmLogic.INSTANCE.dao.collectUnconfirmed();
        SfLog.d("ConfirmLogic", "heartbeat dataSyn.size:%s", dataSyn == null ? "0" : dataSyn.length);
        if (dataSyn != null && dataSyn.length > 0) {
            DataSyncTask dataSyncTask = new DataSyncTask(this, dataSyn);
            sendRequest(dataSyncTask);
        }
        return HeartBeatRequest.instance;
    }

    /**
     * The config port is used as the app id. With a stored channel id, it is reported through
     * onLoginFailed and the ConnectState login task is returned. Otherwise ChannelIdRequest is
     * returned with a TaskManagerCallback as its listener.
     */
    @Override
    public MqttTask createIdentity(String userId) {
        this.userId = userId;
        ChannelIdRequest.instance.appId = getConfig().port;
        loginToken = ChannelIdRequest.instance.getChannelId();
        if (!TextUtils.isEmpty(loginToken)) {
            onLoginFailed(loginToken);
            return startTcpTask(loginToken);
        } else {
            ChannelIdRequest.instance.listener = new TaskManagerCallback(this);
            return ChannelIdRequest.instance;
        }
    }

    public void disconnect() {
        super.restartLongLink(false);
    }

    public void clearCache() {
        throw null;
    }

    /**
     * The lock stops two concurrent calls on this manager from both creating the dao; the first
     * token seen keys it, and later tokens leave it unchanged.
     */
    public final ConnectState startTcpTask(String token) {
        synchronized (this) {
            ConfirmLogic confirmLogic = ConfirmLogic.INSTANCE;
            Context context = getContext();
            if (confirmLogic.dao == null) {
                confirmLogic.dao = new MsgStatusDao(context, token);
            }
        }
        // Each call replaces the ConnectState listener; a login failure goes to onConnectFailed,
        // and any response is also passed to the message handler.
        ConnectState.instance.listener = new TcpTaskConnListener() {
            @Override
            public void onFailure(MqttWireMessage response, int code, String msg) {
                SfLog.e("TcpTaskManager", "连接失败");
                onConnectFailed(code, msg);
                if (messageHandler != null && response != null) {
                    messageHandler.handleResponse(response);
                }
            }
        };
        ConnectState.instance.appId = getConfig().port;
        ConnectState.instance.channelId = token;
        return ConnectState.instance;
    }

    public void onConnectFailed(int errorCode, String msg) {

    }

    /** The host this channel id was issued on. */
    public String buildHost(String channelId) {
        return userId;
    }

    /** A new channel id: report it and log in with it, as createIdentity does for a stored one. */
    public void onChannelIdGenerated(String channelId) {
        onLoginFailed(channelId);
        sendRequest(startTcpTask(channelId));
    }

    /** Login outcome listener set on ConnectState; taskManager is the manager that logs in. */
    public abstract class TcpTaskConnListener implements ConnectState.ConnectionListener {
        public final TcpTaskManager taskManager = TcpTaskManager.this;

        public abstract void onFailure(MqttWireMessage response, int code, String msg);
    }

    /** Told when the server has acknowledged the resend request. */
    public interface StartResendListener extends PushRestartRequest.RestartListener {
        void onRestart();
    }

    /**
     * Types 4 to 7 skip the local mark. Any other type is first marked received by ConfirmLogic,
     * and a result of 0 stops the confirmation. Starting pushType at -1 keeps skipped types clear
     * of that early return.
     */
    public void confirmMessage(final Long msgId, final boolean isOffline, final int type) {
        SfLog.d("TcpTaskManager", "confirmMsg:%s", msgId);
        int pushType = -1;
        if (type != 5 && type != 4 && type != 6 && type != 7) {
            pushType = ConfirmLogic.INSTANCE.markAppReceived(msgId, isOffline);
        }
        if (pushType == 0) {
            SfLog.e("MESSAGE CONFIRM", "error-------------------->");
            return;
        }
        PushConfirmRequest request = new PushConfirmRequest() {
            @Override
            public String[] getMessageIds() {
                // This pushType is the type argument, not the outer variable. Example: alias "a1",
                // id 42, type -1 gives "a1&42:3" when offline and "a1&42:2" when online. The alias
                // falls back to the stored preference when the dao has none for the id.
                int pushType = type;
                String alias = ConfirmLogic.INSTANCE.dao.findAlias(msgId);
                if (TextUtils.isEmpty(alias)) {
                    alias = PushPreferences.getInstance(CommonUtils.context).getString("alias");
                }
                if (pushType == -1) {
                    if (isOffline) {
                        pushType = 3;
                    } else {
                        pushType = 2;
                    }
                }
                return new String[]{alias + "&" + msgId + ":" + pushType};
            }
        };
        // Only type-4 confirmations forward completion to sendListener.
        request.listener = new PushConfirmRequest.ConfirmListener() {
            @Override
            public void onFinished() {
                if (type == 4) {
                    if (null != sendListener) {
                        sendListener.onFinished();
                    }
                }
            }
        };
        sendRequest(request);
    }


    /**
     * The instanceof test fails only for null, which is logged as unknown. A push that arrives
     * while not logged in is dropped. Otherwise its content is replaced with the decrypted form
     * before it is handed on.
     */
    @Override
    public void onPush2(MqttPushMessage message1) {
        defaultLogic.logNetworkStatus();
        // 收到推送消息
        if (message1 instanceof MqttPushMessage) {
            SfLog.d("TcpTaskManager", "recv push message=" + message1);
            if (!ConnectState.instance.isConnected()) {
                SfLog.d("TcpTaskManager", "接收到未登录的消息messageId=" + message1.getMessageId());
                return;
            }
            message1.setContent(ConnectState.instance.decrypt(message1.getContent()));
            messageHandler.handlePushMessage(message1);
        } else {
            SfLog.d("TcpTaskManager", "recv push unkown message=" + message1);
        }
    }

    public void onLoginFailed(String identity) {
        throw null;
    }

    public void onTokenInvalid(String identity) {
    }

    public void onHeartbeatTimeout() {
        throw null;
    }

    public void onDisconnect() {
        throw null;
    }

    public void onStop() {
        throw null;
    }


    /*----------------  消息重传机制 开始 --------------------------*/
    // 监听消息的重传

    public class TaskReceiver extends BroadcastReceiver {
        /**
         * The resend listener argument is not kept.
         */
        public TaskReceiver(StartResendListener resendListener) {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SfLog.e("TcpTaskManager", "onReceive: action----------> " + action);
            // The offline-check action runs checkOfflineMessages; the resend action sends the
            // resend request.
            if (action.equals("com.sf.network.tcp.task.check.offline.msg.action")) {
                checkOfflineMessages();
            } else if (action.equals("com.sf.network.tcp.task.resend.action")) {
                sendResend();
            }
        }
    }

    /**
     * When the server acknowledges, resend is marked ready, the offline flag and the window start
     * are reset, and a pending cache clear runs once.
     */
    public final void sendResend() {
        SfLog.d("TcpTaskManager", "sendResend start------->");
        sendRequest(new PushRestartRequest(new StartResendListener() {
            @Override
            public void onRestart() {
                SfLog.d("TcpTaskManager", "already send resend package----->");
                resendReady = true;
                offlineCheckPending = false;
                resendStartTime = 0L;
                if (resendPending) {
                    clearCache();
                    resendPending = false;
                }
            }
        }));
    }

    /**
     * Both cancels rebuild the PendingIntent through alarm, so they match alarms that were set
     * with the same action.
     */
    public final void resetSendState() {
        alarmManager.cancel(alarm("com.sf.network.tcp.task.resend.action"));
    }

    public final void resetOfflineCheck() {
        alarmManager.cancel(alarm("com.sf.network.tcp.task.check.offline.msg.action"));
    }

    /** The broadcast that TaskReceiver gets for action, from this app only. */
    private PendingIntent alarm(String action) {
        // Request code 0 and the action identify the PendingIntent, so each action reuses one
        // PendingIntent and setting it again replaces the earlier alarm.
        Intent intent = new Intent(action).setPackage(CommonUtils.context.getPackageName());
        return PendingIntent.getBroadcast(CommonUtils.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * When no offline check is pending, shortens offlineInterval by five minutes down to fifteen
     * and schedules the resend alarm. Example: at 20 minutes it drops to 15, and the alarm fires
     * 15 to just under 20 minutes from now.
     */
    public final void checkOfflineMessages() {
        SfLog.d("TcpTaskManager", "checkMessageOffLine start------->" + offlineCheckPending);
        if (!offlineCheckPending) {
            if (offlineInterval > 15 * 60 * 1000) {
                offlineInterval -= 5 * 60 * 1000;
            }
            resendReady = false;
            final long time = new Random().nextInt(1000 * 60 * 5) + offlineInterval;
            SfLog.d("TcpTaskManager", "checkMessageOffLine time----->" + time);
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, alarm("com.sf.network.tcp.task.resend.action"));
        }
    }

    /**
     * Acts only after a resend acknowledgement, within one minute of the first call after it, and
     * while no offline check is pending. An offline message then sets the pending flag, lengthens
     * offlineInterval by five minutes up to sixty, and schedules the resend alarm. Example: 15
     * becomes 20, and the alarm fires in 20 to just under 25 minutes.
     */
    public void calculateResendInterval(boolean hasOffLineMessage) {
        SfLog.d("TcpTaskManager", "calculateResendTimeInterval start------->");
        if (!resendReady) {
            return;
        }

        // The first call after a resend acknowledgement starts the window; onRestart resets it to
        // zero.
        if (resendStartTime == 0) {
            resendStartTime = System.currentTimeMillis();
        }

        // only within the first minute after the resend started
        if (System.currentTimeMillis() - resendStartTime >= 60 * 1000) {
            return;
        }

        if (offlineCheckPending) {
            return;
        }

        if (hasOffLineMessage) {
            offlineCheckPending = true;
            if (offlineInterval < 60 * 60 * 1000) {
                offlineInterval += 5 * 60 * 1000;
            }
            // Clearing resendReady makes later calls return at once until the next resend
            // acknowledgement.
            resendReady = false;
            long time = new Random().nextInt(1000 * 60 * 5) + offlineInterval;
            SfLog.d("TcpTaskManager", "calculateResendTimeInterval: has offLineMessage time ------>" + time);
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, alarm("com.sf.network.tcp.task.resend.action"));
        }
    }
    /*----------------  消息重传机制 end--------------------------*/
}
