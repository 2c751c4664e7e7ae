/*
 * Sends a JSON payload by synchronous POST through a single OkHttp client built from LogConfig,
 * and reports whether the server accepted it. The constructor sets timeouts and a RetryInterceptor
 * and, unless debugMode is set, installs TLS backed by DefaultTrustManager and
 * DefaultHostnameVerifier. UploadTask calls upload, which uses buildRequest and runs the call on
 * the calling thread.
 */
package app.log.upload;

import app.common.CommonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

/**
 * 上报HTTP客户端
 */
public class HttpUploader implements LogSink {

    public OkHttpClient client;
    public LogConfig config;
    /**
     * The media type's charset decides how RequestBody.create encodes the payload string.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8"); // 上传数据类型json

    public HttpUploader(LogConfig config) {
        this.config = config;

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The connect, read and write timeouts are taken in seconds from config.minEvents,
        // config.batchSize and config.flushThreshold.
        builder.connectTimeout(config.minEvents, TimeUnit.SECONDS);
        builder.readTimeout(config.batchSize, TimeUnit.SECONDS);
        builder.writeTimeout(config.flushThreshold, TimeUnit.SECONDS);
        // Runs as an application interceptor, once for each call.
        builder.addInterceptor(new RetryInterceptor(config.maxRetries));

        // ReportInterceptor sets debugMode to the inverse of its secure flag.
        if (!config.debugMode) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                DefaultTrustManager trustManager = new DefaultTrustManager(this);
                sslContext.init(null, new TrustManager[]{trustManager}, null);

                // OkHttp's two-argument sslSocketFactory needs the same trust manager that
                // initialized the context.
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                builder.hostnameVerifier(new DefaultHostnameVerifier(this));
            } catch (Exception e) {
                // On failure the builder keeps OkHttp's default TLS and hostname handling.
                CommonUtils.logError("isHttpsSafe:" + e.getMessage(), new Object[0]);
            }
        }
        client = builder.build();
    }

    public final Request buildRequest(String payload) {
        CommonUtils.logDebug("request=" + payload, new Object[0]);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, payload);
        Request.Builder builder = new Request.Builder();
        // config.appName is used as the endpoint URL; ReportInterceptor stores its baseUrl there.
        // A malformed URL throws here and upload returns false.
        builder.url(config.appName);
        builder.method("POST", body);
        return builder.build();
    }

    /**
     * Returns true only when a body is present, the HTTP code is 200, and the JSON body has "success":
     * true. If that field is missing or not a boolean, optBoolean gives false. A null payload or
     * any exception also returns false.
     */
    public boolean upload(String payload) {
        if (payload == null) {
            return false;
        }
        Response response = null;
        try {
            Request request = buildRequest(payload);
            // execute blocks the calling thread until the response arrives or a timeout fires.
            response = client.newCall(request).execute();
            if (response.body() != null && response.code() == 200) {
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                boolean success = jsonObject.optBoolean("success");
                return success;
            } else {
                return false;
            }
        } catch (Exception e) {
            CommonUtils.logError(" \u4e0a\u4f20\u5f02\u5e38 e:" + e, new Object[0]);
            return false;
        } finally {
            // On the non-200 path the body was never read, so it is closed here along with the
            // response to release the connection.
            if (response != null && response.body() != null) {
                if (response.body().byteStream() != null) {
                    try {
                        response.body().byteStream().close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                response.body().close();
            }
            if (response != null) {
                response.close();
            }
        }
    }
}
