/*
 * Sends a push-start message through a singleton task with a retry limit of three, and forwards
 * the acknowledgement to an optional ResponseHandler. onTaskEnd passes the ack to the base class
 * first, then calls onSuccess only when the ack is non-null with return code zero. Otherwise
 * onFailure gets the ack, possibly null, together with the error type and code.
 */
package app.tcp.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStart;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

public class PushStartRequest  extends MqttTask {

    public static final PushStartRequest instance = new PushStartRequest();

    public ResponseHandler<MqttPushStartAck> listener;

    @Override
    public MqttWireMessage buildRequest() {

        MqttPushStart pushStart = new MqttPushStart();

        SfLog.d("MqttPushStartRequest", "开启推送...");
        setRetryLimit(3);
        setResultCode(0);
        return pushStart;
    }


    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPushStartAck ack = (MqttPushStartAck) request;

        super.onTaskEnd(ack, errType, errCode);
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttPushStartRequest", "开启推送成功");
            if (listener!=null)listener.onSuccess(ack);

        } else {
            SfLog.d("MqttPushStartRequest", "开启推送失败");
            if (listener!=null)listener.onFailure(ack,errType,errCode);
        }

    }
}
