/*
 * Handles the push client's broadcasts according to their action string. Push messages post a
 * MessageChangeEvent on EventBus, then act by message type: raise a system notification
 * (confirming it back over TCP for type 1), disconnect the client, or refresh the fallback access.
 * Response broadcasts report bind, start, stop and connection outcomes through logs, toasts and
 * LogHub. Network broadcasts re-bind the stored alias and device id, and connect-status broadcasts
 * are only logged. isNotificationEnabled checks whether the app may post notifications and is used
 * here only for logging.
 */
package com.sf.cacps.sfpush.receiver;

import app.device.DeviceIdUtils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.common.SpUtils;
import app.launch.log.buffer.LogHub;
import net.draravel.FallbackManager;
import app.network.tcp.TcpManager;

import com.sf.baselib.base.App;
import com.sf.cacps.MainActivity;
import com.sf.cacps.R;
import com.sf.cacps.bean.event.MessageChangeEvent;
import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TcpNotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // A null context ends handling at once. Past this point the app-wide context from App is
        // used for notifications and toasts, while context is used only to read the title strings.
        if (null == context) {
            return;
        }

        Context appContext = App.getAppContext();
        Log.d("TcpNotifyReceiver", "TcpNotifyReceiver intent:" + intent);
        String action = intent.getAction();

        Log.d("TcpNotifyReceiver", "action:" + action);
        Log.d("TcpNotifyReceiver", "currentThread(): " + Thread.currentThread().getId());
        Log.d("TcpNotifyReceiver", "getMainThread(): " + Looper.getMainLooper().getThread().getId());

        // Only logged; the permission result does not decide whether a notification is posted
        // below.
        Log.d("TcpNotifyReceiver","permission: "+isNotificationEnabled(App.getAppContext()));

        if ("COM.SF.TCP.PUSH.ACTION".equals(action)) {
            // The event carries the receive time and is posted for every push broadcast, before
            // the payload is read or its type checked, so subscribers hear of it even for types
            // this method then ignores.
            MessageChangeEvent event = new MessageChangeEvent(System.currentTimeMillis());
            EventBus.getDefault().post(event);
            // The PushMsgBean parcelable under result supplies the type, source, content and
            // message id that drive everything below.
            PushMsgBean pushBean = intent.getParcelableExtra("result");

            Log.d("TcpNotifyReceiver", "推送通知---->, PUSH_ACTION PushBean:" + pushBean.toString());

            byte messageType = pushBean.getMessageType();
            int source = pushBean.getSource();
            // Line breaks encoded as </br> become CRLF for the notification text, so a</br>b shows
            // as a, then b on the next line.
            String content = pushBean.getContent().replaceAll("</br>", "\r\n");
            String title = "";
            // The source picks the title resource: 2 and 3 get their own titles, while 1 and any
            // other value, such as 0 or 7, fall back to the system title.
            switch (source) {
                case 2:
                    title = context.getString(R.string.title_fuelcard);
                    break;
                case 3:
                    title = context.getString(R.string.title_field_delivery);
                    break;
                case 1:
                default:
                    title = context.getString(R.string.title_system);
                    break;
            }
            // Types 1 and 11 notify only on API 26 or later. Below that neither branch matches,
            // and since the 101 and 102 checks also fail, the broadcast ends with only the event
            // posted.
            if (messageType == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create channel to show notifications.
                String channelId  = "SFPush";
                String channelName = "push_channel_name";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;


                // The channel is created again for each message; the platform treats creating an
                // existing channel id with the same values as a no-op, so in effect the SFPush
                // channel is set up once.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

                notificationChannel.setDescription("push_channel_description");
                NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);

                //创建点击跳转Intent
                PendingIntent activity  = PendingIntent.getActivity(appContext, 0, new Intent(appContext, com.sf.cacps.MainActivity.class), 0);

                // Builder 构造通知对象, 调用 setContentText () 方法设置通知内容
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext,channelId);
                builder.setContentTitle(title);
                builder.setContentText(content);
                builder.setWhen(System.currentTimeMillis());
                builder.setContentIntent(activity);
                builder.setSmallIcon(R.drawable.ic_logo);
                builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_logo));
                // The notification is posted under the message id cast to int, which keeps only
                // the low 32 bits, so 4294967297 posts as id 1; tapping it opens MainActivity.
                Notification build = builder.build();
                //发送通知
                notificationManager.notify((int) pushBean.getMessageId(), build);

                // Only type 1 confirms receipt to the TCP server and records LogHub event 3 with
                // the id; type 11 posts the same notification without doing either.
                TcpManager.getInstance().confirmMessage(pushBean.getMessageId());

                LogHub.INSTANCE.dispatch(3, Long.toString(pushBean.getMessageId()));

                Log.d("TcpNotifyReceiver", "msgId:"+pushBean.getMessageId());
                return;

            } else if (messageType == 11 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                String channelId  = "SFPush";
                String channelName = "push_channel_name";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;


                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

                notificationChannel.setDescription("push_channel_description");
                NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);

                //创建点击跳转Intent
                PendingIntent activity  = PendingIntent.getActivity(appContext, 0, new Intent(appContext, com.sf.cacps.MainActivity.class), 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext,channelId);
                builder.setContentTitle(title);
                builder.setContentText(content);
                builder.setWhen(System.currentTimeMillis());
                builder.setContentIntent(activity);
                builder.setSmallIcon(R.drawable.ic_logo);
                builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_logo));
                Notification build = builder.build();
                //发送通知
                notificationManager.notify((int) pushBean.getMessageId(), build);
            }else if (messageType == 101){
                // Type 101 shows a long toast and disconnects the shared TCP client.
                Toast.makeText(appContext,"别名在另一台手机上绑定",Toast.LENGTH_LONG).show();
                TcpManager.getInstance().client.disconnect();
                return;
            }else if (messageType == 102){
                // Type 102 shows a long toast and asks FallbackManager to refresh its nearest
                // access.
                Toast.makeText(appContext,"更新兜底域名",Toast.LENGTH_LONG).show();
                FallbackManager.getInstance().refreshNearestAccess();
                return;
            }
        }else if ("COM.SF.TCP.PUSH.RESPONSE.ACTION".equals(action)){
            PushResponseBean pushResponseBean = intent.getParcelableExtra("push_response");
            // A response broadcast without its push_response extra only shows a short toast and
            // stops.
            if (pushResponseBean == null){
                Toast.makeText(appContext,"pushResponseBean==null",Toast.LENGTH_SHORT).show();
                return;
            }
            int type = pushResponseBean.getType();
            boolean success = pushResponseBean.isSuccess();
            // Alias and tag bindings log and send LogHub event 6 with an empty payload on success;
            // on failure they toast the server's error message and code.
            if (type == PushResponseBean.TYPE_BIND_ALIAS){
                if (success){
                    Log.d("TcpNotifyReceiver","绑定别名成功");
                    LogHub.INSTANCE.dispatch(6, "");
                }else {
                    Toast.makeText(appContext,pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode(),Toast.LENGTH_SHORT).show();
                }
            }else if (type == PushResponseBean.TYPE_BIND_TAG){
                if (success){
                    Log.d("TcpNotifyReceiver","绑定标签成功");
                    LogHub.INSTANCE.dispatch(6, "");
                }else {
                    Toast.makeText(appContext,pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode(),Toast.LENGTH_SHORT).show();
                }
            }else if (type == PushResponseBean.TYPE_START){
                // Start and stop only log on success and toast on failure; stop also writes the
                // failure to the log.
                if (success){
                    Log.d("TcpNotifyReceiver","开启业务推送成功");
                }else {
                    Toast.makeText(appContext,pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode(),Toast.LENGTH_SHORT).show();
                }
            }else if (type == PushResponseBean.TYPE_STOP){
                if (success){
                    Log.d("TcpNotifyReceiver","关闭业务推送成功");
                }else {
                    Toast.makeText(appContext,pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode(),Toast.LENGTH_SHORT).show();
                    Log.d("TcpNotifyReceiver","error:" + pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode());
                }
            }else if (type == PushResponseBean.TYPE_CONN_PUSH){
                // Connection-push and channel-id responses report nothing on success. Connection
                // failures reach the user as a toast, while channel-id failures are only logged,
                // and any other response type is ignored.
                if (!success){
                    Toast.makeText(appContext,pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode(),Toast.LENGTH_SHORT).show();
                    Log.d("TcpNotifyReceiver","error:" + pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode());
                }
            }else if (type == PushResponseBean.TYPE_CHANNELID){
                if (!success){
                    Log.d("TcpNotifyReceiver","error:" + pushResponseBean.getErrorMsg()+"，错误码："+pushResponseBean.getCode());
                }
            }
        } else if ("COM.SF.TCP.NETWORK.ACTION".equals(action)) {
            // Code and ErrMsg appear in the log as -1 and null when those extras are absent.
            Log.d("TcpNotifyReceiver","BROCAST_NETWORK_ACTION code:" + intent.getIntExtra("Code", -1) + " msg:" + intent.getStringExtra("ErrMsg"));
            Log.d("TcpNotifyReceiver","device id : " + DeviceIdUtils.getDeviceId(App.getAppContext()));
            // Re-binds the alias stored under pmCode, or an empty string when none is saved, then
            // sets the device id and releases the manager, in that order.
            TcpManager.getInstance().client.bindAlias(SpUtils.getString3("pmCode",""));
            TcpManager.getInstance().client.setDeviceId(DeviceIdUtils.getDeviceId(App.getAppContext()));
            TcpManager.getInstance().release();
        } else if ("COM.SF.TCP.TCP_CONNECT.ACTION".equals(action)) {
            // Statuses 2, 0 and 1 are logged as connecting, failed and connected. A missing extra
            // reads as -1 and, like any other value, is ignored.
            int tcpConnectStatus = intent.getIntExtra("tcp_connect_status", -1);
            switch (tcpConnectStatus) {
                case 2:
                    Log.d("TcpNotifyReceiver","TCP_CONNECTING");
                    break;
                case 0:
                    Log.d("TcpNotifyReceiver","TCP_CONNECT_FAILED");
                    break;
                case 1:
                    Log.d("TcpNotifyReceiver","TCP_CONNECT_SUCCESS");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true only when the reflective app-op check reports the notification op as allowed. A
     * blocked importance on API 26+, or any exception during reflection, gives false.
     */
    public static boolean isNotificationEnabled(Context context) {

        // On API 26+ an app-wide importance of IMPORTANCE_NONE means notifications are blocked,
        // which settles the answer without reflection; any other importance falls through to the
        // app-op check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE)).getImportance() == NotificationManager.IMPORTANCE_NONE) {
            //Android 8.0以上可通过此方法直接判断是否开启通知权限，如果返回none（即IMPORTANCE_NONE）,则代表用户屏蔽了该应用通知权限
            return false;
        }

        // 8.0以下的兼容判断
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // The int-based checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up by
            // name through reflection, so the code never references them directly.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored; the int it yields is
            // the op code handed to checkOpNoThrow.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // A mode of 0 is AppOpsManager.MODE_ALLOWED; any other mode, such as ignored or
            // default, counts as disabled.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a reflective failure, whose stack trace is printed before false is
        // returned.
        return false;
    }
}
