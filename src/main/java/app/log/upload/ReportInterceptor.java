/*
 * OkHttp interceptor that times each request and queues a "report_http" event with its status code
 * and delay, and that also builds the JSON payload sent by the upload path. The constructor reads
 * the app version and device id, initializes AppContext, and creates an UploadConfigurator from a
 * LogConfig whose listener is a PayloadBuilder. reportEvent offers events to
 * collector.uploader.queue; buildPayload later wraps a batch of stored events with appCode, appKey
 * and deviceId.
 */
package app.log.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报拦截器
 */
public final class ReportInterceptor implements Interceptor {

    /** 上报控制器 */
    public final UploadConfigurator collector;

    public int versionCode = 0;
    public String versionName = "0.0";
    /**
     * Stored as given; the config below gets its inverse as debugMode.
     */
    public final boolean secure;
    public final String url;

    public String deviceId;
    public String appCode = "";
    public String appKey = "";

    public ReportInterceptor(Context context, String baseUrl, String appKey, String appCode, boolean secure) {
        this.appKey = appKey;
        this.appCode = appCode;
        this.secure = secure;
        this.url = baseUrl;

        LogConfig config = new LogConfig();
        config.listener = new PayloadBuilder();
        // 270 * 1000 = 270,000 ms.
        config.timeoutMillis = 270 * 1000;
        // getExternalCacheDir can return null when shared storage is unavailable, and then this
        // line throws NullPointerException.
        config.baseUrl = context.getExternalCacheDir().getAbsolutePath();
        config.appName = this.url;
        config.debugMode = !secure;
        this.setVersion(context);
        this.deviceId = DeviceIds.getDeviceId(context);
        // AppContext is initialized before the UploadConfigurator is created, because the upload
        // pass reads the context for the connectivity check.
        AppContext.INSTANCE.init(context);
        collector = new UploadConfigurator(config);
    }

    /**
     * Each lookup falls back on its own: a missing package gives versionCode 0 and versionName "",
     * which replaces the "0.0" default.
     */
    private void setVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            this.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            this.versionCode = 0;
        }
        pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            this.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            this.versionName = "";
        }
    }

    /**
     * For a 200 response after 35 ms it gives
     * {"time":<now>,"event":"report_http","properties":{"code":200,"delay":35,"versionCode":...,"versionName":...}};
     * the second put of "delay" replaces the first, so the key appears once.
     */
    public final String buildReportEvent(int actionCode, long delay) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("time", System.currentTimeMillis());
        object.put("event", "report_http");
        JSONObject fridsProperty = new JSONObject();
        fridsProperty.put("code", actionCode);
        fridsProperty.put("delay", delay);
        fridsProperty.put("versionCode", versionCode);
        fridsProperty.put("versionName", versionName);
        fridsProperty.put("delay", delay);
        object.put("properties", fridsProperty);
        return object.toString();
    }


    public final void reportEvent(int actionCode, long delay) {
        try {
            String msg = buildReportEvent(actionCode, delay);
            // offer on the writer's unbounded deque returns at once; the event is written to disk
            // later by that thread.
            collector.uploader.queue.offer(new EventRecord(msg, System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // nanoTime is monotonic, so wall-clock changes do not distort the measured delay.
        final long startTime = System.nanoTime();
        try {
            Request request = chain.request();
            Response response = chain.proceed(request);
            long delay = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-startTime);
            reportEvent(response.code(), delay);
            return response;
        } catch (Exception e) {
            // Failed calls are reported with code -1 and the time spent before the failure.
            reportEvent(-1, TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-startTime));
            // Rethrowing compiles because only IOException or unchecked exceptions can reach this
            // catch.
            throw e;
        }
    }

    /**
     * 构建上报请求参数
     */
    public final String buildPayload(List<EventRecord> events) throws JSONException {
        if (events.size() == 0) {
            // UploadTask deletes empty batches before formatting, and HttpUploader.upload returns
            // false on a null payload.
            return null;
        }

        JSONArray array = new JSONArray(); // 发送给服务端的事件列表
        for (EventRecord event: events) {
            // Each stored json must be a JSON object; one that is not throws JSONException and the
            // whole batch formats to null.
            array.put(new JSONObject(event.json));
        }

        JSONObject object = new JSONObject();
        object.put("appCode", appCode);
        object.put("appKey", appKey);
        object.put("deviceId", deviceId);
        object.put("os", 0);
        object.put("events", array);

        return object.toString();
    }

    /** 上报配置-上报请求参数格式化 */
    public class PayloadBuilder implements PayloadFormatter {

        /**
         * As an inner class it reads the enclosing interceptor's appCode, appKey and deviceId; it
         * returns null when buildPayload throws.
         */
        public String format(List<EventRecord> events) {
            String payload = null;
            try {
                payload = buildPayload(events);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return payload;
        }
    }

}
