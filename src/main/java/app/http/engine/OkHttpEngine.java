/*
 * Runs HttpTask requests over OkHttp on two thread pools. schedule can delay through the main
 * handler; then submit marks the task RUNNING and hands a TaskRunner to the fixed pool or, for
 * priority 1, to the cached pool. On a pool thread, runTask calls the task's execute, builds an
 * OkHttp Request, executes it and passes the response to handleResponse, which streams the body to
 * the state listener through readBody. checkNotCancelled polls for cancellation between stages.
 * The shared client is rebuilt under the engine's monitor whenever the TLS settings or a task's
 * timeouts require it.
 */
package app.http.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.common.CommonUtils;
import app.update.download.NamedThreadFactory;
import net.draravel.FallbackManager;
import net.draravel.HostDnsResolver;
import app.log.upload.ReportInterceptor;
import app.http.task.HttpTaskFileBody;
import app.http.task.HttpTaskFilePart;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class OkHttpEngine extends HttpEngine {

    /**
     * Snapshot of HttpEngine.debug, taken when this class initialises.
     */
    public static final boolean debugEnabled = debug;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;
    /**
     * The client starts with the engine's timeout fields. Field initialisers run before this body,
     * so those fields hold the HttpEngine defaults here: 10 s connect, 10 s read and 20 s write.
     */
    public OkHttpEngine(Context context, String host, String cbUrl, String appKey) {

        super();
        // Ordinary tasks share four named threads, so a fifth concurrent task waits in the pool's
        // queue.
        defaultExecutor = Executors.newFixedThreadPool(4, new NamedThreadFactory("NetworkPool"));
        // High-priority tasks get a cached pool, which creates a new thread whenever none is idle
        // instead of queueing the task.
        highPriorityExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("NetworkPool-HP"));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Custom DNS resolver
        HostDnsResolver dns = HostDnsResolver.INSTANCE;
        if (dns == null) {
            throw new NullPointerException("dns == null");
        }
        builder.dns(dns);

        // connect, read and write timeouts
        builder.connectTimeout((long) connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout((long) readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout((long) writeTimeout, TimeUnit.SECONDS);
        if (debug) {
            StethoInterceptor stethoInterceptor = new StethoInterceptor();
            builder.addNetworkInterceptor(stethoInterceptor);
            Log.d("Stetho", "add NetworkInterceptor!");
        }
        // The report interceptor is added only when both host and cbUrl are given. It is an
        // application interceptor, so it runs before any network interceptor.
        if (host != null && cbUrl != null) {
            if (debug) {
                CommonUtils.debugEnabled = true;
            }
            builder.addInterceptor(new ReportInterceptor(context, cbUrl, appKey, host, trustAllCerts));
        }

        client = builder.build();
    }

    @Override
    public void schedule(final HttpTask task, long delayTime) {
        // postDelayed takes milliseconds, so delayTime is in ms. A zero or negative delay submits
        // at once on the caller's thread, which only hands the task to a pool.
        if (delayTime > 0) {
            Runnable delayRunner = new Runnable() {
                @Override
                public void run() {
                    submit(task);
                }
            };
            app.util.CommonUtils.mainHandler.postDelayed(delayRunner, delayTime);
        } else {
            submit(task);
        }
    }

    /**
     * The timeouts currently applied to client, in seconds. buildRequest compares each task's
     * values against these to decide whether the client must be rebuilt.
     */
    public int writeTimeout = HttpEngine.defaultWriteTimeout;
    public int readTimeout = HttpEngine.defaultReadTimeout;
    public int connectTimeout = HttpEngine.defaultConnectTimeout;
    public OkHttpClient client;
    public ExecutorService defaultExecutor = null;
    public ExecutorService highPriorityExecutor = null;

    /**
     * runTask calls this inside its synchronized (this) block, because it may replace the shared
     * client field. A MalformedURLException becomes ERROR_MALFORMEDURL.
     */
    public final Request buildRequest(HttpTask task) throws HttpException {
        URL url;
        try {
            //noinspection deprecation
            url = new URL(task.url);
        } catch (MalformedURLException e) {
            throw new HttpException(HttpErrorType.ERROR_MALFORMEDURL, "url err:" + e.getMessage(), e);
        }
        if ("https".equals(url.getProtocol())) {
            // With trustAllCerts set, every https request builds a fresh TLS context around a
            // TrustAllManager and a TrustAllHostnameVerifier, both of which delegate to the
            // platform defaults, and the client is rebuilt with them.
            if (HttpEngine.trustAllCerts) {
                X509TrustManager trustManager = new TrustAllManager(this);
                HostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier(this);
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                OkHttpClient.Builder builder = client.newBuilder();
                builder.sslSocketFactory(sslSocketFactory, trustManager);
                builder.hostnameVerifier(hostnameVerifier);
                client = builder.build();
            } else if (insecureSsl) {
                OkHttpClient.Builder builder = client.newBuilder();
                builder.sslSocketFactory(sslSocketFactory, trustManager);
                builder.hostnameVerifier(hostnameVerifier);
                client = builder.build();
            }
        }
        int writeTimeout = task.getWriteTimeout();
        int readTimeout = task.getReadTimeout();
        int connectTimeout = task.connectTimeout;
        // The client is rebuilt only when a timeout differs. Example: a task with readTimeout 30
        // on an engine at 10 rebuilds the client with 30, and the next task using the default of
        // 10 rebuilds it back.
        if (writeTimeout != this.writeTimeout
                || readTimeout != this.readTimeout || connectTimeout != this.connectTimeout) {
            OkHttpClient.Builder builder = client.newBuilder();
            this.writeTimeout = writeTimeout;
            builder.writeTimeout((long) writeTimeout, TimeUnit.SECONDS);
            this.readTimeout = readTimeout;
            builder.readTimeout((long) readTimeout, TimeUnit.SECONDS);
            this.connectTimeout = connectTimeout;
            builder.connectTimeout((long) connectTimeout, TimeUnit.SECONDS);
            client = builder.build();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(HttpUrl.get(url.toString()));
        // Each task header is set with header(), which replaces any earlier value for the same
        // name.
        Set<Map.Entry<String, String>> headers = task.headers.entrySet();
        for (Map.Entry<String, String> entry : headers) {
            String filed = entry.getKey();
            String value = entry.getValue();
            requestBuilder.header(filed, value);
        }
        // Non-POST tasks get no body, so OkHttp sends them as GET.
        if (task.method == RequestMethod.METHOD_POST) {
            final HashMap<String, Object> params = task.params;
            // Non-empty params produce a multipart form. File parts are added only when readable
            // and are skipped silently otherwise; every other value is sent as its toString text.
            if (params != null && params.size() > 0) {
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                Set<String> fields = params.keySet();
                for (String key : fields) {
                    Object valueObj = params.get(key);
                    if (valueObj instanceof HttpTaskFilePart) {
                        HttpTaskFilePart part = (HttpTaskFilePart) valueObj;
                        if (part.isReadable()) {
                            multipartBuilder.addPart(MultipartBody.Part.createFormData(key, part.partName, new HttpTaskFileBody(part)));
                        }
                    } else {
                        multipartBuilder.addPart(MultipartBody.Part.createFormData(key, valueObj.toString()));
                    }
                }
                // This Content-Type replaces any Content-Type copied from the task headers above.
                requestBuilder.header("Content-Type", "multipart/form-data");
                requestBuilder.method("POST", multipartBuilder.build());
            } else {
                // Without params, the raw task.body is posted, typed by the task's Content-Type
                // header. If that header is missing or empty, the body is sent as UTF-8 JSON.
                String contentType = task.headers.get("Content-Type");
                if (TextUtils.isEmpty(contentType)) {
                    contentType = "application/json; charset=utf-8";
                }
                requestBuilder.method("POST", RequestBody.create(MediaType.parse(contentType), task.body));
            }
        }
        return requestBuilder.build();
    }

    /**
     * Null and already-cancelled tasks are dropped without any callback. A task passes through
     * only once: a RUNNING or FINISHED state throws IllegalStateException, and the state becomes
     * RUNNING before a pool picks the task up.
     */
    public void submit(HttpTask mTask) {
        if (null == mTask) {
            return;
        }
        if (mTask.cancelled) {
            return;
        }
        HttpTask.TaskState task_state = mTask.state;
        if (task_state != HttpTask.TaskState.PENDING) {
            switch (task_state) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }
        mTask.state = HttpTask.TaskState.RUNNING;
        Runnable taskRunner = new TaskRunner(this, mTask);
        if (mTask.priority == 1) {
            if (OkHttpEngine.debugEnabled)
                Log.d("HTTP_OkHttp3Engine", "execute task in mHighPriorityThreadPool, task=" + mTask.getClass());


            highPriorityExecutor.execute(taskRunner);
        } else {
            if (OkHttpEngine.debugEnabled)
                Log.d("HTTP_OkHttp3Engine", "execute task in mDefaultThreadPool, task=" + mTask.getClass());
            defaultExecutor.execute(taskRunner);
        }

    }

    // Returns 1 on success, 2 on failure and 3 when cancelled.
    public int runTask(HttpTask task) {
        // Stages run in this order: listener onResume, task.execute, onTaskStart, request build,
        // call, then handleResponse, with a cancellation check between each. An HttpException
        // thrown by handleResponse lands in the same catch blocks as errors from earlier stages.
        Request request;
        Response response = null;

        try {
            if (stateListener != null) {
                stateListener.onResume();
            }
            checkNotCancelled(task, "TaskStarted");

            task.execute();
            if (stateListener != null) {
                stateListener.onTaskStart(task);
            }
            checkNotCancelled(task, "TaskSetup");

            Call call;
            // Building the request and creating the call share one lock because buildRequest may
            // replace client. The blocking call.execute runs outside the lock, so tasks do not
            // wait on each other's network I/O.
            synchronized (this) {
                request = this.buildRequest(task);
                checkNotCancelled(task, "ConnectionSetup");
                if (debugEnabled)
                    Log.d("HTTP_OkHttp3Engine", "request:" + request.toString());

                call = client.newCall(request);
            }
            response = call.execute();
            checkNotCancelled(task, "Connected|Uploaded|Responded");
            if (debugEnabled)
                Log.d("HTTP_OkHttp3Engine", "response:" + response.toString());
            int responseCode = response.code();
            task.responseCode = responseCode;
            if (stateListener != null) {
                stateListener.onStop();
            }
            this.handleResponse(responseCode, response, task);
            return 1;
        } catch (HttpException httpException) {
            httpException.printStackTrace();
            // A cancellation reports onStart and returns 3, without calling onTaskError.
            if (httpException.errorType == HttpErrorType.ERROR_CANCEL) {
                if (stateListener != null) {
                    stateListener.onStart();
                }
                return 3;
            } else {
                if (debugEnabled) {
                    Log.w("HTTP_OkHttp3Engine", "executeHttpTask EngineException",
                            httpException);
                }
                if (stateListener != null) {
                    stateListener.onTaskError(task, httpException.errorType, httpException);
                }
                // ERROR_CONNECT is the only HttpException type that calls
                // FallbackManager.requestNearestAccess, and it does so only when the task has not
                // set noNetworkCheck.
                boolean netErr = httpException.errorType == HttpErrorType.ERROR_CONNECT;
                if(netErr){
                    if (!task.noNetworkCheck) {
                        FallbackManager.getInstance().requestNearestAccess();
                    }
                }
            }
            return 2;
        } catch (Throwable throwable) {
            if (debugEnabled) {
                Log.w("HTTP_OkHttp3Engine", "executeHttpTask Exception", throwable);

            }
            if (stateListener != null) {
                stateListener.onTaskError(task, HttpErrorType.ERROR_UNKNOWN, throwable);
            }
            boolean netErr = (throwable instanceof UnknownHostException) ||
                    (throwable instanceof SocketTimeoutException) ||
                    (throwable instanceof java.net.ConnectException);
            if (netErr) {

                if (!task.noNetworkCheck) {
                    FallbackManager.getInstance().requestNearestAccess();
                }
            }
            return 2;
        } finally {
            // Runs on every path, cancellation included. A received response is closed and a
            // disconnect reported; then the task is marked FINISHED and onTaskFinished fires.
            if (response != null) {
                response.close();
                if (stateListener != null) {
                    stateListener.onConnectionStateChanged(task, NetworkState.STATE_DISCONNECT);
                }
            }
            task.state = HttpTask.TaskState.FINISHED;
            if (stateListener != null) {
                stateListener.onTaskFinished(task);
            }
        }
    }

    /**
     * Streams the body in 16 KiB chunks to the listener's onTaskData. The same buffer is reused
     * for every chunk, so a listener must copy any bytes it keeps after the callback returns.
     */
    public final void readBody(HttpTask task, Response response) throws HttpException {
        InputStream input = null;
        try {
            input = response.body().byteStream();
            if (input != null) {
                // The count continues from the task's earlier total: with 1000 bytes already
                // recorded, a first chunk of 16384 sets bytesDownloaded to 17384.
                long totalBytes = task.bytesDownloaded;

                checkNotCancelled(task, "Pre-Download");
                int count;
                byte[] buffer = new byte[16384];

                // Decompression is applied here only when the response still reports a gzip
                // Content-Encoding.
                String contentEncoding = response.header("Content-Encoding");
                final boolean gzip = contentEncoding != null && contentEncoding.contains("gzip");
                if (gzip) {
                    input = new GZIPInputStream(input);
                }
                while ((count = input.read(buffer)) != -1) {
                    totalBytes += count;
                    task.bytesDownloaded = totalBytes;
                    // A check after every chunk makes a cancel take effect within one buffer read,
                    // raising ERROR_CANCEL rather than ERROR_DOWNLOAD.
                    checkNotCancelled(task, "Downloading");
                    if (stateListener != null)
                        stateListener.onTaskData(task, buffer, count);
                }
            }
        } catch (IOException e) {
            // Read failures, including a corrupt gzip stream, become ERROR_DOWNLOAD, and the
            // stream is closed quietly in either case.
            if (debugEnabled) {
                Log.w("HTTP_OkHttp3Engine", "download IOException", e);

            }
            throw new HttpException(HttpErrorType.ERROR_DOWNLOAD,
                    "dld_ioe:" + e.getMessage(), e);
        } finally {
            if (input != null) {
                CommonUtils.closeQuietly(input);
            }
        }
    }

    /**
     * An engine that has not been attached counts as cancelled for every task; pos names the stage
     * reached and appears in the exception message.
     */
    public final void checkNotCancelled(HttpTask task, String pos) throws HttpException {
        if (!attached) {
            throw new HttpException(HttpErrorType.ERROR_CANCEL,
                    "cancel execute after: " + pos);
        }
        if (task.cancelled) {
            throw new HttpException(HttpErrorType.ERROR_CANCEL,
                    "cancel execute after: " + pos);
        }
    }

    public final void handleResponse(int responseCode, Response response, HttpTask task)
            throws HttpException {
        // 200 and 206 are the only success codes. For every other code the body bytes still reach
        // the listener before the exception is thrown.
        switch (responseCode) {
            case 200:
            case 206:
                if (stateListener != null) {
                    stateListener.onPause();
                }
                this.readBody(task, response);
                if (stateListener != null) {
                    stateListener.onTaskCompleted(task);
                }
                break;

            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 401:
            case 404:
                readBody(task, response);

                throw new HttpException(HttpErrorType.ERROR_SERVER, "svr err:" + responseCode);

            // Any unlisted code, such as 204 or 403, lands here and fails as
            // ERROR_UNKNOWN_RESPONSE.
            default:
                readBody(task, response);
                throw new HttpException(HttpErrorType.ERROR_UNKNOWN_RESPONSE,
                        "unknown code:" + responseCode);
        }
    }

    /**
     * Pool job that calls runTask for one task and discards its status code.
     */
    public static class TaskRunner implements Runnable {
        public final OkHttpEngine engine;
        public final HttpTask task;

        public TaskRunner(OkHttpEngine httpEngine, HttpTask httpTask) {
            this.engine = httpEngine;
            this.task = httpTask;
        }

        @Override
        public void run() {
            if (engine != null && task != null) {
                engine.runTask(task);
            }
        }
    }
}
