/*
 * Sends a push-stop message through a singleton task with a retry limit of three, and reports the
 * acknowledgement to an optional ResponseHandler. Unlike the start request, buildRequest does not
 * call setResultCode. A non-null ack with return code zero reaches onSuccess, and anything else
 * reaches onFailure.
 */
package app.tcp.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStop;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

public class PushStopRequest  extends MqttTask {

    public static final PushStopRequest instance = new PushStopRequest();

    public ResponseHandler<MqttPushStopAck> listener;

    @Override
    public MqttWireMessage buildRequest() {

        MqttPushStop pushStop = new MqttPushStop();
        SfLog.d("MqttPushStopRequest", "关闭推送...");
        setRetryLimit(3);
        return pushStop;
    }

    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {
        MqttPushStopAck ack = (MqttPushStopAck) request;

        super.onTaskEnd(ack, errType, errCode);
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttPushStopRequest", "关闭推送成功");
            if (listener!=null)listener.onSuccess(ack);

        } else {
            SfLog.d("MqttPushStopRequest", "关闭推送失败");
            if (listener!=null)listener.onFailure(ack,errType,errCode);
        }
    }
}
