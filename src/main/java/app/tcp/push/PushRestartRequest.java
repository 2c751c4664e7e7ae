/*
 * Sends a start-resend push message and tells its listener to restart once the task ends.
 * buildRequest marks the task ended and sets the retry limit to zero before returning the message.
 * onTaskEnd logs success and calls onRestart whatever the ack holds, even null, as long as a
 * listener was given. That listener is cast to TcpTaskManager.StartResendListener, so it must be
 * of that type.
 */
package app.tcp.push;

import app.tcp.push.TcpTaskManager;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResend;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResendAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

public class PushRestartRequest extends MqttTask {

    public RestartListener listener;

    public interface RestartListener {

    }

    public PushRestartRequest(RestartListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public MqttWireMessage buildRequest() {

        MqttPushStartResend pushStart = new MqttPushStartResend();
        SfLog.d("MqttSendRestartRequest", "激活推送...");
        setEnded(true);
        setRetryLimit(0);
        setResultCode(3);
        return pushStart;
    }

    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPushStartResendAck ack = (MqttPushStartResendAck) request;

        super.onTaskEnd(ack, errType, errCode);
        SfLog.d("MqttSendRestartRequest", "激活推送成功");
        if (listener != null) {
            ((TcpTaskManager.StartResendListener) listener).onRestart();
        }
    }
}
