/*
 * Runs the connect handshake with the push server and holds the resulting session state: channel
 * and app ids, the push-enabled flag, the negotiated AES key and its cipher, and a static
 * logged-in flag. buildRequest sends the client's ECDH public key and any validation message from
 * an earlier session. onTaskEnd either reuses the existing key when the server sends no public
 * key, or checks the server key's signature against a certificate bundled in the app assets and
 * derives a new AES key. After a login the listener, cast to TcpTaskManager.TcpTaskConnListener,
 * drives the task manager: it sets resendPending, may register a receiver for resend and
 * offline-check broadcasts, and refreshes the token.
 */
package app.tcp.push;

import android.content.IntentFilter;

import app.common.CommonUtils;
import app.network.tcp.error.ErrorMessages;
import app.tcp.push.TcpTaskManager;

import com.sf.network.security.dependence.AESCryption;
import com.sf.network.security.dependence.KeyAgreement;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnect;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

public class ConnectState extends MqttTask {

    public interface ConnectionListener {

    }

    public int appId;
    public String channelId;
    public boolean pushEnabled; // 推送状态
    public String aesKey; // AES秘钥
    public final String publicKey; // public key
    public static boolean loggedIn; // 是否登录/连接
    public AESCryption cryption;
    public String validateMsg;
    public ConnectionListener listener;

    public static ConnectState instance = new ConnectState();

    /**
     * Fetches the ECDH public key once. If that throws, publicKey stays null and is sent as null
     * in every connect request.
     */
    public ConnectState() {
        String key;
        try {
            key = KeyAgreement.getInstance().getECDHPublicKey();
        } catch (Exception e) {
            key = null;
            e.printStackTrace();
        }
        publicKey = key;
    }

    @Override
    public MqttWireMessage buildRequest() {

        MqttPushConnect pushConn = new MqttPushConnect();
        pushConn.setChannelId(channelId);
        pushConn.setAppId(appId);
        pushConn.setDeviceType((byte) 1);
        pushConn.setPublicKey(publicKey);
        pushConn.setValidateKeyMsg(validateMsg);
        String sdkVersion = "1.0.8.4.5";
        SfLog.d("MqttPushConnRequest","conn  sdkVersion = " + sdkVersion);
        // The version is sent as a small JSON object, for example {"SDK":"1.0.8.4.5"}.
        pushConn.setJson("{\"SDK\":\"" + sdkVersion + "\"}");
        setResultCode(0);
        setRetryLimit(0);
        SfLog.d("MqttPushConnRequest", "交换秘钥：channelId:%s, appId:%s", channelId, appId);
        return pushConn;
    }


    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPushConnectAck ack = (MqttPushConnectAck) request;

        super.onTaskEnd(ack, errType, errCode);
        // A null ack means no response arrived. The listener gets code -1 with "time out", and
        // loggedIn is left as it was.
        if (ack==null){
            SfLog.d("MqttPushConnRequest", "交换秘钥 失败 channelId:%s, appId:%s", channelId, appId);
            if (listener != null) {
                ((TcpTaskManager.TcpTaskConnListener) listener).onFailure(ack,-1,"time out");
            }
            return;
        }

        int returnCode = ack.getReturnCode();
        String json = "";
        if (returnCode == 0) {

            json = ack.getResultJson();

            try {
                JSONObject jsonObject = new JSONObject(json);

                // Reuse path: the server omitted serverPublicKey and a key from an earlier
                // handshake is held, so the existing cipher and validateMsg stay in use and
                // pushEnabled is not updated.
                if (jsonObject.isNull("serverPublicKey") && aesKey != null) {
                    loggedIn = true;
                    SfLog.d("MqttPushConnRequest", "重用 key");
                } else {
                    String cerName = jsonObject.optString("certificateId");

                    // This local shadows the field. It is only used in the success log below, and
                    // the field keeps its value.
                    String channelId = jsonObject.optString("channelId");

                    String serverPublicKey = jsonObject.optString("serverPublicKey");
                    String signature = jsonObject.optString("signature");

                    String enablePush = jsonObject.optString("state"); // 1是开，0是关

                    // Any state other than the exact string "1", including a missing one, turns
                    // push off.
                    pushEnabled = "1".equals(enablePush);


                    String pemCerString;
                    // The file name is the server's certificateId plus ".crt". A missing asset
                    // throws, which the catch below treats as a failed login.
                    try (InputStream inStream = CommonUtils.context.getResources().getAssets().open(cerName + ".crt")) {
                        pemCerString = KeyAgreement.readInputStreamToString(inStream);
                    }
                    boolean checkSuccess = KeyAgreement.getInstance().checkServerDHPublicKeySignature(
                            serverPublicKey, signature, pemCerString);

                    SfLog.d("MqttPushConnRequest", "检查签名的结果 checkSuccess=%s", checkSuccess);

                    if (checkSuccess) {
                        String str = KeyAgreement.getInstance().getAESPasswordAndSalt(serverPublicKey);

                        aesKey = str;
                        cryption = new AESCryption(aesKey);
                        // The encrypted "SF" is kept as validateMsg and sent with the next connect
                        // request built by buildRequest.
                        validateMsg = cryption.encrypt("SF");
                        loggedIn = true;
                        SfLog.d("MqttPushConnRequest", "连接%s成功,推送状态:%s", channelId, enablePush);
                    } else {
                        loggedIn = false;
                        SfLog.d("MqttPushConnRequest", "证书不合法");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loggedIn = false;
            } catch (Exception e) {
                e.printStackTrace();
                loggedIn = false;
            }


        } else { // 连接失败处理
            loggedIn = false;
        }

        if (loggedIn) {

            SfLog.d("MqttPushConnRequest", "交换秘钥 成功 channelId:%s, appId:%s", channelId, appId);
            if (listener != null) {
                TcpTaskManager.TcpTaskConnListener connListener = (TcpTaskManager.TcpTaskConnListener) listener;
                connListener.taskManager.resendPending = true;
                SfLog.e("TcpTaskManager", "连接成功 host = " + connListener.taskManager.userId);
                // Reads the flag through the static instance, not through this object; the two are
                // the same only when this object is that instance.
                if (instance.isPushEnabled()) {
                    connListener.taskManager.aliasPending = true;

                    // 注册消息重发接收器
                    TcpTaskManager.TaskReceiver taskReceiver = connListener.taskManager.receiver;
                    // The receiver is created and registered only while the manager holds none, so
                    // later logins reuse it.
                    if (taskReceiver == null){
                        connListener.taskManager.receiver = connListener.taskManager.new TaskReceiver(null);
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.sf.network.tcp.task.resend.action");
                        filter.addAction("com.sf.network.tcp.task.check.offline.msg.action");
                        CommonUtils.context.registerReceiver(connListener.taskManager.receiver, filter);
                    }

                    connListener.taskManager.sendResend();

                }

                // Runs after every successful login, whether push is on or off, and passes the
                // manager's userId.
                connListener.taskManager.onTokenInvalid(connListener.taskManager.userId);
            }

        } else {
            SfLog.d("MqttPushConnRequest", "交换秘钥 失败 channelId:%s, appId:%s", channelId, appId);
            if (listener != null) {
                // A failed signature check or parse error also reaches here, with returnCode still
                // 0, so the message is looked up for 0.
                String errMsg = ErrorMessages.getMessage(returnCode, null);
                ((TcpTaskManager.TcpTaskConnListener) listener).onFailure(ack,returnCode, errMsg);
            }
        }
        SfLog.i("MqttPushConnRequest", "isConnAckSuccess returnCode:%s,json:%s isLogoned:%s", returnCode, json, loggedIn);

    }

    public void logout() {
        loggedIn = false;
        SfLog.d("MqttPushConnRequest", "logout now !  channelId:%s, appId:%s", channelId, appId);

    }

    public boolean isConnected() {
        return loggedIn;
    }

    public void setConnected(boolean connected) {
        loggedIn = connected;
    }

    /**
     * Returns null when decryption throws, including when no key has been negotiated yet and
     * cryption is null.
     */
    public String decrypt(String msg) {
        try {
            return cryption.decrypt(msg);
        } catch (Exception e) {
            SfLog.d("MqttPushConnRequest", "e : " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Compares the new flag with the manager's aliasPending, not with the old pushEnabled. Only a
     * difference triggers work: turning on sets resendReady, turning off resets the offline check
     * and send state, and then aliasPending is made equal to the flag. Example: with aliasPending
     * false, setPushEnabled(true) sets resendReady and aliasPending to true; a second call with
     * true changes nothing.
     */
    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
        if (listener != null) {
            boolean isChanging = false;
            TcpTaskManager.TcpTaskConnListener connListener = (TcpTaskManager.TcpTaskConnListener) listener;
            if (connListener.taskManager.aliasPending != pushEnabled) {
                isChanging = true;
            }
            if (isChanging) {
                if (pushEnabled) {
                    connListener.taskManager.resendReady = true;
                } else {
                    connListener.taskManager.resetOfflineCheck();
                    connListener.taskManager.resetSendState();
                }
                connListener.taskManager.aliasPending = pushEnabled;
            }
        }
    }

}
