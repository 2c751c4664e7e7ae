/*
 * Sends the shared MQTT ping request as a heartbeat through a singleton task and only logs the
 * outcome. A non-null ping response counts as success, and a null one logs the error type and
 * code. No state changes and no listener is notified.
 */
package app.tcp.push;

import com.sf.sgs.access.protocol.wire.MqttPingReq;
import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

public class HeartBeatRequest extends MqttTask {

    public static HeartBeatRequest instance =new HeartBeatRequest();


    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPingResp pingResp = (MqttPingResp) request;

        super.onTaskEnd(pingResp,errType,errCode);
        if (pingResp != null) {
            SfLog.d("MqttHeatBeatRequest", "心跳成功");

        } else {
            SfLog.d("MqttHeatBeatRequest", "心跳失败 errType:%s, errCode:%s", errType, errCode);
        }

    }

    @Override
    public MqttWireMessage buildRequest() {
        SfLog.d("MqttHeatBeatRequest", "心跳...");
        return MqttPingReq.instance;
    }
}
