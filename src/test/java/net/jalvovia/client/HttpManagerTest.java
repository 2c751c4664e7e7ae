package net.jalvovia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.content.Context;
import android.os.Looper;

import app.http.engine.OkHttpEngine;
import app.log.upload.GatherConfig;
import app.http.engine.RequestMethod;
import app.util.DateUtils;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.UpdaterServer;

/**
 * The legacy HTTP engine as the application starts it, running one request to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void engineStartedAsAtLaunchDeliversTheReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.setDebugEnabled(true);
        builder.setLogEnabled(true);
        builder.setRetryCount(2);
        HttpManager.getInstance().init(context, builder.build());
        assertTrue(HttpManager.getInstance().transport instanceof OkHttpEngine);

        final String[] reply = new String[1];
        HttpTask.RequestParams params = new HttpTask.RequestParams();
        params.context = context;
        params.taskType = 7;
        params.method = RequestMethod.METHOD_POST;
        params.url = "http://127.0.0.1:18080/user/login";
        params.headers = Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");
        params.body = ("userName=13800000003&password="
                + URLEncoder.encode(DateUtils.encryptPassword("cargo0003"), "UTF-8")).getBytes(StandardCharsets.UTF_8);
        params.listener = new HttpListener() {
            @Override
            public boolean onSuccess(int requestCode, String response) {
                assertEquals(7, requestCode);
                reply[0] = response;
                return false;
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String message) {
                reply[0] = "failure " + errorCode + " " + message;
            }
        };
        HttpManager.getInstance().transport.schedule(new HttpTask(params), 0);

        long end = System.currentTimeMillis() + 15000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(reply[0]);
        assertEquals("{\"succ\":\"ok\",\"msg\":\"\",\"result\":{}}", reply[0]);
    }

    @Test
    public void httpQualityReportReachesTheReportServerInBatches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.setRetryCount(2);
        builder.baseUrl = "ACPS";
        builder.reportUrl = "http://127.0.0.1:18080" + UpdaterServer.EVENT_REPORT;
        builder.reportKey = "acps-updater-key";
        HttpManager.getInstance().init(context, builder.build());
        // the writer archives and uploads once the queue has been idle this long
        GatherConfig.flushIntervalMs = 100;

        final String[] reply = new String[1];
        HttpTask.RequestParams params = new HttpTask.RequestParams();
        params.context = context;
        params.url = "http://127.0.0.1:18080" + UpdaterServer.DOWNLOAD + "none.apk";
        params.listener = new HttpListener() {
            @Override
            public boolean onSuccess(int requestCode, String response) {
                return false;
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String message) {
                reply[0] = String.valueOf(errorCode);
            }
        };
        HttpManager.getInstance().transport.schedule(new HttpTask(params), 0);
        waitUntil(() -> reportedCode(404));
        assertEquals("404", reply[0]);
        File uploads = new File(GatherConfig.uploadDir);
        waitUntil(() -> uploads.list().length == 0);
    }

    private static boolean reportedCode(int code) {
        synchronized (UpdaterServer.events) {
            for (JsonObject event : UpdaterServer.events) {
                if ("report_http".equals(event.get("event").getAsString())
                        && event.getAsJsonObject("properties").get("code").getAsInt() == code) {
                    return true;
                }
            }
        }
        return false;
    }
}
