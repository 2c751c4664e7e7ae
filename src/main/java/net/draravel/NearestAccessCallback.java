/*
 * Turns the nearest-access HTTP reply into a call on the NearestAccessListener. A reply shaped
 * like {"success":true,"obj":{"http_host":"..."}} gives onSuccess with that host. A blank body, a
 * blank host, a reply with success false or any parse error gives onFailure.
 */
package net.draravel;

import android.util.Log;

import net.jalvovia.client.HttpListener;

import org.json.JSONObject;

/**
 * 功能说明：解析“最近接入点”接口的返回结果并回调
 */
public class NearestAccessCallback implements HttpListener {

    public final NearestAccessListener callback;

    public NearestAccessCallback(NearestAccessConfig config,NearestAccessListener listener) {
        callback = listener;
    }

    @Override
    public void onFailure(int taskId, int statusCode, String errorResponse) {
        if (NearestAccessConfig.DEBUG) {
            Log.e("NearestAccessHost", "getNearAccessHost failed, errorMsg:" + errorResponse + " , errorCode:" + statusCode);
        }
        // A null listener is tolerated; the reply is then only logged.
        if(callback != null){
            callback.onFailure(errorResponse, statusCode);
        }
    }

    @Override
    public boolean onSuccess(int taskId, String content) {
        if (NearestAccessConfig.DEBUG) {
            Log.e("NearestAccessHost", "getNearAccessHost success, taskId:" + taskId + " , result:" + content);
        }

        if (NearestAccessConfig.isBlank(content)) {
            if (callback != null) {
                callback.onFailure("empty response", 0);
            }
            return false;
        }

        try {

            JSONObject json = new JSONObject(content);
            // getBoolean throws when success is missing, and the catch below reports that as a
            // failure with code 0.
            if (json.getBoolean("success")) {
                JSONObject objJson = json.getJSONObject("obj");
                String nearAccessHost = objJson.getString("http_host");

                if (NearestAccessConfig.isBlank(nearAccessHost)) {
                    if (callback != null) {
                        callback.onFailure("empty http_host", 0);
                    }
                    return false;
                }

                /* 获取最近节点后回调出去处理 */
                if (callback != null) {
                    callback.onSuccess(nearAccessHost);
                }

            } else {
                // errorCode arrives as a string and is parsed. For example,
                // {"success":false,"errorMsg":"x","errorCode":"500"} gives onFailure("x", 500). A
                // non-numeric code throws and is reported with code 0.
                String errorMsg = json.getString("errorMsg");
                String errorCode = json.getString("errorCode");
                if (callback != null) {
                    callback.onFailure(errorMsg, Integer.parseInt(errorCode));
                }
            }
        } catch (Exception e) {
            Log.e("NearestAccessHost", "turn jsonObject failed: " + e.getMessage());
            if (callback != null) {
                callback.onFailure(e.getMessage(), 0);
            }
        }
        return false;
    }
}
