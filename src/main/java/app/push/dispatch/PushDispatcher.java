/*
 * Delivers push-service events to the host app in one of two ways. If the app's manifest meta-data
 * names a PushReceiver class under "SFPushCallBack", that class is instantiated once by reflection
 * and its no-argument callbacks are used. Otherwise each event becomes a broadcast restricted to
 * the app's own package. Every dispatch method logs, returns early without a context, then picks
 * the receiver when present and the broadcast when not. Because the receiver callbacks take no
 * arguments, event data reaches the app only through the broadcast path.
 */
package app.push.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.tencent.mars.xlog.SfLog;

import java.util.Date;

public class PushDispatcher {
    public static PushDispatcher sInstance;
    /**
     * Static and shared by every caller. It stays null after a failed load, and getInstance
     * retries the load on each call until one succeeds.
     */
    public static PushReceiver mReceiver;
    public final Context mContext;

    public PushDispatcher(Context c) {
        mContext = c;
    }

    /**
     * The singleton keeps the application context of the first caller only, but the receiver
     * lookup uses whichever context is passed and repeats while mReceiver is null. The loaded
     * class needs an accessible no-argument constructor. A class that is not a PushReceiver throws
     * ClassCastException out of this method, because only the three reflection exceptions are
     * caught.
     */
    public static synchronized PushDispatcher getInstance(Context ctx) {
        if(sInstance == null) {
            sInstance = new PushDispatcher(ctx.getApplicationContext());
        }
        if(mReceiver == null) {
            try {
                String cls = getCallbackName(ctx);
                if (cls != null) {
                    Class loadClass = Class.forName(cls);
                    mReceiver = (PushReceiver)loadClass.newInstance();
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sInstance;
    }

    /**
     * Returns null for a null context, an unknown package, absent meta-data or an absent key; each
     * of these leaves dispatch on the broadcast path.
     */
    public static String getCallbackName(Context context) {
        String name = null;
        if(context != null) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
                if(metaData != null) {
                    name = metaData.getString("SFPushCallBack");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * The stop, tags and alias results share one action and one extra key, so a broadcast receiver
     * must inspect the PushResponseBean itself to tell them apart.
     */
    public void dispatchStopResult(PushResponseBean pushResponseBean) {
        SfLog.d("SfPushMessageDispatcher", "dispatchStopResult mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchStopResult onCallback>>>>>>>>>");
            mReceiver.onStopResult();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchStopResult onReceiver>>>>>>>>>");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
            intent.putExtra("push_response", pushResponseBean);
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    public void dispatchTagsResult(PushResponseBean pushResponseBean) {
        SfLog.d("SfPushMessageDispatcher", "dispatchTagsResult mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchTagsResult onCallback>>>>>>>>>");
            mReceiver.onTagsResult();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchTagsResult onReceiver>>>>>>>>>");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
            intent.putExtra("push_response", pushResponseBean);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    public void dispatchAliasResult(PushResponseBean pushResponseBean) {
        SfLog.d("SfPushMessageDispatcher", "dispatchAliasResult mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchAliasResult onCallback>>>>>>>>>");
            mReceiver.onAliasResult();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchAliasResult onReceiver>>>>>>>>>");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
            intent.putExtra("push_response", pushResponseBean);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * On the broadcast path the channel id is wrapped as the content of a PushMsgBean with message
     * type 103 and sent on the same action as push messages, so receivers must branch on the
     * message type.
     */
    public void dispatchChannelId(String channelId) {
        SfLog.d("SfPushMessageDispatcher", "dispatchChannelId mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchChannelId onCallback>>>>>>>>>");
            mReceiver.onChannelId();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchChannelId onReceiver>>>>>>>>>");
            PushMsgBean pushMsgBean = new PushMsgBean();
            pushMsgBean.setContent(channelId);
            pushMsgBean.setMessageType((byte) 103);
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("COM.SF.TCP.PUSH.ACTION");
            intent.putExtra("result", pushMsgBean);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Sends a PushMsgBean with message type 101 and no content on the push action; only the type
     * marks the event.
     */
    public void dispatchAliasBeOffline() {
        SfLog.d("SfPushMessageDispatcher", "dispatchAliasBeOffline mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchAliasBeOffline onCallback>>>>>>>>>");
            mReceiver.onAliasBeOffline();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchAliasBeOffline onReceiver>>>>>>>>>");
            PushMsgBean pushMsgBean = new PushMsgBean();
            pushMsgBean.setMessageType((byte) 101);
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("COM.SF.TCP.PUSH.ACTION");
            intent.putExtra("result", pushMsgBean);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Uses its own action, with the status passed as a plain int extra under "tcp_connect_status".
     */
    public void dispatchTcpConnectStatus(int status) {
        SfLog.d("SfPushMessageDispatcher", "dispatchTcpConnectStatus mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchTcpConnectStatus onCallback>>>>>>>>>");
            mReceiver.onTcpConnectStatus();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchTcpConnectStatus onReceiver>>>>>>>>>");
            Intent intent = new Intent();
            intent.setAction("COM.SF.TCP.TCP_CONNECT.ACTION");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tcp_connect_status", status);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * On the broadcast path the status goes under "Code", the message under "ErrMsg" and the host
     * under "newhost". isUpdateIp is always true, which marks these intents on the shared network
     * action.
     */
    public void dispatchUpdateIp(String host, int status, String msg){
        SfLog.d("SfPushMessageDispatcher", "dispatchUpdateIp mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchUpdateIp onCallback>>>>>>>>>");
            mReceiver.onUpdateIp();
        } else {
            SfLog.d("SfPushMessageDispatcher", "dispatchUpdateIp onReceiver>>>>>>>>>");
            Intent intent = new Intent();
            intent.setAction("COM.SF.TCP.NETWORK.ACTION");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Code", status);
            intent.putExtra("ErrMsg", msg);
            intent.putExtra("newhost", host);
            intent.putExtra("isUpdateIp", true);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * pushMsg must be non-null, because both branches call getMessageId while logging. Each log
     * line records the message id, thread id and time; on the broadcast path it is written after
     * sendBroadcast returns.
     */
    public void dispatchPushMessage(PushMsgBean pushMsg) {
        SfLog.d("SfPushMessageDispatcher", "dispatchPushMessage mContext: " + mContext+ " mReceiver: "+mReceiver);
        if (mContext == null) {
            return;
        }

        if (mReceiver != null) {
            SfLog.d("SfPushMessageDispatcher", "dispatchPushMessage callback-----------message: "+ pushMsg.getMessageId() +
                    " thread: "+Thread.currentThread().getId() +
                    " time: " + new Date().toString());
            mReceiver.onPushMessage();
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("COM.SF.TCP.PUSH.ACTION");
            intent.putExtra("result", pushMsg);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
            SfLog.d("SfPushMessageDispatcher", "dispatchPushMessage receiver-----------message: "+ pushMsg.getMessageId() +
                    " thread: "+Thread.currentThread().getId() +
                    " time: " + new Date().toString());
        }
    }
}
