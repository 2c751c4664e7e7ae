/*
 * Every 55 minutes, on the main thread, records an update_session event with the current app
 * version and stores a fresh "session" timer. The first tick is scheduled at construction and each
 * tick schedules the next, checking for a pending message first so ticks do not pile up.
 */
package stat.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SessionHeartbeat {

    public StatCore core;
    public Handler handler;
    public long interval = 55 * 60 * 1000L;

    public SessionHeartbeat(StatCore core) {
        this.core = core;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 110001) {
                    core.tracker.updateSession();
                    if (!handler.hasMessages(110001)) {
                        handler.sendEmptyMessageDelayed(110001, interval);
                    }
                }
            }
        };
        if (!handler.hasMessages(110001)) {
            handler.sendEmptyMessageDelayed(110001, interval);
        }
    }

}
