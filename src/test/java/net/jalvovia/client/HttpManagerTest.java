package net.jalvovia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static runner.AppHost.waitUntil;

import android.content.Context;

import app.http.engine.HttpEngine;
import app.http.engine.OkHttpEngine;
import app.http.engine.RequestMethod;
import app.http.task.HttpTaskFilePart;
import app.log.upload.GatherConfig;
import app.util.DateUtils;

import com.google.gson.JsonObject;
import com.sf.cacps.AcpsApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.draravel.TimedDnsResolver;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIn;
import standin.UpdaterServer;

/**
 * The legacy HTTP engine as the application starts it and as a caller runs tasks on it, against
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private static final String SERVER = "http://127.0.0.1:18080";
    private static final String LOGGED_IN = "{\"succ\":\"ok\",\"msg\":\"\",\"result\":{}}";

    /** What a task's listener was told. */
    static class Reply implements CacheListener {
        volatile String body;
        volatile String cached;
        volatile String error;
        boolean keep;

        @Override
        public boolean onSuccess(int requestCode, String response) {
            body = response;
            return keep;
        }

        @Override
        public void onFailure(int requestCode, int errorCode, String message) {
            error = String.valueOf(errorCode);
        }

        @Override
        public void onCacheSuccess(int requestCode, String response) {
            cached = response;
        }
    }

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @After
    public void defaultTimeouts() {
        // HttpManager.init leaves the last timeouts as the defaults of every later config
        HttpEngine.defaultConnectTimeout = 10;
        HttpEngine.defaultReadTimeout = 10;
        HttpEngine.defaultWriteTimeout = 20;
    }

    private static HttpTask.RequestParams params(String url, Reply reply) {
        HttpTask.RequestParams params = new HttpTask.RequestParams();
        params.context = RuntimeEnvironment.getApplication();
        params.url = url;
        params.listener = reply;
        return params;
    }

    private static HttpTask.RequestParams login(Reply reply) throws Exception {
        HttpTask.RequestParams params = params(SERVER + "/user/login", reply);
        params.method = RequestMethod.METHOD_POST;
        params.headers = Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");
        params.body = ("userName=13800000003&password="
                + URLEncoder.encode(DateUtils.encryptPassword("cargo0003"), "UTF-8")).getBytes(StandardCharsets.UTF_8);
        return params;
    }

    private static HttpEngine engine(int retryCount) {
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.setRetryCount(retryCount);
        builder.connectTimeout = 3;
        builder.readTimeout = 4;
        builder.writeTimeout = 5;
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication(), builder.build());
        return HttpManager.getInstance().transport;
    }

    @Test
    public void appStartsTheEngineInItsMainProcess() {
        HttpManager.instance = null;
        ((AcpsApplication) RuntimeEnvironment.getApplication()).initMainProcessSdk();
        assertTrue(HttpManager.getInstance().transport instanceof OkHttpEngine);
    }

    @Test
    public void bothEnginesRunPostAndDelayedGetWithTheConfiguredTimeouts() throws Exception {
        String apk;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("updater/acps-1.1.apk")) {
            apk = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (int retryCount : new int[] {2, 1}) {
            HttpEngine engine = engine(retryCount);
            assertEquals(3, TimedDnsResolver.INSTANCE.timeoutSeconds);
            Reply post = new Reply();
            HttpTask login = new HttpTask(login(post));
            engine.schedule(login, 0);
            waitUntil(() -> post.body != null);
            assertEquals(LOGGED_IN, post.body);
            if (engine instanceof OkHttpEngine) {
                OkHttpClient client = ((OkHttpEngine) engine).client;
                assertEquals(3000, client.connectTimeoutMillis());
                assertEquals(4000, client.readTimeoutMillis());
                assertEquals(5000, client.writeTimeoutMillis());
            } else {
                assertEquals(3000, login.connection.getConnectTimeout());
                assertEquals(4000, login.connection.getReadTimeout());
            }

            Reply get = new Reply();
            engine.schedule(new HttpTask(params(SERVER + UpdaterServer.DOWNLOAD + "acps-1.1.apk", get)), 300);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            waitUntil(() -> get.body != null);
            assertEquals(apk, get.body);
        }
    }

    @Test
    public void filePartsGoAsAMultipartForm() throws Exception {
        HttpServer receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String[] received = new String[1];
        receiver.createContext("/", ex -> {
            received[0] = ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        receiver.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            HttpTaskFilePart part = new HttpTaskFilePart();
            part.file = new File(context.getCacheDir(), "photo");
            Files.write(part.file.toPath(), "abcdefgh".getBytes(StandardCharsets.UTF_8));
            part.partName = "photo.jpg";
            part.startOffset = 2;
            part.endOffset = 6;
            Reply reply = new Reply();
            HttpTask.RequestParams params = params("http://127.0.0.1:" + receiver.getAddress().getPort() + "/upload", reply);
            params.method = RequestMethod.METHOD_POST;
            params.formParams = new HashMap<>();
            params.formParams.put("billNo", "B001");
            params.formParams.put("file", part);
            engine(2).schedule(new HttpTask(params), 0);
            waitUntil(() -> reply.body != null);
            assertTrue(received[0], received[0].startsWith("multipart/form-data; boundary="));
            assertTrue(received[0], received[0].contains("name=\"billNo\"\r\nContent-Length: 4\r\n\r\nB001\r\n"));
            assertTrue(received[0], received[0].contains("name=\"file\"; filename=\"photo.jpg\"\r\nContent-Length: 4\r\n\r\ncdef\r\n"));
        } finally {
            receiver.stop(0);
        }
    }

    @Test
    public void responseCacheIsServedBackWhenTheTaskAsksForIt() throws Exception {
        HttpEngine engine = engine(2);
        Reply first = new Reply();
        first.keep = true;
        HttpTask.RequestParams saving = login(first);
        saving.saveCache = true;
        engine.schedule(new HttpTask(saving), 0);
        waitUntil(() -> first.body != null);

        Reply again = new Reply();
        HttpTask.RequestParams cacheOnly = login(again);
        cacheOnly.cacheOnly = true;
        engine.schedule(new HttpTask(cacheOnly), 0);
        waitUntil(() -> again.cached != null);
        assertEquals(LOGGED_IN, again.cached);
        assertNull(again.body);
    }

    @Test
    public void httpQualityReportReachesTheReportServerInBatches() throws Exception {
        HttpConfig.Builder builder = new HttpConfig.Builder();
        builder.setRetryCount(2);
        builder.baseUrl = "ACPS";
        builder.reportUrl = SERVER + UpdaterServer.EVENT_REPORT;
        builder.reportKey = "acps-updater-key";
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication(), builder.build());
        // the writer archives and uploads once the queue has been idle this long
        GatherConfig.flushIntervalMs = 100;

        Reply reply = new Reply();
        HttpManager.getInstance().transport.schedule(new HttpTask(params(SERVER + UpdaterServer.DOWNLOAD + "none.apk", reply)), 0);
        waitUntil(() -> reportedCode(404));
        assertEquals("404", reply.error);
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
