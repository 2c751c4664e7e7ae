package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.network.tcp.TcpManager;

import com.sf.network.service.SfPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * Push SDK start-up (AcpsApplication.initComponents, PUSH_SERVER 127.0.0.1:18090) with no push
 * server listening: the service is bound and started, the long link fails to connect and the app
 * is told so (connect status 0), nothing throws.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStartupTest {

    @Test
    public void startUpWithoutServerReportsConnectFailure() throws Exception {
        final List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric answers bindService with the binder registered here, as the device would. The
        // Application's own bind may have been answered before (with none): binding again is what
        // TcpServiceWrapper does whenever it holds no binder.
        ServiceController<SfPushService> service = Robolectric.buildService(SfPushService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SfPushService.class), service.get().onBind(null));

        try {
            waitFor(() -> !TcpManager.getInstance().running);
            shadowOf(Looper.getMainLooper()).idle();
            TcpManager.getInstance().client.ensureConnected();
            shadowOf(Looper.getMainLooper()).idle();
            Intent start;
            do {
                start = shadowOf(app).getNextStartedService();
                assertNotNull("push service not started", start);
            } while (!SfPushService.class.getName().equals(start.getComponent().getClassName()));
            assertEquals("127.0.0.1:18090", start.getStringExtra("extra_release_hosts"));
            service.withIntent(start).startCommand(0, 1);

            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent i : shadowOf(app).getBroadcastIntents()) {
                    if ("COM.SF.TCP.TCP_CONNECT.ACTION".equals(i.getAction())
                            && i.getIntExtra("tcp_connect_status", -1) == 0) {
                        return true;
                    }
                }
                return false;
            });
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            // stops the long link's retries
            service.destroy();
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(100);
        }
    }
}
