/*
 * Holds the application context, the app key and code, a shared executor and stored user info for
 * reporting. Its nested ReportTask posts one JSON string to the report-tag URL. It repeats the
 * attempt every 15 seconds until the server replies with HTTP success and a body whose "success"
 * field is true. Any other outcome, whether a non-2xx status, an empty body, a false or missing
 * flag, or an exception, is logged and followed by another attempt.
 */
package stat.upload;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.sdk.config.UrlConfig;
import app.device.Logger;
import app.update.download.UpdateStorage;
import app.updater.net.HttpClient;

import app.util.DateUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class ReportSender {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public Context context;
    public ExecutorService executor;
    public UpdateStorage userInfo;
    public String appKey;
    public String appCode;

    public ReportSender(Context context, String appKey, String appCode) {
        // Keeping the application context lets the sender outlive any Activity that created it.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.appCode = appCode;
        // The executor comes from the AppUpdater singleton, so report tasks share its threads with
        // its other users.
        executor = AppUpdater.getInstance().getExecutor();
        userInfo = new UpdateStorage(this.context);
    }

    public static class ReportTask implements Runnable {

        public Context context;
        public String content;

        /**
         * content is posted unchanged as the request body on every attempt.
         */
        public ReportTask(Context context, String content) {
            this.context = context;
            this.content = content;
        }

        @Override
        public void run() {
            boolean success = false;
            while (true) {
                Logger.debug("Tag.AppUpdater", "data report content=" + content);
                RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, content);
                Request.Builder builder = new Request.Builder();
                builder.url(UrlConfig.reportTagUrl);
                builder.method("POST", body);
                DateUtils.addHeaders(builder);
                Request request = builder.build();
                OkHttpClient okHttpClient = HttpClient.getInstance(context).okHttp;
                Call call = okHttpClient.newCall(request);
                // try-with-resources closes each response, including failed ones, so retries do
                // not leak connections.
                try (Response response = call.execute()) {
                    if (response.isSuccessful()) {
                        String responseBody = response.body().string();
                        Logger.debug("Tag.AppUpdater", "data report response=" + responseBody);
                        if (!TextUtils.isEmpty(responseBody)) {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // A missing "success" key throws, and the catch below turns that into
                            // another attempt.
                            success = jsonObject.getBoolean("success");
                            if (success) {
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 上报失败后每隔15秒重试，直到上报成功
                Logger.warn("Tag.AppUpdater", "data report failed");

                // The loop has no attempt limit, so this task holds its thread until the server
                // accepts the report. An interrupt ends the task and keeps the interrupt status.
                try {
                    Thread.sleep(1000 * 15);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
