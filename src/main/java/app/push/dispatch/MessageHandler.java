/*
 * Runs on the looper given at construction (TcpServiceWrapper passes the main looper) and turns
 * each Message posted by the push callbacks into a call on the shared PushDispatcher. The what
 * code decides where the payload sits: codes 9, 1, 2 and 3 carry a bean in obj, 4 a String, 6 a
 * boxed Integer, 5 nothing, and 7 and 8 a Bundle with "code", "message" and a host key. Each
 * branch does nothing when the dispatcher is null, and unknown codes fall to the empty default.
 */
package app.push.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.tencent.mars.xlog.SfLog;

import java.util.Date;

/**
 * All push notification callbacks are called back to the main thread of the client through this class
 */
public class MessageHandler extends Handler {

    /**
     * Obtained once from PushDispatcher.getInstance with the context passed to the constructor;
     * every branch below reads it.
     */
    public final PushDispatcher dispatcher;

    public MessageHandler(Context context, Looper looper) {
        // The looper chosen here decides which thread handleMessage runs on, whatever thread
        // called sendMessage.
        super(looper);
        dispatcher = PushDispatcher.getInstance(context);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                if (dispatcher != null) {
                    // The cast relies on the sender putting a PushMsgBean in obj for code 9, as
                    // TcpServiceWrapper.onPushMessage does; any other type throws
                    // ClassCastException.
                    PushMsgBean pushMsgBean = (PushMsgBean) msg.obj;
                    // Logs the looper thread's id, to compare with the sender-side log line that
                    // records the calling thread.
                    SfLog.d("MessageHandler", new StringBuilder().append("handleMessage-----------message: ").append(pushMsgBean.getMessageId())
                            .append(" thread: ").append(Thread.currentThread().getId())
                            .append(" time: ").append(new Date().toString()).toString());
                    dispatcher.dispatchPushMessage(pushMsgBean);
                }
                break;
            case 1:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_BIND_ALIAS>>>>>>>");
                    // Code 1 comes from getReportStatusResponse, code 2 from
                    // getReportFeedbackResponse and code 3 from getReportResponse; all three carry
                    // a PushResponseBean.
                    PushResponseBean bean = (PushResponseBean) msg.obj;
                    dispatcher.dispatchAliasResult(bean);
                }
                break;
            case 2:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_BIND_TAG>>>>>>>");
                    PushResponseBean bean = (PushResponseBean) msg.obj;
                    dispatcher.dispatchTagsResult(bean);
                }
                break;
            case 3:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_PUSH_STOP>>>>>>>");
                    PushResponseBean bean = (PushResponseBean) msg.obj;
                    dispatcher.dispatchStopResult(bean);
                }
                break;
            case 8:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "handleMessage-----------MESSAGE_UPDATE_IP");
                    // The payload is in the Bundle set through setData, not in obj; getInt gives 0
                    // and getString null for a missing key.
                    Bundle bundle = msg.getData();
                    int code = bundle.getInt("code");
                    String message = bundle.getString("message");
                    String newHost = bundle.getString("newHost");
                    // The argument order differs from the Bundle: host first, then code and
                    // message.
                    dispatcher.dispatchUpdateIp(newHost, code, message);
                }
                break;
            case 7:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_PUSH_CONNECT_STATUS>>>>>>>");
                    Bundle bundle = msg.getData();
                    int code = bundle.getInt("code");
                    String message = bundle.getString("message");
                    String connectedHost = bundle.getString("connectedHost");
                    // Without a context neither the receiver call nor the broadcast happens, so
                    // the status is dropped.
                    if (dispatcher.mContext != null) {
                        // A registered receiver is called directly and gets none of code, message
                        // or host; those values only travel in the broadcast.
                        PushReceiver pushReceiver = PushDispatcher.mReceiver;
                        if (pushReceiver != null) {
                            pushReceiver.handleConnectStatus();
                        } else {
                            SfLog.d("SfPushMessageDispatcher", "dispatchPushConnectStatus onReceiver>>>>>>>>>");
                            Intent intent = new Intent();
                            intent.setAction("COM.SF.TCP.NETWORK.ACTION");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Code", code);
                            intent.putExtra("ErrMsg", message);
                            intent.putExtra("ConnectedHost", connectedHost);
                            intent.putExtra("isUpdateIp", false);
                            // setPackage limits delivery to receivers in this app's own package.
                            intent.setPackage(dispatcher.mContext.getPackageName());
                            dispatcher.mContext.sendBroadcast(intent);
                        }
                    }
                }
                break;
            case 5:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_ALIAS_OFFLINE>>>>>>>");
                    dispatcher.dispatchAliasBeOffline();
                }
                break;
            case 6:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_TCP_CONNECT_STATUS>>>>>>>");
                    // Unboxing expects a non-null Integer in obj, as onStatusChanged sends; a null
                    // obj would throw NullPointerException.
                    int status = (Integer) msg.obj;
                    dispatcher.dispatchTcpConnectStatus(status);
                }
                break;
            case 4:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_PUSH_CHANNELID>>>>>>>");
                    // This String is the value from the onAlias callback, passed on as a channel
                    // id.
                    String channelId = (String) msg.obj;
                    dispatcher.dispatchChannelId(channelId);
                }
                break;
            default:
                break;
        }
    }

}
