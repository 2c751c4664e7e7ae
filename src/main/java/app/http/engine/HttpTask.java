/*
 * Describes one request that an engine turns into a call. Subclasses fill url, method, headers,
 * params or body and implement execute, which OkHttpEngine.runTask calls before it builds the
 * request. The engine moves state from PENDING to RUNNING in submit and to FINISHED when the run
 * ends, and it writes responseCode and bytesDownloaded. Cancellation is cooperative: cancel sets a
 * flag that the engine polls between stages.
 */
package app.http.engine;

import android.content.Context;
import android.util.Log;

import app.callback.Cancellable;
import app.callback.ResultConsumer;
import net.jalvovia.client.TaskCallback;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

public abstract class HttpTask implements Cancellable {
    public static final TaskCallback noopListener = new TaskCallback() {
        @Override
        public void onTaskStart(HttpTask task) {
        }

        @Override
        public void onTaskFinish(HttpTask task) {
        }

        @Override
        public void onTaskData(HttpTask task, byte[] data, int length) {
        }

        @Override
        public void onTaskFailure(HttpTask task, HttpErrorType errorType, String msg) {
        }
    };
    /**
     * Copied from HttpEngine.debug when this class initialises, so later changes to that flag are
     * not seen here.
     */
    public static final boolean debug = HttpEngine.debug;
    public RequestMethod method = RequestMethod.METHOD_GET;
    public String url;
    /**
     * Shared immutable empty map until the first addHeader call, which replaces it with this
     * task's own HashMap.
     */
    public Map<String, String> headers = emptyHeaders;
    public long sendTime;
    public long receiveTime;
    public HashMap<String, Object> params;
    public byte[] body;
    public int readTimeout = HttpEngine.defaultReadTimeout;
    public int connectTimeout = HttpEngine.defaultConnectTimeout;
    public int writeTimeout = HttpEngine.defaultWriteTimeout;
    public volatile TaskState state = TaskState.PENDING;
    public int responseCode = 0;
    public int attempts = 0;
    public long bytesUploaded = 0;
    public long bytesDownloaded = 0;
    /**
     * A value of 1 routes the task to the engine's high-priority pool; any other value uses the
     * fixed pool.
     */
    public int priority = 0;
    public int retryLimit = -1;
    public boolean noNetworkCheck;
    public HttpEntity entity;
    public HttpURLConnection connection;
    public volatile boolean cancelled;
    public volatile TaskCallback listener;

    public final Context context;
    public static final Map<String, String> emptyHeaders = Collections.emptyMap();

    public HttpTask(Context context) {
        this.context = context.getApplicationContext();
        this.listener = noopListener;
        // onResult runs inside this base constructor, before any subclass fields are initialised.
        if (context instanceof ResultConsumer) {
            ((ResultConsumer) context).onResult(this);
        }
    }

    public void addHeader(String filed, String value) {
        if (headers == emptyHeaders) {
            headers = new HashMap<>();
        }
        if (debug)
            Log.d("HTTP_AbstractHttpTask", "addHeader filed:" + filed + " value:" + value);
        headers.put(filed, value);
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public abstract void execute();

    public boolean isGzipEncoded() {
        String contentEncoding = headers.get("Content-Encoding");
        if (contentEncoding != null && contentEncoding.contains("gzip")) {
            return true;
        }
        return false;
    }

    /**
     * Swapping in the no-op listener drops later callbacks, and the flag makes the engine's next
     * checkNotCancelled throw ERROR_CANCEL.
     */
    public synchronized void cancel() {
        listener = noopListener;
        cancelled = true;
    }

    public enum TaskState {
        PENDING, RUNNING, FINISHED;
    }
}
