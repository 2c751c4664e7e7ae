/*
 * Wraps one shared OkHttpClient with 20-second connect, read and write timeouts. An SslUtils
 * socket factory and hostname verifier are added only in the SIT environment over https, and a
 * Stetho network interceptor is added when debugging and the class exists. request enqueues the
 * call on OkHttp's threads and posts each outcome to the main looper, so TextCallback methods run
 * on the main thread. A non-2xx status becomes onFailure carrying the status code.
 */
package app.updater.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.sdk.config.AppUpdater;
import app.sdk.config.Environment2;
import app.sdk.config.UrlConfig;
import app.device.SslUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import app.util.DateUtils;

public class HttpClient {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    public static volatile HttpClient instance;
    public OkHttpClient okHttp;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpClient(Context appContext) {
        appContext.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        // 仅SIT环境且地址为https时生效
        boolean isUseHttps = UrlConfig.environment == Environment2.SIT
                && UrlConfig.baseUrl.toLowerCase().startsWith("https");
        if (isUseHttps) {
            // 配置https
            SSLSocketFactory factory = SslUtils.getSslSocketFactory();
            builder.sslSocketFactory(factory);
            builder.hostnameVerifier(new SslUtils.HostnameVerifierImpl());
        }

        // 是否启用调试
        if (AppUpdater.getInstance().debug && DateUtils.isClassExist("com.facebook.stetho.okhttp3.StethoInterceptor")) {
            try {
                Class<?> aClass = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
                Object o = aClass.newInstance();
                builder.addNetworkInterceptor((Interceptor) o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        okHttp = builder.build();
    }

    /**
     * The context from the first call builds the client; later calls return the same instance and
     * ignore their argument.
     */
    public static HttpClient getInstance(Context appContext) {
        if (instance == null) {
            //线程安全
            synchronized (OkHttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(appContext);
                }
            }
        }
        return instance;
    }

    public void request(Request request, final TextCallback callback) {
        Call call = okHttp.newCall(request);
        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) { // 如响应成功
                    final String jsonString;
                    try {
                        // The body is read on OkHttp's worker thread before anything is posted. A
                        // read error goes through onFailure, so the consumer still hears of it on
                        // the main thread.
                        jsonString = response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(jsonString);
                        }
                    });
                } else {
                    // Closed here because the body is never read on this path, while string() on
                    // the success path consumes it.
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new Exception("http状态码错误，code=" + response.code()));
                        }
                    });
                }
            }
        };
        call.enqueue(responseCallback);
    }

}
