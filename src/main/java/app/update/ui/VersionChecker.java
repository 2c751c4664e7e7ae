/*
 * Posts version-check parameters as a JSON body to a given URL through OkHttp and hands the
 * outcome to the AppUpdater passed as marker. checkVersion returns right after enqueueing. The
 * callback later either passes the raw JSON to handleVersionJson or reports an
 * UpdateRuntimeException to the updater's errorListener and logs the failure.
 */
package app.update.ui;

import app.util.DateUtils;

import android.text.TextUtils;

import app.update.error.UpdateRuntimeException;
import app.update.model.UpdateErrorCode;
import app.device.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入：url地址、参数
 * 输出：json字符串
 */
public class VersionChecker implements UpdateChecker{
    public OkHttpClient client;
    public VersionChecker(OkHttpClient client){
        this.client = client;
    }
    /**
     * params is sent as the request body, and marker must be an AppUpdater, because both callbacks
     * cast it.
     */
    public void checkVersion(final UpdateMarker marker, String url, byte[] params) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        DateUtils.addHeaders(requestBuilder);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppUpdater appUpdater = (AppUpdater) marker;
                UpdateRuntimeException exception = new UpdateRuntimeException(UpdateErrorCode.NETWORK_CONNECTION_EXCEPTION);
                appUpdater.errorListener.onError(exception);

                //上报升级结果
                app.sdk.config.AppUpdater.getInstance().getClient().error("检查升级失败");
                app.sdk.config.AppUpdater.getInstance().getClient().error("检测升级异常：IOException," + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The do-while(false) lets each rejected case break to the shared server-error
                // path below the loop, while the accepted case returns early. Cases rejected are a
                // non-2xx status, an empty body, a success flag of false, and JSON that fails to
                // parse or lacks a boolean success key, since getBoolean throws JSONException
                // then.
                do {
                    if (response.isSuccessful()) {
                        final String versionJson;
                        try {
                            versionJson = response.body().string();
                        } catch (IOException e) {
                            // A failure while reading the body is handled like a connection
                            // failure, so it is reported as a network error and not as a server
                            // error.
                            onFailure(call, e);
                            return;
                        }
                        Logger.debug("Tag.AppUpdater", "version check response=" + versionJson);
                        app.sdk.config.AppUpdater.getInstance().getClient().info("APP升级请求响应：" + versionJson);
                        if (TextUtils.isEmpty(versionJson)) break;
                        try {
                            JSONObject jsonObject = new JSONObject(versionJson);
                            if (jsonObject.getBoolean("success")) {
                                AppUpdater appUpdater = (AppUpdater) marker;
                                appUpdater.handleVersionJson(versionJson);
                                // Returning here skips the error report; string() has already read
                                // the whole body and closed it.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                } while (false);
                response.close();
                Logger.warn("Tag.AppUpdater", "version check failed");
                AppUpdater appUpdater = (AppUpdater) marker;
                UpdateRuntimeException exception = new UpdateRuntimeException(UpdateErrorCode.SERVER_RESPONSE_ERROR);
                appUpdater.errorListener.onError(exception);
                //上报升级结果
                app.sdk.config.AppUpdater.getInstance().getClient().error("检查升级失败");
            }
        };
        call.enqueue(callback);
    }
}
