/*
 * Sends a bind-tags push message carrying the tags string through a shared singleton task, and
 * reports the acknowledgement to an optional handler. tags is read when the request is built, so
 * it must be set first. onTaskEnd passes the ack to the base class, then calls onSuccess only for
 * a non-null ack with return code zero. Otherwise onFailure gets the raw ack, which may be null.
 */
package app.tcp.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTags;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

public class BindTagsRequest extends MqttTask {

    public static final BindTagsRequest instance = new BindTagsRequest();
    public ResponseHandler<MqttPushBindTagsAck> listener;
    public String tags;

    @Override
    public MqttWireMessage buildRequest() {
        MqttPushBindTags bindTags = new MqttPushBindTags();

        bindTags.setTags(tags);

        SfLog.d("MqttBindTagsRequest", "绑定标签:%s", tags);
        setRetryLimit(3);
        setResultCode(3);

        return bindTags;
    }


    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        MqttPushBindTagsAck ack = (MqttPushBindTagsAck) request;

        super.onTaskEnd(ack, errType, errCode);
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttBindTagsRequest", "绑定标签成功");

            if (listener != null) {
                listener.onSuccess(ack);
            }

        } else {
            SfLog.d("MqttBindTagsRequest", "绑定标签失败");
            if (listener!=null)listener.onFailure(ack,errType,errCode);
        }

    }
}
