/*
 * Lazily created singleton that applies an HttpConfig to HttpEngine's statics, picks a transport
 * engine and relays that engine's task events to each task's listener. init has to run before
 * requests go out. It sets the default timeouts, SSL and debug flags and the DNS resolver timeout,
 * builds the transport and registers itself as its state listener. It then attaches the context
 * and, when a report config is present, initialises FallbackManager. The onTask methods forward
 * start, data, error and completion to task.listener, and they time tasks only when debug is on.
 */
package net.jalvovia.client;

import android.content.Context;
import android.util.Log;

import app.http.engine.HttpEngine;
import app.http.engine.HttpErrorType;
import app.http.engine.HttpTask;
import app.http.engine.NetworkState;
import app.http.engine.OkHttpEngine;
import app.http.engine.OkHttpEngine2;
import net.draravel.FallbackManager;
import net.draravel.TimedDnsResolver;

import com.facebook.stetho.Stetho;

public class HttpManager {
    public HttpEngine transport;
    public int transportMode = 1;
    public volatile static HttpManager instance;

    public static HttpManager getInstance() {
        // Double-checked locking; the volatile field makes an instance built inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null)
                    instance = new HttpManager();
            }
        }
        return instance;
    }

    /**
     * Writes config into HttpEngine statics, which affects every task and every later Builder. The
     * DNS resolver timeout is the connect timeout.
     */
    public void init(Context context, HttpConfig config) {
        if (config.debugEnabled) {
            Log.d("Stetho", "init Stetho ");
            Stetho.initializeWithDefaults(context);
        }
        int connectTimeout = HttpEngine.defaultConnectTimeout = config.connectTimeout;
        HttpEngine.defaultReadTimeout = config.readTimeout;
        HttpEngine.defaultWriteTimeout = config.writeTimeout;
        HttpEngine.insecureSsl = config.customSsl;
        TimedDnsResolver.INSTANCE.timeoutSeconds = connectTimeout;

        boolean debugMode = HttpEngine.debug = config.debugEnabled;
        int transportMode = config.retryCount;
        HttpEngine.trustAllCerts = config.logEnabled;
        String baseUrl = config.baseUrl;
        String reportUrl = config.reportUrl;
        String reportKey = config.reportKey;
        HttpEngine.verbose = debugMode;

        // retryCount doubles as the transport mode; values outside 1..2, such as 0 or 3, become 1.
        if (transportMode <= 0 || transportMode >= 3) {
            transportMode = 1;
        }

        this.transportMode = transportMode;
        // Only mode 2 gets OkHttpEngine, which receives the base URL, report URL and key; mode 1
        // uses OkHttpEngine2, which takes none of them.
        if (this.transportMode == 2) {
            transport = new OkHttpEngine(context, baseUrl, reportUrl, reportKey);
        } else {
            transport = new OkHttpEngine2();
        }

        transport.stateListener = this;
        transport.attach(context);
        if (config.reportConfig != null) {
            FallbackManager.getInstance().init(context, config.reportConfig);
        }
        // The custom SSL objects go only to an OkHttpEngine; with OkHttpEngine2 they are not
        // passed on, although insecureSsl was already set from customSsl above.
        if (config.customSsl) {
            if (transport instanceof OkHttpEngine) {
                ((OkHttpEngine) transport).hostnameVerifier = config.hostnameVerifier;
                ((OkHttpEngine) transport).sslSocketFactory = config.sslSocketFactory;
                ((OkHttpEngine) transport).trustManager = config.trustManager;
            }
        }
    }

    public void onTaskFinished(HttpTask task) {
        if (HttpEngine.debug)
            Log.d("HTTP_HttpTaskManager", "task <<" + task.url + ">> onTaskFinished");
    }

    public void onTaskStart(HttpTask task) {
        if (HttpEngine.debug) {
            // sendTime is stamped only when debug is on, and onTaskCompleted's debug-only cost log
            // subtracts it from receiveTime.
            task.sendTime = System.currentTimeMillis();
            Log.d("HTTP_HttpTaskManager", "task <<" + task.url + ">> start time:" + task.sendTime);
        }
        if (task.listener != null) {
            task.listener.onTaskStart(task);
        }
    }

    /**
     * throwable.getMessage() is read even when debug is off, so throwable must be non-null here.
     */
    public void onTaskError(HttpTask task, HttpErrorType error, Throwable throwable) {
        if (HttpEngine.debug) {
            Log.d("HTTP_HttpTaskManager", "task <<" + task.url + ">> onError errorCode:" + error + " httpCode:" + task.responseCode);
            Log.d("HTTP_HttpTaskManager", "task <<" + task.url + ">> " + throwable.getMessage());
            throwable.printStackTrace();
        }
        if (task.listener != null) {
            task.listener.onTaskFailure(task, error, throwable.getMessage());
        }
    }

    public void onTaskCompleted(HttpTask task) {
        if (HttpEngine.debug) {
            task.receiveTime = System.currentTimeMillis();
            Log.d("HTTP_HttpTaskManager", "task <<" + task.url + " >> cost time:" + (task.receiveTime - task.sendTime));
        }

        if (task.listener != null) {
            task.listener.onTaskFinish(task);
        }
    }


    public void onConnectionStateChanged(HttpTask task, NetworkState state) {
        NetworkState connected = NetworkState.STATE_CONNECTED;
        if (HttpEngine.debug)
            Log.d("HTTP_HttpTaskManager", "task <<" + task.url + ">> onConnectionStateChanged:" + state.ordinal());
    }


    /**
     * Hands each received chunk to the task's listener; for net.jalvovia.client.HttpTask that
     * listener is innerCallback, which appends the chunk to responseBuffer.
     */
    public void onTaskData(HttpTask httpTask, byte[] bytes, int length) {
        if (httpTask.listener != null) {
            httpTask.listener.onTaskData(httpTask, bytes, length);
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }


}
