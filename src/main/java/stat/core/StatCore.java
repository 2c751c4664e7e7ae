/*
 * Wires the stat pipeline together: addEvent passes events through EventTracker to a single-thread
 * executor that stores them, UploadScheduler periodically sends stored batches through
 * HttpUploader, SessionHeartbeat and ActivityTracker emit session events, and flush requests an
 * immediate upload. Construction starts the scheduler thread and the heartbeat and registers
 * lifecycle callbacks, so each instance adds its own thread, timers and callbacks.
 */
package stat.core;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import app.updater.net.HttpClient;

import okhttp3.OkHttpClient;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatCore {

    public Context context;
    public StatComponents components;

    public EventTracker tracker;
    public ExecutorProvider executors;

    public ActivityTracker lifecycle;
    public Uploader<String> uploader;
    public SessionHeartbeat heartbeat;

    public UploadScheduler scheduler;

    public StatCore(Context context) {
        new SparseArray<>(2);
        // The application context is kept so long-lived components hold no Activity; it is also
        // cast to Application below.
        this.context = context.getApplicationContext();
        this.tracker = new EventTracker(this);
        this.executors = new ExecutorProvider();
        this.components = new StatComponents(this.context);
        // 超时时间配置
        OkHttpClient client = HttpClient.getInstance(this.context).okHttp;
        // newBuilder keeps the base client's pool and settings and changes only the timeouts for
        // reporting: 30 s connect, 30 s read, 60 s write.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        client = builder.build();

        this.uploader = new HttpUploader(client);

        // components and uploader are set before this, since the scheduler's thread uses them in
        // its first run 10 s later.
        this.scheduler = new UploadScheduler(this);
        this.heartbeat = new SessionHeartbeat(this);

        // Throws ClassCastException if the application context is not an Application.
        Application application = (Application) this.context;
        lifecycle = new ActivityTracker(this);
        application.registerActivityLifecycleCallbacks(lifecycle);
    }

    public StatCore flush() {
        // Replacing the pending tick with an immediate one makes the upload run now; after it
        // runs, the scheduler queues the next tick 90 s later.
        if (scheduler.handler.hasMessages(110003)) {
            scheduler.handler.removeMessages(110003);
        }
        scheduler.handler.sendEmptyMessage(110003);
        return this;
    }

    public int getMaxCount() {
        return 2000;
    }

    public int getBatchSize() {
        return 50;
    }

    public StatCore addEvent(String eventCode, Map<String, Object> props) {
        // Null or empty maps skip the check and are tracked as they are.
        if (props != null && props.size() != 0) {
            Set<Map.Entry<String, Object>> entries = props.entrySet();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                Object value = entry.getValue();
                // Only these types pass; a null value, a Byte, a List or a Map fails and throws.
                // Example: {"count": 3} is accepted, while {"tags": new ArrayList<>()} throws
                // before anything is tracked.
                boolean isValid = value instanceof Boolean || value instanceof Short || value instanceof Character ||
                        value instanceof Integer || value instanceof Long || value instanceof Float ||
                        value instanceof Double || value instanceof String ||
                        value instanceof JSONObject || value instanceof JSONArray;


                if (!isValid) {
                    throw new IllegalArgumentException("仅支持基本数据类型、String、JSONObject和JSONArray类型");
                }
            }
        }
        tracker.track(eventCode, props);
        return this;
    }

    public ExecutorProvider getExecutors() {
        return executors;
    }
}
