/*
 * Sends stored events to the server in batches. run returns early without a network; otherwise
 * uploadPending reads the oldest 50 events, wraps them in one JSON payload with app and device
 * identifiers, and posts it through HttpUploader. A batch is deleted only after the server
 * confirms it or when it cannot be turned into JSON; after a failed upload the batch is read again
 * following a 10 s pause, for up to 5 attempts. Each call sends at most one batch, so a larger
 * backlog drains over successive scheduler ticks.
 */
package stat.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.sdk.config.AppUpdater;
import app.device.DeviceIdUtils;
import app.device.Logger;
import appupdater.event.Event;

import app.common.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTask implements Runnable {

    public StatCore core;

    public UploadTask(StatCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        Logger.debug("Tag.AppUpdater", "upload task run, thread name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId());
        // 检查网络是否可用
        boolean networkAvailable = CommonUtils.isNetworkAvailable(core.context);
        if (!networkAvailable) {
            Logger.warn("Tag.AppUpdater", "网络不可用");
            return;
        }
        // 网络可用，准备上报
        uploadPending();
    }

    public final void uploadPending() {
        // The class-level lock keeps two callers from reading and deleting the same batch at once.
        synchronized (UploadTask.class) {
            StatComponents components = core.components;
            Uploader<String> uploader = core.uploader;
            int batchSize = core.getBatchSize();
            int retry = 5;
            int index = 0;
            // Post-increment runs the body for index 0 through 4, so five attempts in all.
            while (index++ < retry) {
                // 每次1个批量
                List<Event> list = components.storage.queryOldest(batchSize);
                if (list.size() == 0) {
                    Logger.debug("Tag.AppUpdater", "没有数据要上传");
                    return;
                }
                String payload = null;
                try {
                    payload = buildPayload(list);
                } catch (JSONException e) {
                    if (Logger.enabled) {
                        Log.d("Tag.AppUpdater", "上传数据格式错误", e);
                    }
                    // 执行删除
                    components.storage.delete(list);
                    return;
                }
                // The cast is needed because Uploader declares no methods.
                boolean upload = ((HttpUploader) uploader).upload(payload);
                if (upload) {
                    // success
                    components.storage.delete(list);

                    AppUpdater appUpdater = AppUpdater.getInstance();
                    boolean debug = appUpdater.config.debug;
                    if (debug) {
                        // Only in debug mode, the begin_session events just confirmed are added to
                        // a stored counter.
                        countBeginSessions(list);
                    }
                    long count = components.storage.countStatement.simpleQueryForLong();
                    Logger.debug("Tag.AppUpdater", "剩余数据条数：" + count);
                    return;
                }
                try {
                    // This pause also follows the fifth failure, so a fully failed run spends 50 s
                    // sleeping on the scheduler thread.
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts begin_session entries in the batch and adds them to the "begin_session_count" int in
     * the "demo" preferences; nothing is written when the count is zero.
     */
    public final void countBeginSessions(List<Event> events) {
        int beginSession = 0;
        for (Event event : events) {
            if ("begin_session".equals(event.eventType)) {
                beginSession++;
            }
        }
        if (beginSession > 0) {
            SharedPreferences sp = core.context.getSharedPreferences("demo", Context.MODE_PRIVATE);
            int saved = sp.getInt("begin_session_count", 0);
            sp.edit().putInt("begin_session_count", saved + beginSession).apply();
        }
    }

    /**
     * {
     * "appCode": "appcode",
     * "appKey": "appkey",
     * "deviceId": "设备id",
     * "os": 0,
     * "events": [{
     * "time": 0,
     * "duration": 0,
     * "event": "",
     * "properties": {...}
     * },
     * ...
     * ]
     * }
     *
     * @param list 待上传的事件
     * @throws JSONException
     */
    public final String buildPayload(List<Event> list) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONArray events = new JSONArray();
        for (Event event : list) {
            // 测试代码
            if (Logger.enabled) {
                if ("report_exception".equals(event.eventType) || "report_block".equals(event.eventType)) {
                    Logger.error("dev-test", "上报type=" + event.eventType + "; content=" + event.event);
                }
            }
            String json = event.event;
            // Events with empty JSON are skipped, so the payload can hold fewer entries than the
            // list; a malformed one throws JSONException, which uploadPending answers by deleting
            // the batch.
            if (!TextUtils.isEmpty(json)) {
                events.put(new JSONObject(json));
            }
        }
        payload.put("appCode", AppUpdater.getInstance().appCode);
        payload.put("appKey", AppUpdater.getInstance().appKey);
        payload.put("deviceId", DeviceIdUtils.getDeviceId(core.context));
        payload.put("os", 0); // 0：Android
        payload.put("events", events);
        return payload.toString();
    }
}
