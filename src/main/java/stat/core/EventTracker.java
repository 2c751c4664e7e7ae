/*
 * Builds event records and hands them to the storage executor. track turns an event id and
 * optional property map into a JSON string with time, duration, id and properties, wraps it in an
 * Event and queues an EventStoreTask, so callers never touch the database directly. beginSession
 * and updateSession gather device and app details as properties, track them, and then store a
 * timer under the key "session". track consumes only the timer whose key equals the event id it is
 * given.
 */
package stat.core;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.ArrayMap;
import android.view.WindowManager;

import app.device.AppUtils;
import app.device.DeviceUtils;
import app.device.Logger;
import app.update.download.UpdateStorage;
import appupdater.event.Event;

import common.network.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    public StatCore core;
    public UpdateStorage prefs;
    /**
     * Start times keyed by event id; a timer is consumed by the first track call with the same id.
     */
    public Map<String, EventTimer> pendingTimers;

    public EventTracker(StatCore core) {
        this.core = core;
        prefs = new UpdateStorage(core.context);
        pendingTimers = new ArrayMap<>();
    }

    public void beginSession() {
        Map<String, Object> props = new HashMap<>();
        props.put("osVersion", DeviceUtils.getOsRelease()); // Android版本
        props.put("manufacture", DeviceUtils.getManufacturer());
        props.put("model", DeviceUtils.getModel()); // 手机信息
        props.put("versionCode", "" + AppUtils.getVersionCode(core.context)); // 应用版本号
        props.put("versionName", AppUtils.getVersionName(core.context)); // 应用版本名称
        props.put("carrier", NetworkUtils.getCarrier(core.context)); // 运营商
        props.put("net", NetworkUtils.getNetworkType(core.context)); // 网络环境
        WindowManager wm = (WindowManager) core.context
                .getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        props.put("screenWidth", point.x); // 屏幕宽度
        wm = (WindowManager) core.context.getSystemService(Context.WINDOW_SERVICE);
        point = new Point();
        wm.getDefaultDisplay().getSize(point);
        props.put("screenHeight", point.y); // 屏幕高度
        props.put("channel", prefs.getChannel()); // 渠道
        // Coordinates are stored as strings; a missing key yields 0.0, and a non-numeric string
        // makes parseDouble throw.
        props.put("latitude", Double.parseDouble(prefs.prefs.getString("key_latitude", "0"))); // 纬度
        props.put("longitude", Double.parseDouble(prefs.prefs.getString("key_longitude", "0"))); // 经度
        String cpuAbi;
        // SUPPORTED_ABIS exists only from API 21; below that, or when it is empty, the single
        // legacy CPU_ABI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            if (supportedAbis.length > 0) {
                cpuAbi = supportedAbis[0];
            } else {
                cpuAbi = Build.CPU_ABI;
            }
        } else {
            cpuAbi = Build.CPU_ABI;
        }
        props.put("cpu", cpuAbi); // CPU
        track("begin_session", props);
        // Replaces any earlier timer stored under this key.
        addTimer("session", new EventTimer());
        Logger.debug("Tag.AppUpdater", "begin session");
    }

    public void updateSession() {
        Map<String, Object> props = new HashMap<>();
        props.put("versionCode", "" + AppUtils.getVersionCode(core.context));
        props.put("versionName", AppUtils.getVersionName(core.context));
        track("update_session", props);
        Logger.debug("Tag.AppUpdater", "update session");
        addTimer("session", new EventTimer());
    }

    public final synchronized EventTimer removeTimer(String eventId) {
        return pendingTimers.remove(eventId);
    }

    public void addTimer(String eventId, EventTimer timer) {
        synchronized (pendingTimers) {
            pendingTimers.put(eventId, timer);
        }
    }

    public void track(String id, Map<String, Object> props) {
        // Removing the timer means a second track with the same id reports a duration of 0.
        EventTimer timer = removeTimer(id);
        long duration = 0L;
        if (timer != null) {
            long delta = System.currentTimeMillis() - timer.startTime;
            // unit is always milliseconds here, so convert returns delta unchanged; e.g. start
            // 1000 and now 4000 give a duration of 3000.
            duration = timer.unit.convert(delta, TimeUnit.MILLISECONDS);
        }

        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", currentTimeMillis);
            jsonObject.put("duration", duration);
            jsonObject.put("event", id);
            // With null props the record has no "properties" key; map values are converted by
            // JSONObject's map constructor.
            if (props != null) {
                JSONObject propsJson = new JSONObject(props);
                jsonObject.put("properties", propsJson);
            }
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still serialized and stored.
            e.printStackTrace();
        }
        String json = jsonObject.toString();

        Event event = new Event(id, json, System.currentTimeMillis());
        EventStoreTask task = new EventStoreTask(core, event);
        // The single-thread executor stores events in the order track was called, off the caller's
        // thread.
        core.getExecutors().getExecutor().execute(task);
    }
}
