/*
 * Sends a bind-alias push message carrying the alias field through a shared singleton task, and
 * reports the acknowledgement to an optional handler. Callers set alias and listener on the
 * instance before the task runs, because buildRequest reads alias at that moment. onTaskEnd passes
 * the ack to the base class first, and on a zero return code records the bind time in push
 * preferences.
 */
package app.tcp.push;

import app.common.CommonUtils;
import app.tcp.push.PushPreferences;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAlias;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.tencent.mars.link.MqttTask;
import com.tencent.mars.xlog.SfLog;

public class BindAliasRequest extends MqttTask {

    public static final BindAliasRequest instance = new BindAliasRequest();
    public ResponseHandler<MqttPushBindAliasAck> listener;
    public String alias;

    @Override
    public MqttWireMessage buildRequest() {
        MqttPushBindAlias bindAlias = new MqttPushBindAlias();

        bindAlias.setAlias(alias);

        SfLog.d("MqttBindAliasRequest", "绑定别名:%s", alias);
        setRetryLimit(3);
        setResultCode(3);

        return bindAlias;
    }


    @Override
    public void onTaskEnd(MqttWireMessage request, int errType, int errCode) {

        // The base task hands back the response message, which is cast to the ack type; a null
        // response goes to the failure branch.
        MqttPushBindAliasAck ack = (MqttPushBindAliasAck) request;

        super.onTaskEnd(ack, errType, errCode);
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttBindAliasRequest", "绑定别名成功");

            // Stored under "alias_time" as milliseconds since the epoch, and only on success.
            PushPreferences.getInstance(CommonUtils.context).putLong("alias_time",System.currentTimeMillis());

            if (listener != null) {
                listener.onSuccess(ack);
            }

        } else {
            SfLog.d("MqttBindAliasRequest", "绑定别名失败");
            if (listener!=null)listener.onFailure(ack,errType,errCode);
        }

    }
}
