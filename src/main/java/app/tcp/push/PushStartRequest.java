package app.tcp.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStart;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.tencent.mars.link.j;
import com.tencent.mars.xlog.SfLog;

/**
 * Shared singleton; listener must be set on instance before sending, and it receives the ack.
 */
public class PushStartRequest  extends j {

    public static final PushStartRequest instance = new PushStartRequest();

    public ResponseHandler<MqttPushStartAck> listener;

    @Override
    public MqttWireMessage c() {

        MqttPushStart pushStart = new MqttPushStart();

        SfLog.d("MqttPushStartRequest", "开启推送...");
        b(3);
        c(0);
        return pushStart;
    }


    @Override
    public void a(MqttWireMessage request, int errType, int errCode) {

        MqttPushStartAck ack = (MqttPushStartAck) request;

        super.a(ack, errType, errCode);
        // Success needs a non-null ack with return code 0. Anything else goes to onFailure with
        // the raw ack, which may be null.
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttPushStartRequest", "开启推送成功");
            if (listener!=null)listener.onSuccess(ack);

        } else {
            SfLog.d("MqttPushStartRequest", "开启推送失败");
            if (listener!=null)listener.onFailure(ack,errType,errCode);
        }

    }
}
