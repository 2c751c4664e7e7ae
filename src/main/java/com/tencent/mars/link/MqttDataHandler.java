/*
 * Dispatches incoming push-channel messages and acknowledgements from the long link.
 * handlePushMessage strips a flag bit from the message id, then routes by message type: app pushes
 * go to the TcpClient broadcaster after a duplicate check, SDK control messages go through
 * handleSdkConfirmMsg, and a kick disconnects. Control actions can schedule an IP switch, upload a
 * log file on a background thread, or broadcast alias and update notices. Each of these answers
 * the server through connection.confirmMessage. The IP switch state in timer, timerTask,
 * restartHost and restartTime is guarded by this object's monitor, which applyIpConfig and the
 * timer thread share.
 */
package com.tencent.mars.link;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.util.DateUtils;

import app.confirm.ConfirmLogic;
import app.common.CommonUtils;
import app.sdk.upload.OssUploader;
import app.sdk.upload.UploadRequest;
import app.util.config.PropertyStore;
import app.net.exception.HttpException;
import app.tcp.push.PushBroadcaster;
import app.tcp.push.PushConnectListener;
import app.tcp.push.TcpTaskManager;
import app.tcp.push.TcpClient;
import app.tcp.push.PushPreferences;
import app.network.tcp.error.ErrorMessages;
import app.tcp.push.ChannelIdRequest;
import app.tcp.push.PushConfirmRequest;

import com.sf.db.push.PushMsgBean;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;
import com.tencent.mars.xlog.SfLog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttDataHandler {
    private static final String TAG = "CMqttDataHandler";
    /**
     * Cast to TcpClient wherever its broadcaster is needed, so a non-null callback must be a
     * TcpClient.
     */
    public final PushConnectListener callback;
    public final TcpTaskManager connection;
    /**
     * Pending IP-switch schedule. It is replaced or cleared only while holding this object's lock,
     * and the running task checks it to see whether it is still current.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Host list in ip,ip:port form and the server time of the last accepted IP update, compared to
     * drop repeats of the same update.
     */
    public String restartHost;
    public String restartTime;

    public MqttDataHandler(PushConnectListener callback, TcpTaskManager connection) {
        this.callback = callback;
        this.connection = connection;
    }

    public void handlePushMessage(MqttPushMessage pushMessage) {
        // Without the confirmation DAO nothing is recorded, so the message is dropped before any
        // confirmation is sent.
        if (ConfirmLogic.INSTANCE.dao == null) {
            SfLog.d(TAG, "pushMsgDao==null");
            return;
        }
        SfLog.d(TAG, "handlePushMessage TYPE = " + pushMessage.getMessageType());
        if (connection != null) {
            long oldId = pushMessage.messageId;
            SfLog.d(TAG, "handlePushMessage messageId:" + oldId);
            // Bit 26 of the id acts as a flag rather than part of the id. It is passed to
            // calculateResendInterval and then cleared, so later checks and confirmations use the
            // plain id.
            boolean isBit26Set = BitFlags.isBit26Set(oldId);
            connection.calculateResendInterval(isBit26Set);
            if (isBit26Set) {
                //去掉26位
                long lonNewId = BitFlags.clearBit26(oldId);
                pushMessage.messageId = lonNewId;
                SfLog.d(TAG, "handlePushMessage messageId after reset:" + lonNewId);
            }
        }
        int messageType = pushMessage.getMessageType();
        // Types other than 1, 11, 0, 10 and 100 are ignored without confirmation.
        if (messageType == 1) {
            // A message the app has already confirmed is acknowledged to the server again but is
            // not redelivered to the app.
            if (ConfirmLogic.INSTANCE.checkSent(pushMessage.getMessageId())) {
                SfLog.d(TAG, "app\u5df2\u7ecf\u786e\u8ba4messageId=" + pushMessage.getMessageId() + " \u8fc7\u6ee4\u5230\u4e0d\u518d\u53d1\u9001\u7ed9APP");
                if (connection != null) {
                    connection.confirmMessage(pushMessage.getMessageId(), true, -1);
                }
                return;
            }
            if (callback != null) {
//            入库
                ConfirmLogic.INSTANCE.sendToApp(pushMessage.getMessageId());
                ((TcpClient) callback).broadcastHandler.onPushMessage(pushMessage);
            }
        } else if (messageType == 11) {
            if (callback != null) {
                ((TcpClient) callback).broadcastHandler.onPushMessageLegacy(pushMessage);
            }
        } else if (messageType == 0) {
//            sdk 确认
            handleSdkConfirmMsg(pushMessage, true);
        } else if (messageType == 10) {
//            sdk 不确认
            handleSdkConfirmMsg(pushMessage, false);
        } else if (messageType == 100) {
//            踢
            if (connection != null) {
                // Type 100 closes the link without sending any confirmation first.
                connection.disconnect();
            }
        }
    }

    public void handleResponse(MqttWireMessage mqttWireMessage) {
        // A root ack with return code 0 needs no action. A connect ack is always passed on, so its
        // code-0 handling depends on how ErrorMessages classifies it.
        if (mqttWireMessage instanceof MqttPushRootAck) {
            System.out.println("handleCResponse returnCode = " + ((MqttPushRootAck) mqttWireMessage).getReturnCode() +
                    " json =" + ((MqttPushRootAck) mqttWireMessage).getResultJson());
            if (((MqttPushRootAck) mqttWireMessage).getReturnCode() == 0) {
                return;
            }

            handleErrorCode(((MqttPushRootAck) mqttWireMessage).getReturnCode(),
                    ((MqttPushRootAck) mqttWireMessage).getResultJson());
        } else if (mqttWireMessage instanceof MqttPushConnectAck) {
            handleErrorCode(((MqttPushConnectAck) mqttWireMessage).getReturnCode(),
                    ((MqttPushConnectAck) mqttWireMessage).getResultJson());
        }
    }

    public void handleErrorCode(int returnCode, String resultJson) {
        SfLog.e(TAG, "returnCode:%d; resultJson:%s", returnCode, resultJson);
        // type[0] starts at 0, so unless getMessage writes another value the link is disconnected.
        // A value of 1 restarts the long link, and any other value only logs.
        int[] type = new int[1];
        ErrorMessages.getMessage(returnCode, type);
        if (type[0] == 0) {
            connection.disconnect();
        } else if (type[0] == 1) {
            notifyConnectionReset();
        }
        SfLog.e(TAG, "appErrorCode:%d; errorMsg:%s", -1, "");
    }

    /**
     * Looks in <root>/examplecorp/<package>/log/push-xlog and returns the first file, in listFiles
     * order, whose name contains logTime, or null. From API 29 the root is the app's external
     * files directory; earlier it is shared external storage. With no context, both root and
     * package are empty and the path becomes relative.
     */
    private File findLogFile(String logTime) {
        String fileName = "";
        File fileCache = null;
        String path = "";
        String packageName = "";
        if (CommonUtils.context != null) {
            int version = Build.VERSION.SDK_INT;
            if (version >= 29) {
                File ex = CommonUtils.context.getExternalFilesDir("");
                path = path + ex;
            } else {
                path = path + Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            packageName = CommonUtils.context.getPackageName();
        }
        String uri = "/examplecorp/" + packageName + "/log"
            + "/push-xlog";
        File cacheFile = new File(path + uri);
        if (cacheFile.exists() && cacheFile.isDirectory()) {
            File[] files = cacheFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    fileName = file.getName();
                    if (fileName.contains(logTime)) {
                        SfLog.d(TAG, "fileName: " + fileName);
                        fileCache = file;
                        break;
                    }
                }
            }
        }
        SfLog.d(TAG, "upload sdk logFile: " + fileCache);
        return fileCache;
    }

    /**
     * Sends a type-102 message to the app, but only when a broadcast listener is registered.
     */
    private void notifyYmUpdate() {
        if (callback != null) {
            PushBroadcaster broadcaster = ((TcpClient) callback).broadcastHandler;
            if (broadcaster.listener != null) {
                PushMsgBean bean = new PushMsgBean();
                bean.setMessageType((byte) 102);
                broadcaster.sendPushBroadcast(bean);
            }
        }
    }

    private void notifyAliasChanged() {
        if (callback != null) {
            ((TcpClient) callback).broadcastHandler.sendAliasOffline();
        }
    }

    /**
     * Restarts the long link with true; used for error codes that ErrorMessages classifies as type
     * 1.
     */
    private void notifyConnectionReset() {
        connection.restartLongLink(true);
    }

    /**
     * Parses the content as a flat JSON object with string values and acts on its action field.
     * isAppNotify is true for type 0 and false for type 10, and it gates both the IP update and
     * the default confirmation.
     */
    private void handleSdkConfirmMsg(final MqttPushMessage message, final boolean isAppNotify) {
        Map<String, String> map = null;
        String jsonStr = message.getContent();
        SfLog.d(TAG, "handleSdkConfirmMsg: jsonStr length = " + (TextUtils.isEmpty(jsonStr) ? 0 : jsonStr.length()));
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                Iterator<String> iterator = obj.keys();
                map = new HashMap<>();
                String key = null;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    map.put(key, obj.get(key).toString());
                }
            } catch (JSONException ex) {
                map = null;
            }
        }
        // Empty or unparsable content is confirmed with code 5, and nothing else happens.
        if (map == null) {
            connection.confirmMessage(message.getMessageId(), false, 5);
            return;
        }
        // Appending "" turns a missing key into the text "null", so the comparisons below never
        // see null.
        final String action = map.get("action") + "";
        final String content = map.get("content") + "";
        SfLog.d(TAG, "action:%s; content:%s", action, content);
        final Map<String, String> paramsCopy = map;
        // For a type-10 message, or when there is no connection, an IP update is only confirmed
        // with code 4 and is not applied.
        if (action.equals("update-connectIp")) {
            if (isAppNotify && connection != null) {
                long currentTime = System.currentTimeMillis();
                PushPreferences preferences = PushPreferences.getInstance(CommonUtils.context);
                // A stored value of -1 counts as no previous update. Otherwise, an update within
                // 300,000 ms of the last one is refused. Example: last 1,000,000 and now 1,200,000
                // give a gap of 200,000, which is inside the interval.
                long lastTime = preferences.getLong("updateIp_intervalTime");
                //如果在5分钟内更新过一次, 再次收到更新ip通知不处理.
                boolean isInInterval =
                    lastTime == -1 ? false : currentTime - lastTime < (5 * 60 * 1000);
                if (isInInterval) {
                    SfLog.d(TAG, "updateIp in interval!");
                    // No listener is left on the connection for this refused update, which is
                    // still confirmed with code 4.
                    connection.sendListener = null;
                    connection.confirmMessage(message.getMessageId(), false, 4);
                } else {
                    // The time is stored before the content is checked, so even a malformed update
                    // starts a new five-minute interval.
                    PushPreferences.getInstance(CommonUtils.context).putLong("updateIp_intervalTime", currentTime);
                    // The listener is set before confirmMessage. Its onFinished parses the new IPs
                    // and applies them.
                    connection.sendListener = new PushConfirmRequest.ConfirmListener() {
                        @Override
                        public void onFinished() {
                            String[] infos = parseIpConfig(content);
                            // parseIpConfig returns null for a mismatched appId or bad JSON. With
                            // no ips array, both entries are null, and the empty check below
                            // rejects them.
                            if (infos == null || infos.length != 2) {
                                return;
                            }
                            SfLog.d(TAG, "update ips server infos:%s", Arrays.toString(infos));
                            String host = infos[0];
                            String time = infos[1];
                            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(time)) {
                                SfLog.d(TAG, "update ips server infos not legal!");
                                return;
                            }
                            boolean isTimeValid = true;
                            try {
                                SimpleDateFormat format =
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Strict parsing rejects out-of-range fields such as month 13
                                // instead of rolling them over.
                                format.setLenient(false);
                                format.parse(time);
                            } catch (ParseException e) {
                                isTimeValid = false;
                            }
                            if (!isTimeValid) {
                                SfLog.d(TAG, "update ips server infos not legal!");
                                return;
                            }
                            applyIpConfig(infos);
                        }
                    };
                    connection.confirmMessage(message.getMessageId(), false, 4);
                }
            } else {
                if (connection != null) {
                    connection.confirmMessage(message.getMessageId(), false, 4);
                }
            }
        } else if ("alias-multi".equals(action)) {
            // The alias-offline broadcast happens only when a channel id is present; otherwise the
            // message is dropped without confirmation.
            if (DateUtils.isEmpty(ChannelIdRequest.instance.getChannelId())) {
                return;
            }
            notifyAliasChanged();
        } else if ("ym-upd".equals(action)) {
            notifyYmUpdate();
        } else if ("upload-sdkLog".equals(action)) {
            // The upload runs on its own thread and is not gated by isAppNotify. Code 6 confirms
            // success, and 7 covers a failed upload, no matching log file, or an HttpException.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UploadRequest request = getConfiguration(paramsCopy);
                    OssUploader uploader = new OssUploader(request);
                    boolean success = false;
                    try {
                        File file = findLogFile(request.logTime);
                        if (file != null) {
                            success = uploader.upload(request.containerName, request.logName, request.token, file);
                            if (success) {
                                connection.confirmMessage(message.getMessageId(), false, 6);
                            } else {
                                connection.confirmMessage(message.getMessageId(), false, 7);
                            }
                        } else {
                            connection.confirmMessage(message.getMessageId(), false, 7);
                        }
                    } catch (HttpException e) {
                        connection.confirmMessage(message.getMessageId(), false, 7);
                    }
                }
            }).start();
        } else {
            // Unknown actions are confirmed with -1 only for type-0 messages.
            if (isAppNotify) {
                if (connection != null) {
                    connection.confirmMessage(message.getMessageId(), false, -1);
                }
            }
        }
    }

    /**
     * Builds the upload request from the message fields. account, userKey and userName become
     * empty when absent and have all spaces removed; the other fields are passed through as given.
     */
    private UploadRequest getConfiguration(Map<String, String> params) {
        String account = params.get("account");
        String ak = params.get("ak");
        String logName = params.get("logName");
        String logTime = params.get("logTime");
        String sfossServerUrl = params.get("sfossServerUrl");
        String userKey = params.get("userKey");
        String userName = params.get("userName");
        String v2token = params.get("v2token");
        String containerName = params.get("containerName");
        SfLog.d(TAG, "getConfiguration logName = " + logName + " logTime = " + logTime);
        UploadRequest config = new UploadRequest();
        config.account = account == null ? "" : account.replace(" ", "");
        config.accessKey = ak;
        config.logName = logName;
        config.logTime = logTime;
        if (PropertyStore.getValue("sfoss.server.url", sfossServerUrl).contains("http://")) {
            config.isTrustAll = false;
            config.serverUrl = PropertyStore.getValue("sfoss.server.url", sfossServerUrl);
        } else if (PropertyStore.getValue("sfoss.server.url", sfossServerUrl).contains("https://")) {
            config.isTrustAll = true;
            config.serverUrl = PropertyStore.getValue("sfoss.server.url", sfossServerUrl);
        } else {
            config.isTrustAll = false;
            config.serverUrl = "http://" + PropertyStore.getValue("sfoss.server.url", sfossServerUrl);
        }
        config.userKey = userKey == null ? "" : userKey.replace(" ", "");
        config.userName = userName == null ? "" : userName.replace(" ", "");
        config.token = v2token;
        config.containerName = containerName;
        return config;
    }

    /**
     * Returns {hosts, time}, where hosts joins the ips array with commas and appends the port; ips
     * [a, b] with port 443 give a,b:443. Returns null on a JSON error or when appId differs from
     * the port field of the connection's config. optInt yields 0 when port is missing.
     */
    private String[] parseIpConfig(String msgContent) {
        String[] infos = new String[2];
        try {
            JSONObject ipMsg = new JSONObject(msgContent);
            long appId = ipMsg.optLong("appId");
            //如果当前用的appId与签名不相同, 丢弃处理
            if (connection.getConfig().port != appId) {
                return null;
            }
            String time = ipMsg.optString("time");
            SfLog.d(TAG, "updateIp time from server:%s", time);
            JSONArray ips = ipMsg.optJSONArray("ips");
            StringBuilder sb = new StringBuilder();
            if (ips != null) {
                for (int i = 0; i < ips.length(); i++) {
                    String ip = (String) ips.get(i);
                    sb.append(ip);
                    if (i != ips.length() - 1) {
                        sb.append(",");
                    }
                }
                infos[0] = sb.append(":").append(ipMsg.optInt("port")).toString();
                infos[1] = time;
            }
        } catch (JSONException e) {
            SfLog.d(TAG, "parse ip error:%s", e.getMessage());
            infos = null;
        }
        return infos;
    }

    /**
     * Adds a random delay of 0 to 2,999,999 ms (under 50 minutes) to restartTime. A draw of
     * 1,800,000 schedules the switch 30 minutes after restartTime. Returns null when no time is
     * set.
     */
    private Date computeUpdateTime() {
        if (TextUtils.isEmpty(restartTime)) {
            SfLog.d(TAG, "server not give the time!update ip cancel!");
            return null;
        }
        int delayTime = new Random().nextInt(60 * 50 * 1000);
        String time = restartTime;
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(time);
        } catch (Exception e) {
        }
        long finalTime = date.getTime() + delayTime;
        return new Date(finalTime);
    }

    /**
     * Records the new host and time, then replaces any pending schedule with one timed by
     * computeUpdateTime. When a host is already recorded, the same host and time with a live timer
     * are ignored; otherwise both branches do the same reset and reschedule.
     */
    private synchronized void applyIpConfig(String[] infos) {
        String host = infos[0];
        String time = infos[1];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(restartHost)) {
            if (restartHost.equals(host) && timer != null && restartTime.equals(time)) {
                return;
            }
            restartHost = host;
            restartTime = time;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (MqttDataHandler.this) {
                        // Only the task currently stored in timerTask may run updateIp. A task
                        // that was replaced or cleared under the lock does nothing, even if it has
                        // already fired.
                        if (timerTask == this) {
                            updateIp();
                        }
                    }
                }
            };
            //发送时间表
            Date sendDate = computeUpdateTime();
            // When there is no date, nothing is scheduled, but the new timer and task stay stored.
            if (sendDate != null) {
                SfLog.d(TAG, "\u5207\u6362\u4efb\u52a1\u5f00\u59cb\u6267\u884c\u65f6\u95f4\uff1a%s", format.format(sendDate));
                timer.schedule(timerTask, sendDate);
            }
        } else {
            restartHost = host;
            restartTime = time;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (MqttDataHandler.this) {
                        if (timerTask == this) {
                            updateIp();
                        }
                    }
                }
            };
            //发送时间表
            Date sendDate = computeUpdateTime();
            if (sendDate != null) {
                SfLog.d(TAG, "\u5207\u6362\u4efb\u52a1\u5f00\u59cb\u6267\u884c\u65f6\u95f4\uff1a%s", format.format(sendDate));
                timer.schedule(timerTask, sendDate);
            }
        }
    }

    /**
     * Runs on the timer thread while holding the lock. It passes the host string to notifyPush,
     * then cancels and clears the timer and task so the next applyIpConfig starts fresh.
     * Cancelling a Timer from its own task lets that task finish.
     */
    private void updateIp() {
        SfLog.d(TAG, "updateIp: reStartHost = " + restartHost);
        if (restartHost != null) {
            SfLog.d(TAG, "updateIp: startUpdateIp!");
            connection.notifyPush(restartHost);
        }
        if (timer != null) {
            SfLog.d(TAG, "updateIp: already send updateIp broadcast and cancel Timer!");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
