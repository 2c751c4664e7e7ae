/*
 * Android HTTP request task that adapts RequestParams to the engine's HttpTask and reports results
 * to an HttpListener, optionally through a file cache keyed by the MD5 of the URL. The constructor
 * installs innerCallback as the engine listener, and execute copies the method, headers, form
 * fields, URL and POST body from the params. The engine then drives innerCallback: onTaskData
 * collects bytes in responseBuffer, onTaskFinish decodes them as UTF-8 and calls notifySuccess,
 * and onTaskFailure maps the error type to a code and calls notifyFailure. retryLimit holds the
 * error code, and onTaskFinish treats any value other than -1 as an earlier error. Callbacks are
 * posted to the main thread through MAIN_HANDLER.
 */
package net.jalvovia.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.http.engine.HttpEngine;
import app.http.engine.HttpErrorType;
import app.http.engine.RequestMethod;
import app.http.util.EngineSync;
import app.util.CommonUtils;
import app.util.FileIo;
import net.draravel.FallbackManager;

public final class HttpTask extends app.http.engine.HttpTask {
    public ByteArrayOutputStream responseBuffer;
    public Handler callbackHandler;
    public TaskCallback innerCallback = new TaskCallback() {
        @Override
        public void onTaskStart(app.http.engine.HttpTask httpTask) {
            // With cacheFirst or cacheOnly, a cached copy is delivered before the network result.
            // cacheOnly then cancels the task; because loadFromCache passes isCacheOnly as true,
            // the already posted cache delivery still gets past the cancel check in
            // notifyCacheSuccess.
            if (cacheFirst || cacheOnly) {
                String requestKey = CommonUtils.md5(url);
                loadFromCache(requestKey, cacheOnly);
            }
            if (cacheOnly) {
                cancel();
            }
        }

        @Override
        public void onTaskFinish(app.http.engine.HttpTask httpTask) {
            try {
                // onTaskData sets 6 here when a buffer write fails, so a finished task is reported
                // as a failure instead of a success. The code travels in the thrown HttpException,
                // so resolveErrorCode in the catch restores the same value.
                int code = getErrorCode(HttpTask.this);
                if (code != -1) {
                    throw new HttpException(retryLimit, "error before convert");
                }
                // If onTaskData never ran, the result is an empty string rather than null.
                String result = "";
                try {
                    if (responseBuffer != null) {
                        result = new String(responseBuffer.toByteArray(), "UTF-8");
                    }
                } catch (Exception e) {
                    // A failure to decode the body maps to error code 2.
                    throw new HttpException(2, e.getMessage(), e);
                }
                if (debug) {
                    Log.d("HTTP_AbstractHttpTask", "onTaskSuccess result:" + result);
                }

                notifySuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                // HttpException codes survive here, such as 7 from an inline notifySuccess; any
                // other exception becomes 8.
                retryLimit = resolveErrorCode(HttpTask.this, e);
                clearCache();
                notifyFailure(retryLimit, "");
            } finally {
                // Closes and nulls the buffer whether the success path finished or failed.
                closeResponseBuffer();
            }
        }

        @Override
        public void onTaskFailure(app.http.engine.HttpTask httpTask, HttpErrorType error, String erroeMsg) {
            // Error types map to codes as follows: malformed URL 1, unknown 0, any other type 3. A
            // server error or unknown response uses the HTTP status and sends the body as the
            // message; for example, a 500 with body "oops" reports code 500 and message "oops".
            int errorCode = 0;
            String errorMessage = "";
            if (error == HttpErrorType.ERROR_MALFORMEDURL) {
                errorCode = 1;
                errorMessage = "url error-" + erroeMsg;
            } else if (error == HttpErrorType.ERROR_UNKNOWN) {
                errorCode = 0;
                errorMessage = "unknow error-" + erroeMsg;
            } else if (error == HttpErrorType.ERROR_SERVER || error == HttpErrorType.ERROR_UNKNOWN_RESPONSE) {
                errorCode = httpTask.responseCode;
                try {
                    if (responseBuffer != null && responseBuffer.size() > 0) {
                        errorMessage = new String(responseBuffer.toByteArray(), "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                errorCode = 3;
                errorMessage = "network error-" + erroeMsg;
            }

            // Storing the code in retryLimit is what notifyFailure below reports.
            errorCode = setErrorCode(HttpTask.this, errorCode);
            if (debug) {
                Log.d("HTTP_AbstractHttpTask", "onTaskFailure mErrorCode:" + retryLimit);
            }
            // With readCache, a cached copy goes to a CacheListener before the failure;
            // isCacheOnly is false, so that copy is dropped if the task is cancelled.
            if (readCache) {
                String requestKey = CommonUtils.md5(url);
                loadFromCache(requestKey, false);
            }
            notifyFailure(retryLimit, errorMessage);
        }

        @Override
        public void onTaskData(app.http.engine.HttpTask httpTask, byte[] data, int length) {
            try {
                // Created on the first chunk with an 8192-byte starting capacity, and it grows as
                // more chunks arrive.
                if (responseBuffer == null) {
                    responseBuffer = new ByteArrayOutputStream(8192);
                }
                responseBuffer.write(data, 0, length);
            } catch (Exception e) {
                e.printStackTrace();
                // Code 6 makes onTaskFinish report this task as a failure.
                setWriteErrorCode(HttpTask.this, 6);
            }
        }
    };
    public HttpListener listener2;
    public RequestParams params2;
    public boolean saveCache;
    public boolean readCache;
    public boolean cacheFirst;
    public boolean cacheOnly;
    public String customCacheKey;
    /**
     * One handler shared by every task, so listener callbacks run on the main thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public HttpTask(RequestParams requestParams) {
        super(requestParams.context);
        // Field initializers run before this body, so innerCallback is already set and the check
        // passes.
        if (innerCallback != null) {
            this.listener = innerCallback;
        }
        callbackHandler = MAIN_HANDLER;
        params2 = requestParams;

        // attempts holds the caller's taskType, which every listener callback passes back as
        // requestCode.
        attempts = params2.taskType;
        listener2 = params2.listener;
        saveCache = params2.saveCache;
        readCache = params2.readCache;
        cacheFirst = params2.cacheFirst;
        cacheOnly = params2.cacheOnly;
        customCacheKey = params2.cacheKey;

        // A zero timeout in the params keeps the value the base task already has; any non-zero
        // value overrides it.
        if (params2.connectTimeout != 0) {
            this.connectTimeout = params2.connectTimeout;
        }
        if (params2.readTimeout != 0) {
            this.readTimeout = params2.readTimeout;
        }
        if (params2.writeTimeout != 0) {
            this.writeTimeout = params2.writeTimeout;
        }
        this.noNetworkCheck = params2.retryOnFail;
        this.addHeader("Accept-Encoding", "gzip");
    }

    @Override
    public void execute() {

        if (null == this.params2)
            return;
        // Headers with a null key or value are skipped, and form fields are skipped when the key
        // is empty or the value is null.
        this.method = params2.method;
        Map<String, String> headers = params2.headers;
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null)
                    this.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Map<String, Object> formParams = params2.formParams;
        if (formParams != null && formParams.size() > 0) {
            for (Map.Entry<String, Object> entry : formParams.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // params is created only once at least one form entry survives the filter.
                    if (this.params == null) {
                        this.params = new HashMap<>();
                    }
                    if (debug) {
                        Log.d("HTTP_AbstractHttpTask", "addFormParam filed:" + key + " value:" + value);
                    }
                    this.params.put(key, value);
                }
            }
        }

        this.url = params2.url;
        if (debug) {
            Log.d("HTTP_AbstractHttpTask", url);
        }
        // A body is attached only for POST; for any other method params2.body is not used.
        if (this.method == RequestMethod.METHOD_POST && params2.body != null) {
            this.body = params2.body;
        }
    }

    /**
     * Deletes the cached response of this url after a callback failed.
     */
    public final void invalidateCache() {
        if (HttpEngine.debug)
            Log.i("HTTP_AbstractHttpTask", "cache invalid, clear cache");
        try {
            // The file is deleted only when saveCache or cacheFirst is set, and any exception is
            // swallowed so the caller's rethrow still happens.
            if ((saveCache || cacheFirst)) {
                context.deleteFile(CommonUtils.md5(url));
            }
        } catch (Exception ignored) {
        }
        EngineSync.sync();
    }

    public void clearCache() {
        EngineSync.sync();
    }

    public void closeResponseBuffer() {
        try {
            if (responseBuffer != null) {
                responseBuffer.close();
                responseBuffer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both setters store the code in retryLimit and return it unchanged.
     */
    public static int setErrorCode(HttpTask task, int statusCode) {
        task.retryLimit = statusCode;
        return statusCode;
    }

    public static int setWriteErrorCode(HttpTask task, int statusCode) {
        task.retryLimit = statusCode;
        return statusCode;
    }

    public static int resolveErrorCode(HttpTask task, Exception e) {
        return task.toErrorCode(e);
    }

    public static int getErrorCode(HttpTask task) {
        return task.retryLimit;
    }

    public final void notifySuccess(final String result) throws HttpException {
        if (debug) {
            Log.d("HTTP_AbstractHttpTask", HttpTask.class.getSimpleName() + " success");
        }
        // Hosts are reset for every successful response, before the listener and cancel checks.
        FallbackManager.getInstance().resetHosts();
        if (listener2 == null || cancelled) {
            if (debug) {
                Log.d("HTTP_AbstractHttpTask", HttpTask.class.getSimpleName()
                        + " mListener is null || isCancel()");
            }
            return;
        }
        if (callbackHandler != null) {
            callbackHandler.post(new Runnable() {
                public void run() {
                    // Checked again on the main thread because the task may be cancelled or its
                    // listener cleared after the runnable was posted.
                    if (listener2 == null || cancelled)
                        return;
                    try {
                        // The response is written to the cache file only when saveCache is set and
                        // the listener returns true.
                        if (listener2.onSuccess(HttpTask.this.attempts, result)) {
                            if (saveCache) {
                                String requestKey = CommonUtils.md5(url);
                                FileIo.writeInternalFile(context, requestKey, result);
                            }
                        }
                    } catch (Exception e) {
                        // A listener exception deletes the cached copy and is then rethrown on the
                        // main thread as IllegalStateException, so it never reaches notifyFailure.
                        invalidateCache();
                        throw new IllegalStateException("onSuccess run exception",
                                e);
                    }
                }
            });
        } else {
            if (listener2 == null || cancelled)
                return;
            try {
                if (listener2.onSuccess(attempts, result)) {
                    if (saveCache) {
                        String requestKey = CommonUtils.md5(url);
                        FileIo.writeInternalFile(context, requestKey, result);
                    }
                }
            } catch (Exception e) {
                invalidateCache();
                // On the inline path the error becomes HttpException code 7, and onTaskFinish's
                // catch turns that into a failure callback.
                throw new HttpException(7,
                        e.getMessage(), e);
            }
        }
    }

    public void loadFromCache(String cacheKey, boolean isCacheOnly) {
        String result = null;
        // The internal file named by cacheKey takes precedence; only when that file is absent does
        // the asset named by customCacheKey get read. A null or empty result delivers nothing.
        if (CommonUtils.fileExists(context, cacheKey)) {
            result = FileIo.readInternalFile(context, cacheKey);
        } else if (!TextUtils.isEmpty(customCacheKey)) {
            result = FileIo.readAssetText(context, this.customCacheKey);
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (debug)
            Log.d("HTTP_AbstractHttpTask", HttpTask.class.getSimpleName() + " readCache:"
                    + result);
        try {
            notifyCacheSuccess(isCacheOnly, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * disCancelled lets a cacheOnly delivery through after the task cancels itself, while any
     * other cached delivery stops on cancel. Listeners that are not CacheListener never receive
     * cached data.
     */
    public final void notifyCacheSuccess(final boolean disCancelled, final String result) throws HttpException {
        if (debug)
            Log.d("HTTP_AbstractHttpTask", HttpTask.class.getSimpleName() + " successCache");
        if (listener2 == null || !(listener2 instanceof CacheListener)
                || (cancelled && !disCancelled)) {
            return;
        }
        if (callbackHandler != null) {
            callbackHandler.post(new Runnable() {
                public void run() {
                    if (listener2 == null || !(listener2 instanceof CacheListener)
                            || (cancelled && !disCancelled))
                        return;
                    try {
                        ((CacheListener) listener2).onCacheSuccess(
                                HttpTask.this.attempts, result);
                    } catch (Exception e) {
                        invalidateCache();
                        throw new IllegalStateException(
                                "onCacheSuccess run exception", e);
                    }
                }
            });
        } else {
            if (listener2 == null || !(listener2 instanceof CacheListener)
                    || (cancelled && !disCancelled))
                return;
            try {
                ((CacheListener) listener2).onCacheSuccess(attempts, result);
            } catch (Exception e) {
                invalidateCache();
                throw new HttpException(7,
                        e.getMessage(), e);
            }
        }
    }

    public final void notifyFailure(final int errorCode, final String message) {
        if (debug)
            Log.d("HTTP_AbstractHttpTask", HttpTask.class.getSimpleName() + " failed: httpCode=" + responseCode + " errorCode=" + retryLimit);
        // Cancelled tasks get no failure callback, and the runnable repeats the check to catch a
        // cancel that happens after posting.
        if (listener2 == null || cancelled) {
            return;
        }
        if (callbackHandler != null) {
            callbackHandler.post(new Runnable() {
                public void run() {
                    if (listener2 == null || cancelled)
                        return;
                    listener2.onFailure(HttpTask.this.attempts, errorCode,
                            message);
                }
            });
        } else {
            if (listener2 == null || cancelled)
                return;
            listener2.onFailure(attempts, errorCode, message);
        }
    }

    public final int toErrorCode(Exception e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).errorCode;
        } else {
            return 8;
        }
    }

    /**
     * Input for one request: a zero timeout keeps the default. headers and formParams start as
     * immutable empty maps, so callers must assign new maps rather than put into them.
     */
    public static class RequestParams {
        public Context context;
        public HttpListener listener;
        public int taskType;
        public String url;
        public RequestMethod method;
        public byte[] body;
        public boolean saveCache;
        public boolean readCache;
        public boolean cacheOnly;
        public boolean cacheFirst;
        public String cacheKey;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public boolean retryOnFail;
        public Map<String, String> headers = Collections.emptyMap();
        public Map<String, Object> formParams = Collections.emptyMap();
    }
}
