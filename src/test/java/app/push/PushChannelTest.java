package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Application;
import android.content.Intent;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.common.CommonUtils;
import app.confirm.ConfirmLogic;
import app.confirm.db.MsgStatusDao;
import app.confirm.DatabaseHelper;
import app.network.tcp.TcpManager;
import app.push.dispatch.PushDispatcher;
import app.push.dispatch.TcpServiceWrapper;
import app.tcp.push.ChannelIdRequest;
import app.tcp.push.ConnectState;
import app.tcp.push.NetworkSignalLogger;
import app.tcp.push.PushPreferences;
import app.tcp.push.TcpTaskManager;

import com.sf.cacps.AcpsApplication;
import com.sf.keepalive.DemonService;
import com.tencent.mars.Mars;
import com.tencent.mars.link.NetWorkChangeReceiver;
import com.tencent.mars.xlog.SfLog;
import com.tencent.mars.xlog.SfXlog;

import com.sf.cacps.MainActivity;
import com.sf.cacps.activity.LoginActivity;
import com.sf.cacps.R;

import com.sf.cacps.AppFlowTest;
import com.sf.network.service.SfPushService;

import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.security.PrivateKey;
import java.util.List;

import com.sf.db.push.PushResponseBean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import runner.AppHost;
import standin.OssApi;
import standin.PushServer;
import standin.StandIn;

/**
 * The push channel from the Application's push start against the stand-in push server: the user
 * logs in, the long link connects and logs in, the alias is bound, and pushes come in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {

    private ServiceController<SfPushService> service;
    private MainActivity main;

    @Before
    public void start() throws InterruptedException {
        StandIn.start();
        PushServer.log.clear();
        freshPushProcess();
    }

    @After
    public void stop() {
        if (service != null) {
            if (service.get().tcpClient != null) {
                // a login registers the link's resend receiver just after the state reads connected
                TcpTaskManager link = service.get().tcpClient.connectionHandler;
                waitUntil(() -> link.receiver == null || shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()
                        .stream().anyMatch(r -> r.getBroadcastReceiver() == link.receiver));
            }
            service.destroy();
        }
    }

    /**
     * Each test is a new app process on a device; here the push SDK's process-wide objects outlive
     * a test's Application, so they start empty again and the Application's push start runs anew.
     */
    private static void freshPushProcess() throws InterruptedException {
        // an earlier test's link writers have handed their last tasks to Mars, and those go with it
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "MqttWriter".equals(t.getName()) && t.getState() != Thread.State.WAITING)) {
                break;
            }
        }
        Mars.onDestroy();
        // no client task of an earlier test left queued (the task thread puts back the one in its hands)
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            TcpServiceWrapper.taskQueue.clear();
            Thread tasks = TcpServiceWrapper.taskThread;
            if (tasks == null || tasks.getState() == Thread.State.WAITING && TcpServiceWrapper.taskQueue.isEmpty()) {
                break;
            }
        }
        NetWorkChangeReceiver.instance = null;
        NetworkSignalLogger.instance = null;
        PushPreferences.instance = null;
        DatabaseHelper.instance = null;
        ConfirmLogic.INSTANCE.dao = null;
        TcpManager.sInstance = null;
        TcpServiceWrapper.instance = null;
        TcpServiceWrapper.pushService = null;
        PushDispatcher.sInstance = null;
        SfPushService.isStarted = false;
        CommonUtils.context = RuntimeEnvironment.getApplication();
        // made now, so threads left from an earlier test get this process's database and preferences
        DatabaseHelper.getInstance(CommonUtils.context);
        PushPreferences.getInstance(CommonUtils.context);
        ConnectState.loggedIn = false;
        ConnectState.instance = new ConnectState();
        ChannelIdRequest.instance = new ChannelIdRequest();
        ((AcpsApplication) RuntimeEnvironment.getApplication()).initComponents();
    }

    private Application connect() throws Exception {
        ShadowLog.stream = System.out;
        main = AppFlowTest.logIn("13800000001", "acps1234");
        Application app = RuntimeEnvironment.getApplication();
        service = AppHost.hostPushService(app);
        // the bind's ack taken in: the app's stored messages are dropped when the alias changes
        waitUntil(() -> ConnectState.instance.isConnected() && connectStatus(app, 1)
                && "SZX01".equals(PushPreferences.getInstance(app).getString("alias")));
        return app;
    }

    private static boolean connectStatus(Application app, int status) {
        return broadcast(app, "COM.SF.TCP.TCP_CONNECT.ACTION", "tcp_connect_status", status);
    }

    private static boolean broadcast(Application app, String action, String extra, int value) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction()) && i.getIntExtra(extra, -1) == value) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void connectsLogsInAndBindsTheUsersAlias() throws Exception {
        // keep-alive is off in the app's push config, so its push start runs no keep-alive service
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .noneMatch(i -> DemonService.class.getName().equals(i.getComponent().getClassName())));
        connect();
        assertTrue(PushServer.log.toString(), PushServer.log.get(0).startsWith("GenChannelId"));
    }

    @Test
    public void aPushIsShownStoredAndConfirmed() throws Exception {
        Application app = connect();
        long id = PushServer.push("SZX01", "{\"messageType\":1,\"source\":2,\"content\":\"油卡充值</br>已到账\"}");
        waitUntil(() -> PushServer.log.contains("Confirm SZX01&" + id + ":3")
                && status(id) == 2);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("油卡消息", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("油卡充值\r\n已到账", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("刚刚", AppFlowTest.text(main.findViewById(R.id.tv_msg_time).getRootView(), R.id.tv_msg_time));
    }

    @Test
    public void aUserLoggingInAfterThePushStartIsBoundOnTheNextNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = AppHost.hostPushService(app);
        waitUntil(() -> PushServer.log.contains("BindAlias "));
        main = AppFlowTest.logIn("13800000001", "acps1234");
        AppHost.networkChange(app);
        waitUntil(() -> PushServer.log.contains("BindAlias SZX01"));
        long id = PushServer.push("SZX01", "{\"messageType\":11,\"content\":\"航班已到\"}");
        waitUntil(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() == 1);
        assertTrue(id > 0);
    }

    @Test
    public void anOfflineMessageInTheResendWindowSchedulesTheNextResend() throws Exception {
        Application app = connect();
        waitUntil(() -> PushServer.log.contains("StartResend"));
        PushServer.push("SZX01", "{\"messageType\":11,\"offline\":true,\"content\":\"离线消息\"}");
        android.app.AlarmManager alarms = app.getSystemService(android.app.AlarmManager.class);
        waitUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        long delay = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        // 15 minutes lengthened by 5, plus up to 5 minutes
        assertTrue(delay > 19 * 60 * 1000 && delay <= 25 * 60 * 1000);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        waitUntil(() -> PushServer.log.stream().filter("StartResend"::equals).count() == 2);
    }

    /** is_confirm of the stored message (0 sent to the app, 1 app received, 2 confirmed by the server). */
    private static int status(long id) {
        List<MsgStatusDao.StatusRecord> rows = ConfirmLogic.INSTANCE.dao.readRows(
                ConfirmLogic.INSTANCE.dao.query(null, "messageId=?", new String[] {Long.toString(id)}, null));
        return rows.isEmpty() ? -1 : rows.get(0).isConfirm;
    }

    @Test
    public void aServerKeyNotSignedForTheShippedCertificateIsRefused() throws Exception {
        PrivateKey own = PushServer.signer;
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        PushServer.signer = rsa.generateKeyPair().getPrivate();
        try {
            Application app = RuntimeEnvironment.getApplication();
            service = AppHost.hostPushService(app);
            // the connect answered, the signature check fails: code 0 "unkown error!" to the app
            waitUntil(() -> broadcast(app, "COM.SF.TCP.NETWORK.ACTION", "Code", 0));
            assertFalse(ConnectState.instance.isConnected());
            assertTrue(PushServer.log.toString(), PushServer.log.get(1).startsWith("Connect "));
        } finally {
            PushServer.signer = own;
        }
    }

    @Test
    public void heartbeatPingsTheServer() throws Exception {
        System.setProperty("mars.noopIntervalMs", "1000");
        try {
            connect();
            waitUntil(() -> PushServer.log.contains("Ping"));
        } finally {
            System.clearProperty("mars.noopIntervalMs");
        }
    }

    @Test
    public void aReceiptLeftUnconfirmedIsSentWithTheHeartbeat() throws Exception {
        System.setProperty("mars.noopIntervalMs", "1000");
        try {
            connect();
            // received by the app, its confirm lost
            ConfirmLogic.INSTANCE.dao.insertStatus(777001L, false, 1);
            // the 10 s between two collections gone by
            ConfirmLogic.INSTANCE.dao.lastCleanTime = 0;
            waitUntil(() -> PushServer.log.contains("Confirm 777001:2") && status(777001L) == 2);
        } finally {
            System.clearProperty("mars.noopIntervalMs");
        }
    }

    @Test
    public void comingBackToTheForegroundConnectsAgainAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        service = AppHost.hostPushService(app);
        waitUntil(() -> ConnectState.instance.isConnected());
        screen.pause().stop();
        long lost = count(app, 2);
        PushServer.dropLinks();
        // the loss seen (status 2): the link's own retry is 3 s away
        waitUntil(() -> count(app, 2) > lost);
        long back = System.currentTimeMillis();
        screen.start();
        waitUntil(() -> PushServer.log.stream().filter(l -> l.startsWith("Connect ")).count() == 2);
        assertTrue(System.currentTimeMillis() - back < 2000);
    }

    private static long count(Application app, int status) {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "COM.SF.TCP.TCP_CONNECT.ACTION".equals(i.getAction())
                && i.getIntExtra("tcp_connect_status", -1) == status).count();
    }

    @Test
    public void tagsAreBound() throws Exception {
        Application app = connect();
        TcpManager.getInstance().client.bindTags("cargo,night");
        waitUntil(() -> PushServer.log.contains("BindTags cargo,night") && PushPreferences.getInstance(app).getString("tags").equals("cargo,night"));
    }

    @Test
    public void aStartedPushIsAcknowledgedAsStarted() throws Exception {
        Application app = connect();
        TcpManager.getInstance().client.startPush();
        waitUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "COM.SF.TCP.PUSH.RESPONSE.ACTION".equals(i.getAction())
                && ((PushResponseBean) i.getParcelableExtra("push_response")).getType() == 2
                && ((PushResponseBean) i.getParcelableExtra("push_response")).isSuccess()));
    }

    @Test
    public void aliasBoundOnAnotherPhoneStopsPush() throws Exception {
        Application app = connect();
        assertTrue(PushServer.log.toString(), PushServer.push("SZX01", "{\"messageType\":10,\"content\":{\"action\":\"alias-multi\"}}") > 0);
        waitUntil(() -> ShadowToast.showedToast("别名在另一台手机上绑定") && PushServer.log.contains("Stop SZX01"));
        // the stop ack reaches the app as a type 3 response
        waitUntil(() -> !ConnectState.instance.isConnected());
        assertEquals(-1, PushServer.push("SZX01", "{\"content\":\"x\"}"));
    }

    @Test
    public void fallbackHostsUpdateIsShown() throws Exception {
        connect();
        assertTrue(PushServer.log.toString(), PushServer.push("SZX01", "{\"messageType\":10,\"content\":{\"action\":\"ym-upd\"}}") > 0);
        waitUntil(() -> ShadowToast.showedToast("更新兜底域名"));
    }

    /** The server's command to move to ips:port from the given time on (plus up to 50 minutes). */
    private static long moveTo(String ip, String time) {
        return PushServer.push("SZX01", "{\"messageType\":0,\"content\":{\"action\":\"update-connectIp\",\"content\":"
                + "{\"appId\":1001,\"ips\":[\"" + ip + "\"],\"port\":18090,\"time\":\"" + time + "\"}}}");
    }

    private static String anHourAgo() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 3600000));
    }

    @Test
    public void theServerMovesThePushToANewAddress() throws Exception {
        Application app = connect();
        long[] id = new long[1];
        service = AppHost.restartPushService(app, service, () -> id[0] = moveTo("localhost", anHourAgo()));
        assertTrue(PushServer.log.toString(), PushServer.log.contains("Confirm SZX01&" + id[0] + ":4"));
        // logged in there, and the user's alias bound again
        waitUntil(() -> ConnectState.instance.isConnected() && PushServer.log.lastIndexOf("BindAlias SZX01") > PushServer.log.indexOf("BindAlias SZX01"));
        assertEquals("localhost:18090", TcpServiceWrapper.instance.currentHost);
    }

    @Test
    public void aNewAddressThatDropsTheLinkBeforeTheLoginGoesBackToTheLastOne() throws Exception {
        Application app = connect();
        PrivateKey own = PushServer.signer;
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        PushServer.signer = rsa.generateKeyPair().getPrivate();
        try {
            service = AppHost.restartPushService(app, service, () -> moveTo("localhost", anHourAgo()));
            // the login on the new address fails, then its link drops
            waitUntil(() -> broadcast(app, "COM.SF.TCP.NETWORK.ACTION", "Code", 11));
            PushServer.signer = own;
            service = AppHost.restartPushService(app, service, PushServer::dropLinks);
            waitUntil(() -> ConnectState.instance.isConnected());
            assertEquals("127.0.0.1:18090", TcpServiceWrapper.instance.currentHost);
        } finally {
            PushServer.signer = own;
        }
    }

    @Test
    public void theSdkLogIsUploadedOnCommand() throws Exception {
        Application app = connect();
        // the log as the SDK opens it in a new process (initXlog opens it once per process)
        SfXlog.appenderOpen(0, 0, "", app.getExternalFilesDir("") + "/examplecorp/" + app.getPackageName() + "/log/push-xlog", "MarsSample", "");
        SfLog.i("PushChannelTest", "a line for the log");
        // closed, so that the SDK's own lines don't grow the file while its length is being sent
        SfLog.appenderClose();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        long id = PushServer.push("SZX01", "{\"messageType\":10,\"content\":{\"action\":\"upload-sdkLog\",\"account\":\"acps\","
                + "\"logName\":\"push.log\",\"logTime\":\"" + day + "\",\"sfossServerUrl\":\"http://127.0.0.1:18080\","
                + "\"v2token\":\"t1\",\"containerName\":\"logs\"}}");
        waitUntil(() -> PushServer.log.contains("Confirm SZX01&" + id + ":6"));
        assertTrue(new String(OssApi.objects.get("/v1.2/AUTH_acps/logs/push.log"), "UTF-8").contains("a line for the log"));
    }
}
