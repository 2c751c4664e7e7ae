/*
 * Posts one JSON payload to the report URL with OkHttp and blocks until the server answers, which
 * is why it is called from the upload scheduler's background thread. It returns true only when the
 * response is HTTP success and its body is JSON with "success" set to true. Empty input, a non-2xx
 * status, an empty body, a missing or false flag, or any I/O or parse exception all give false,
 * and UploadTask then leaves the batch stored.
 */
package stat.core;

import android.text.TextUtils;

import app.sdk.config.UrlConfig;
import app.device.Logger;

import app.util.DateUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUploader implements Uploader<String> {

    public OkHttpClient client;

    public HttpUploader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Takes Object and casts to String, so a non-String argument throws ClassCastException before
     * any request is built.
     */
    public boolean upload(Object o) {
        String content = (String) o;
        boolean success = false;
        if (TextUtils.isEmpty(content)) {
            return success;
        }

        Logger.debug("Tag.AppUpdater", "【数据上报】 data=" + content);
        // 构建请求
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Request.Builder builder = new Request.Builder();
        builder.url(UrlConfig.reportUrl);
        builder.method("POST", requestBody);
        // Headers are added before build because the built Request cannot be changed.
        DateUtils.addHeaders(builder);
        Request request = builder.build();
        Call call = this.client.newCall(request);

        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                // {"success": true}
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    JSONObject jsonObject = new JSONObject(body);
                    // getBoolean throws when the key is missing or not boolean, and the catch
                    // below turns that into false; a body of {"success": false} also gives false.
                    success = jsonObject.getBoolean("success");
                    if (success) {
                        Logger.debug("Tag.AppUpdater", "【数据上报】 数据上报成功");
                    }
                } else {
                    Logger.error("Tag.AppUpdater", "【数据上报】 数据上报失败, 响应数据为空");
                    return false;
                }
            } else {
                Logger.error("Tag.AppUpdater", "【数据上报】 数据上报失败, http status code=" + response.code());
                response.close();
                return false;
            }
        } catch (Exception e) {
            Logger.debug("Tag.AppUpdater", "【数据上报】 数据上报失败, data" + content, e);
        }

        if (!success) {
            Logger.error("Tag.AppUpdater", "【数据上报】 数据上报失败");
            return false;
        }
        return true;
    }
}
