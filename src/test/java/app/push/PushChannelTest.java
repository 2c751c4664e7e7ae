package app.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Application;
import android.content.Intent;

import app.tcp.push.ConnectState;

import com.sf.cacps.AppFlowTest;
import com.sf.network.service.SfPushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import runner.AppHost;
import standin.PushServer;
import standin.StandIn;

/**
 * The push channel from the Application's push start against the stand-in push server: the user
 * logs in, the long link connects and logs in, the alias is bound, and pushes come in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {

    private ServiceController<SfPushService> service;

    @Before
    public void start() {
        StandIn.start();
        PushServer.log.clear();
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
    }

    private Application connect() throws Exception {
        ShadowLog.stream = System.out;
        AppFlowTest.logIn("13800000001", "acps1234");
        Application app = RuntimeEnvironment.getApplication();
        service = AppHost.hostPushService(app);
        waitUntil(() -> ConnectState.instance.isConnected() && connectStatus(app, 1));
        return app;
    }

    private static boolean connectStatus(Application app, int status) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("COM.SF.TCP.TCP_CONNECT.ACTION".equals(i.getAction()) && i.getIntExtra("tcp_connect_status", -1) == status) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void connectsLogsInAndBindsTheUsersAlias() throws Exception {
        connect();
        waitUntil(() -> PushServer.log.contains("BindAlias SZX01"));
        assertTrue(PushServer.log.toString(), PushServer.log.get(0).startsWith("GenChannelId"));
    }
}
