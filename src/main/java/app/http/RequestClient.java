package app.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.common.CommonUtils;
import app.net.callback.DownloadCallback;
import app.net.callback.ResponseListener;
import app.net.callback.ResultCallback;

import com.google.gson.Gson;
import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.BaseResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求客户端: runs the API calls behind AppInitializer.request / download.
 * Each call is kept in RequestManager under its screen's tag until it ends, so
 * RequestManager.cancel(tag) stops it; a cancelled call reports nothing. Callbacks run on the
 * main thread.
 * Reply rules (the API server's side): a 2xx reply whose body is a BaseResponse succeeds only
 * when succ is "ok", otherwise msg is the error text; HTTP 401 means the token is missing or no
 * longer valid (TOKEN_INVALID); a call that fails while the device has no network is
 * NO_INTERNET; anything else is COMMON_ERROR.
 */
public class RequestClient {

    public static final String SUCC_OK = "ok";

    public static volatile RequestClient instance;

    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService downloadExecutor = Executors.newCachedThreadPool();
    public final List<ResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    public final Gson gson = new Gson();

    public void addResponseListener(ResponseListener listener) {
        if (listener != null && !responseListeners.contains(listener)) {
            responseListeners.add(listener);
        }
    }

    public <T> void request(final String tag, final Call<T> call, final ResultCallback<T> callback) {
        RequestManager.getInstance().addDisposable(tag, call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                RequestManager.getInstance().removeDisposable(tag, call);
                if (call.isCanceled()) return;
                int code = response.code();
                if (response.isSuccessful()) {
                    T body = response.body();
                    if (body == null) {
                        deliverError(callback, null, RequestErrorType.COMMON_ERROR, "返回数据为空", code);
                    } else if (body instanceof BaseResponse && !SUCC_OK.equals(((BaseResponse) body).succ)) {
                        String msg = ((BaseResponse) body).msg;
                        deliverError(callback, body, RequestErrorType.COMMON_ERROR,
                                TextUtils.isEmpty(msg) ? "请求失败" : msg, code);
                    } else {
                        deliverSuccess(callback, body);
                    }
                } else {
                    String msg = errorMessage(response.errorBody());
                    if (code == 401) {
                        deliverError(callback, null, RequestErrorType.TOKEN_INVALID,
                                msg != null ? msg : "登录已失效，请重新登录", code);
                    } else {
                        deliverError(callback, null, RequestErrorType.COMMON_ERROR,
                                msg != null ? msg : "服务器异常(" + code + ")", code);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                RequestManager.getInstance().removeDisposable(tag, call);
                if (call.isCanceled()) return;
                if (t instanceof IOException) {
                    if (!CommonUtils.isNetworkAvailable(AppInitializer.getContext())) {
                        deliverError(callback, null, RequestErrorType.NO_INTERNET, "网络不可用，请检查网络设置", -1);
                    } else {
                        deliverError(callback, null, RequestErrorType.COMMON_ERROR, "网络请求失败，请稍后重试", -1);
                    }
                } else {
                    deliverError(callback, null, RequestErrorType.COMMON_ERROR, "数据解析失败", -1);
                }
            }
        });
    }

    /**
     * Runs the call on a worker thread, writes the body to destFileDir/destFileName (replacing
     * an older file) and reports the file.
     */
    public void download(final String tag, final Call<ResponseBody> call, final String destFileDir,
                         final String destFileName, final DownloadCallback callBack) {
        RequestManager.getInstance().addDisposable(tag, call);
        callBack.onStart();
        downloadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String error;
                try {
                    Response<ResponseBody> response = call.execute();
                    if (response.isSuccessful() && response.body() != null) {
                        final File file = saveFile(response.body(), destFileDir, destFileName);
                        finishDownload(tag, call, callBack, file, null);
                        return;
                    }
                    String msg = errorMessage(response.errorBody());
                    error = msg != null ? msg : "下载失败(" + response.code() + ")";
                } catch (IOException e) {
                    error = CommonUtils.isNetworkAvailable(AppInitializer.getContext())
                            ? "下载失败，请稍后重试" : "网络不可用，请检查网络设置";
                }
                finishDownload(tag, call, callBack, null, error);
            }
        });
    }

    public final void finishDownload(String tag, Call<ResponseBody> call, final DownloadCallback callBack,
                                     final File file, final String error) {
        RequestManager.getInstance().removeDisposable(tag, call);
        if (call.isCanceled()) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callBack.onDownloaded(file);
                } else {
                    callBack.onFailed(error);
                }
                callBack.onFinish();
            }
        });
    }

    public static File saveFile(ResponseBody body, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            CommonUtils.closeQuietly(in);
            CommonUtils.closeQuietly(out);
            body.close();
        }
        return file;
    }

    /**
     * The msg of an error reply's JSON body, or null.
     */
    public final String errorMessage(ResponseBody errorBody) {
        if (errorBody == null) return null;
        try {
            BaseResponse resp = gson.fromJson(errorBody.string(), BaseResponse.class);
            return resp != null && !TextUtils.isEmpty(resp.msg) ? resp.msg : null;
        } catch (Exception e) {
            return null;
        } finally {
            errorBody.close();
        }
    }

    public final <T> void deliverSuccess(final ResultCallback<T> callback, final T body) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(body);
            }
        });
    }

    public final <T> void deliverError(final ResultCallback<T> callback, final Object body,
                                       final RequestErrorType type, final String msg, final int code) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                callback.onError((T) body, type, msg, code);
            }
        });
    }
}
