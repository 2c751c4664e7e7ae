/*
 * Asks the push server for a channel id for appId, sending a description of the device, and caches
 * the result in the channelId field and in the "config" shared preferences, keyed by the decimal
 * appId. On success onTaskEnd parses "channelId" from the result JSON and saves it. When a
 * listener is set, it is treated as a TaskManagerCallback, which sets the task manager's login
 * token, rebuilds its host and reports the new id. On a nonzero return code only the listener's
 * onEvent fires. getChannelId falls back to the stored value when the field is null, and
 * clearChannelId stores an empty string rather than removing the key.
 */
package app.tcp.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonUtils;
import app.tcp.push.DeviceInfo;
import app.tcp.push.TaskManagerCallback;
import app.tcp.push.TcpTaskManager;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelId;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelIdAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelIdRequest extends MqttTask {

    /**
     * Raised only when the server rejects channel id generation. The success path casts the same
     * listener to TaskManagerCallback, so any other implementation throws ClassCastException
     * there.
     */
    public interface ChannelIdListener {
        void onEvent();
    }

    public String channelId;
    public int appId;
    public ChannelIdListener listener;
    public static ChannelIdRequest instance = new ChannelIdRequest();

    /**
     * This runs when instance is created as the class loads, so CommonUtils.context must
     * already be set before the class is first used.
     */
    public final SharedPreferences prefs = CommonUtils.context.getApplicationContext().getSharedPreferences("config",
            Context.MODE_PRIVATE);


    @Override
    public MqttWireMessage buildRequest() {

        MqttPushGenChannelId channelIdDemand = new MqttPushGenChannelId();
        channelIdDemand.setAppId(appId);
        DeviceInfo deviceInfo = new DeviceInfo(CommonUtils.context);
        String info = deviceInfo.toString();
        channelIdDemand.setDeviceInfo(info);

        setRetryLimit(0);
        setResultCode(0);
        SfLog.d("MqttChannelIdRequest", "获取chennelId：channelId:%s, appId:%s,info:%s", channelId, appId, info);
        return channelIdDemand;
    }


    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPushGenChannelIdAck ack = (MqttPushGenChannelIdAck) request;

        super.onTaskEnd(ack, errType, errCode);

        if (ack != null) {
            String json = ack.getResultJson();
            int returnCode = ack.getReturnCode();
            if (ack.getReturnCode() == 0) {

                String j = ack.getResultJson();

                try {
                    // Throws JSONException if the result is not a JSON object or lacks
                    // "channelId". That is caught below, skips the early return and falls through
                    // to logging the return code and raw JSON.
                    channelId = new JSONObject(j).getString("channelId");
                    saveChannelId(channelId);
                    SfLog.d("MqttChannelIdRequest", "生成channelId:%s成功", j);
                    if (listener != null) {
                        TaskManagerCallback callback = (TaskManagerCallback) listener;
                        TcpTaskManager taskManager = callback.taskManager;
                        taskManager.loginToken = channelId;
                        taskManager.onTokenInvalid(taskManager.buildHost(channelId));
                        callback.taskManager.onChannelIdGenerated(channelId);
                    }
                    // Returning here skips the summary log, so that log is written only for
                    // rejected or unparsable responses.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                SfLog.d("MqttChannelIdRequest", "生成channelId失败");
                if (listener != null) {
                    listener.onEvent();
                }
            }
            SfLog.i("MqttChannelIdRequest", "returnCode:%s,json:%s", returnCode, json);
        }

    }



    public String getChannelId() {
        // Only a null field triggers the lookup. An empty string read back after clearChannelId is
        // not null, so it is returned as is.
        if (channelId == null) {

            channelId = readChannelIdFromFile(appId);
            SfLog.d("MqttChannelIdRequest", "readChannelIdFromFile:%s, key=%s", prefs.getString(String.valueOf(appId), ""), String.valueOf(appId));
            channelId = readChannelIdFromFile(appId);
        }
        SfLog.d("MqttChannelIdRequest", "getChannelId:%s, key=%s", channelId, appId);

        return channelId;
    }

    public final void saveChannelId(String channelId) {
        String key = String.valueOf(appId);
        // commit writes synchronously, so the value is stored before the log below reads it back.
        prefs.edit().putString(key,channelId).commit();
        SfLog.d("MqttChannelIdRequest", "saveChannelId:%s, key=%s", prefs.getString(key, ""), key);
    }

    private String readChannelIdFromFile(int appId) {

        String channelId = null;
        String key = String.valueOf(appId);
        // Null when no value was ever saved for this appId.
        channelId = prefs.getString(key,null);

        return channelId;
    }

    public void clearChannelId() {
        String key = String.valueOf(appId);
        prefs.edit().putString(key,"").commit();
        SfLog.d("MqttChannelIdRequest", "clearChannelId:%s, key=%s", prefs.getString(key, ""), key);

    }

}
