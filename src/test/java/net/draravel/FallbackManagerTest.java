package net.draravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.util.LocationHolder;

import com.sf.db.push.PushMsgBean;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import net.jalvovia.client.HttpConfig;
import net.jalvovia.client.HttpListener;
import net.jalvovia.client.HttpManager;
import net.jalvovia.client.HttpTask;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.NetApi;
import standin.StandIn;
import standin.UpdaterServer;

/**
 * Host fallback as a caller turns it on through HttpConfig, against the stand-in's access points.
 */
@RunWith(RobolectricTestRunner.class)
public class FallbackManagerTest {
    private static final String SOUTH = "http://127.0.0.1:18080";
    private static final String NORTH = "http://localhost:18080";

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @After
    public void stopFallback() {
        // the singleton outlives the test's Application
        FallbackManager.instance = null;
        LocationHolder.locationManager = null;
    }

    private static Application start(String... hosts) {
        Application app = RuntimeEnvironment.getApplication();
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.setRetryCount(2);
        builder.tags = new ArrayList<>(Arrays.asList(hosts));
        builder.tag = NetApi.HTTP_HOSTS;
        builder.key = NetApi.NEAREST_ACCESS;
        HttpManager.getInstance().init(app, builder.build());
        return app;
    }

    private static void moveTo(Application app, double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
    }

    @Test
    public void nearestAccessPointForTheDevicesPlaceAndPushRefresh() {
        Application app = start(SOUTH);
        moveTo(app, 39.9, 116.4);
        FallbackManager fallback = FallbackManager.getInstance();
        waitUntil(() -> NORTH.equals(fallback.currentDomain));
        assertEquals(NORTH, fallback.getCurrentBaseUri());
        // the host list the server gave, kept in <cacheDir>/http_cache
        assertEquals(Arrays.asList(SOUTH, NORTH), new HostCache().getHostList("http_hosts"));

        // push type 102 "更新兜底域名" after the device moved south
        moveTo(app, 22.5, 114.0);
        PushMsgBean push = new PushMsgBean();
        push.setMessageType(PushMsgBean.MSG_TYPE_UPDATE_DOMAIN);
        app.sendBroadcast(new Intent("COM.SF.TCP.PUSH.ACTION").setPackage(app.getPackageName()).putExtra("result", push));
        waitUntil(() -> SOUTH.equals(fallback.currentDomain));
        assertEquals("更新兜底域名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableHostFallsBackAndConnectErrorsAskAgain() throws Exception {
        String dead;
        try (ServerSocket closed = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + closed.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        // the host list an earlier start fetched
        HostCache cache = new HostCache();
        cache.init(app);
        cache.saveHostList("http_hosts", Arrays.asList(SOUTH));
        start(dead);
        FallbackManager fallback = FallbackManager.getInstance();
        waitUntil(() -> SOUTH.equals(fallback.currentDomain));
        assertEquals(Arrays.asList(dead), fallback.checker.unavailableHosts);
        // any success gives the picked hosts back
        assertTrue(fallback.primaryHosts.isEmpty());
        HttpTask.RequestParams download = new HttpTask.RequestParams();
        download.context = app;
        download.url = SOUTH + UpdaterServer.DOWNLOAD + "acps-1.1.apk";
        HttpManager.getInstance().transport.schedule(new HttpTask(download), 0);
        waitUntil(() -> !fallback.primaryHosts.isEmpty());

        // a connect error in either engine asks for the nearest access point again
        for (int engine : new int[] {2, 1}) {
            HttpConfig.Builder builder = new HttpConfig.Builder();
            builder.setRetryCount(engine);
            HttpManager.getInstance().init(app, builder.build());
            int asked = NetApi.positions.size();
            HttpTask.RequestParams params = new HttpTask.RequestParams();
            params.context = app;
            params.url = dead + "/user/login";
            final boolean[] failed = new boolean[1];
            params.listener = new HttpListener() {
                @Override
                public boolean onSuccess(int requestCode, String response) {
                    return false;
                }

                @Override
                public void onFailure(int requestCode, int errorCode, String message) {
                    failed[0] = true;
                }
            };
            HttpManager.getInstance().transport.schedule(new HttpTask(params), 0);
            waitUntil(() -> failed[0] && NetApi.positions.size() > asked);
        }
    }
}
