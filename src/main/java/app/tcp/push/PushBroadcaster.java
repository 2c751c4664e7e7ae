/*
 * Turns push-protocol acks and messages into PushResponseBean or PushMsgBean values and hands them
 * to the app. Most results go through the PushCallback listener; two paths use an in-package
 * Android broadcast instead. Every ack handler follows one pattern: a null ack becomes a failure
 * with code -1 and "time out", return code 0 becomes success, and any other code is copied along
 * with the ack's result JSON as the error message. Listener calls are skipped when no listener is
 * set, and a RemoteException from the callback is printed and swallowed.
 */
package app.tcp.push;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import app.common.CommonUtils;
import app.network.tcp.PushCallback;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.tencent.mars.xlog.SfLog;

import java.util.Date;

public class PushBroadcaster {
    /**
     * Used only by the two broadcast paths; when it is null, those paths send nothing.
     */
    public final Context context;
    /**
     * Its callbacks can throw RemoteException, which each caller here catches and prints.
     */
    public PushCallback listener;

    public PushBroadcaster(Context context, PushCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Bind-alias results go to getReportStatusResponse; on the null path no type is set on the
     * bean.
     */
    public void onBindAliasAck(MqttPushBindAliasAck pushBindAliasAck) {
        PushResponseBean pushResponseBean = new PushResponseBean();
        if (null != pushBindAliasAck) {
            pushResponseBean.setType(PushResponseBean.TYPE_BIND_ALIAS);
            if (pushBindAliasAck.getReturnCode() == 0) {
                pushResponseBean.setSuccess(true);
            } else {
                pushResponseBean.setSuccess(false);
                pushResponseBean.setCode(pushBindAliasAck.getReturnCode());
                pushResponseBean.setErrorMsg(pushBindAliasAck.getResultJson());
            }
        } else {
            pushResponseBean.setSuccess(false);
            pushResponseBean.setCode(-1);
            pushResponseBean.setErrorMsg("time out");
        }
        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "bindAlias send to app process!");
                listener.getReportStatusResponse(pushResponseBean);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Legacy path: wraps the message as message type 11 with no confirmation needed and broadcasts
     * it rather than calling the listener.
     */
    @Deprecated
    public void onPushMessageLegacy(MqttPushMessage push2) {
        PushMsgBean pushMsgBean = new PushMsgBean();
        pushMsgBean.setContent(push2.getContent());
        pushMsgBean.setMessageId(push2.getMessageId());
        pushMsgBean.setMessageType((byte) 11);
        pushMsgBean.setIsNeedConfirm(false);
        sendPushBroadcast(pushMsgBean);
    }


    /**
     * onCallbackError takes the host first, then the code and message, the reverse of this
     * method's argument order.
     */
    public void sendIpUpdate(int errorCode, String msg, String host) {
        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "updateIp send to app process!");
                listener.onCallbackError(host, errorCode, msg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as onBindAliasAck, but type 0 and reported through getReportFeedbackResponse.
     */
    public void onBindTagsAck(MqttPushBindTagsAck pushBindTagsAck) {
        PushResponseBean pushResponseBean = new PushResponseBean();
        if (null != pushBindTagsAck) {
            pushResponseBean.setType(PushResponseBean.TYPE_BIND_TAG);
            if (pushBindTagsAck.getReturnCode() == 0) {
                pushResponseBean.setSuccess(true);
            } else {
                pushResponseBean.setSuccess(false);
                pushResponseBean.setCode(pushBindTagsAck.getReturnCode());
                pushResponseBean.setErrorMsg(pushBindTagsAck.getResultJson());
            }
        } else {
            pushResponseBean.setSuccess(false);
            pushResponseBean.setCode(-1);
            pushResponseBean.setErrorMsg("time out");
        }

        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "bindTags send to app process!");
                listener.getReportFeedbackResponse(pushResponseBean);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other acks, the start ack goes out as an in-package broadcast carrying the bean
     * under "push_response", and only when context is set; the listener is never called here.
     */
    @Deprecated
    public void onPushStartAck(MqttPushStartAck pushStartAck) {
        PushResponseBean pushResponseBean = new PushResponseBean();
        if (null == pushStartAck) {
            pushResponseBean.setSuccess(false);
            pushResponseBean.setCode(-1);
            pushResponseBean.setErrorMsg("time out");
        } else if (pushStartAck.getReturnCode() == 0) {
            pushResponseBean.setType(PushResponseBean.TYPE_START);
            pushResponseBean.setSuccess(true);
        } else {
            pushResponseBean.setType(PushResponseBean.TYPE_START);
            pushResponseBean.setSuccess(false);
            pushResponseBean.setCode(pushStartAck.getReturnCode());
            pushResponseBean.setErrorMsg(pushStartAck.getResultJson());
        }
        if (null != context) {
            Intent mIntent = new Intent();
            mIntent.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
            mIntent.putExtra("push_response", pushResponseBean);
            mIntent.setPackage(context.getPackageName());
            context.sendBroadcast(mIntent);
        }
    }

    /**
     * Same shape as the other acks, but type 3 and reported through getReportResponse.
     */
    public void onPushStopAck(MqttPushStopAck pushStopAck) {
        PushResponseBean pushResponseBean = new PushResponseBean();
        if (null != pushStopAck) {
            pushResponseBean.setType(PushResponseBean.TYPE_STOP);
            if (pushStopAck.getReturnCode() == 0) {
                pushResponseBean.setSuccess(true);
            } else {
                pushResponseBean.setSuccess(false);
                pushResponseBean.setCode(pushStopAck.getReturnCode());
                pushResponseBean.setErrorMsg(pushStopAck.getResultJson());
            }
        } else {
            pushResponseBean.setSuccess(false);
            pushResponseBean.setCode(-1);
            pushResponseBean.setErrorMsg("time out");
        }

        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "pushStop send to app process!");
                listener.getReportResponse(pushResponseBean);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Live push path: builds a bean of message type 1 that needs confirmation, keeps the message
     * source, and hands it to the listener; unlike the legacy path it never broadcasts.
     */
    public void onPushMessage(MqttPushMessage push2) {
        PushMsgBean pushMsgBean = new PushMsgBean();
        pushMsgBean.setContent(push2.getContent());
        pushMsgBean.setMessageId(push2.getMessageId());
        pushMsgBean.setIsNeedConfirm(true);
        pushMsgBean.setSource(push2.getSource());
        pushMsgBean.setMessageType((byte) 1);

        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "receiveMessage send to app process! message: "
                        + pushMsgBean.getMessageId()
                        + " thread: "
                        + Thread.currentThread().getId()
                        + " time: "
                        + new Date().toString());
                listener.onPushMessage(pushMsgBean);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts the bean under "result" on an in-package broadcast. The package name is read from
     * CommonUtils.context, while the context field does the sending and is the one checked for
     * null.
     */
    public final void sendPushBroadcast(PushMsgBean pushMsgBean) {
        if (null == context) {
            return;
        }
        Intent mIntent = new Intent();
        mIntent.setAction("COM.SF.TCP.PUSH.ACTION");
        mIntent.putExtra("result", pushMsgBean);
        mIntent.setPackage(CommonUtils.context.getPackageName());
        context.sendBroadcast(mIntent);
    }

    /**
     * An offline alias is reported to the listener as onDisconnected.
     */
    public void sendAliasOffline() {
        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "alias offline send to app process!");
                listener.onDisconnected();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * onErrorResult also takes the host first, ahead of the code and message.
     */
    public void sendNetworkStatus(int errorCode, String msg, String host) {
        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "net work status send to app process!");
                listener.onErrorResult(host, errorCode, msg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the channel id through onAlias.
     */
    public void sendChannelId(String channelId) {
        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "channelId send to app process!");
                listener.onAlias(channelId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the raw status integer through onStatusChanged with no mapping.
     */
    public void sendConnectStatus(int status) {
        try {
            if (listener != null) {
                SfLog.d("BroadcastImpl", "tcpConnectStatus send to app process!");
                listener.onStatusChanged(status);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
