/*
 * Confirms received push messages to the server and applies the per-message statuses it returns.
 * Subclasses supply the ids through getMessageIds, and buildRequest packs them into one string.
 * onTaskEnd parses the ack's JSON array of "messageId:status" entries and passes each pair to
 * ConfirmLogic. The listener's onFinished is called after every response, successful or not, so it
 * must be set before the task runs.
 */
package app.tcp.push;

import app.common.CommonUtils;
import app.confirm.ConfirmLogic;
import app.tcp.push.PushPreferences;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirm;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirmAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class PushConfirmRequest extends MqttTask {

    public interface ConfirmListener {

        public void onFinished();
    }

    public ConfirmListener listener;

    /**
     * Called by buildRequest. An empty array sends an empty id string.
     */
    public abstract String[] getMessageIds();

    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPushConfirmAck ack = (MqttPushConfirmAck) request;

        super.onTaskEnd(ack,errType,errCode);
        if (ack != null && ack.getReturnCode() == 0) {

            JSONArray rootArray = null;

            String json = ack.getResultJson();
            try {
                rootArray = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (rootArray != null && rootArray.length() > 0) {

                try {
                    for (int i = 0; i < rootArray.length(); i++) {

                        Object o = rootArray.get(i);
                        String oStr = o.toString();

                        // Each entry is split on colons, for example "12345:1" gives message 12345
                        // with status 1. An entry without a colon makes s[1] out of bounds, and a
                        // non-numeric part throws NumberFormatException; neither is caught here.
                        String[] s = oStr.split(":");

                        long messageStatus ;
                        int status;
                        SfLog.d("MqttPushConfirmRequest", "confirm success messsage=%s  status=%s", s[0], s[1]);
                        messageStatus = Long.parseLong(s[0]);
                        status = Integer.parseInt(s[1]);
                        ConfirmLogic.INSTANCE.updateConfirm(messageStatus, status);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {

            SfLog.d("MqttPushConfirmRequest", "confirm fail!");
        }
        listener.onFinished();
    }

    @Override
    public MqttWireMessage buildRequest() {
        MqttPushConfirm mqttPushConfirm = new MqttPushConfirm();

        String[] messages = getMessageIds();
        String msg = "";
        // A single id is sent bare, without the alias prefix. With ids {"a","b"} and alias "u1",
        // the loop builds "u1&a,b".
        if (messages.length == 1) {
            msg = messages[0];
        } else if (messages.length > 1) {

            // 多条消息时格式为 alias&id1,id2,...
            String alias = PushPreferences.getInstance(CommonUtils.context).getString("alias");
            StringBuilder sb = new StringBuilder();
            int dataSize = messages.length - 1;
            sb.append(alias).append("&");
            for (int i = 0; i <= dataSize; i++) {
                sb.append(messages[i]);
                if (i != dataSize) {
                    sb.append(",");
                }
            }
            msg = sb.toString();
        }

        mqttPushConfirm.setMessageIds(msg);
        setResultCode(5);

        SfLog.d("MqttPushConfirmRequest", "confirm confirmPackMessageId:%s,msg=%s", mqttPushConfirm.getMessageId(), msg);
        return mqttPushConfirm;
    }

}
