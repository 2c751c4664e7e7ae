/*
 * Turns activity start and stop callbacks into session events by counting started activities to
 * tell when the app enters or leaves the foreground. Leaving posts a delayed message to the
 * main-thread SessionEndHandler, which records end_session and asks StatCore to flush. Coming back
 * within 30 seconds cancels that message so the session goes on; otherwise a new begin_session is
 * recorded.
 */
package stat.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.device.Logger;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public StatCore core;
    public Handler handler;

    /**
     * Number of activities started but not yet stopped; 0 to 1 means entering the foreground, 1 to
     * 0 means leaving it.
     */
    public int activityCount;
    /**
     * Time of the last drop to zero activities; its start value of 0 makes the first start always
     * open a new session.
     */
    public long stopTime = 0L;

    public ActivityTracker(StatCore core) {
        this.core = core;
        this.handler = new SessionEndHandler(core);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        if (activityCount == 1) {
            // Example: stopped at 0 s and restarted at 20 s, the end message is still pending and
            // is removed; restarted at 40 s, end_session already ran at 30 s and a new session
            // begins.
            if (System.currentTimeMillis() - stopTime >= 30 * 1000) {
                // 新会话
                core.tracker.beginSession();
            } else {
                handler.removeMessages(110002);
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            stopTime = System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(110002, 30 * 1000);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * 会话结束处理器
     */
    public static class SessionEndHandler extends Handler {
        public StatCore core;

        public SessionEndHandler(StatCore core) {
            super(Looper.getMainLooper());
            this.core = core;
        }

        @Override
        public void dispatchMessage(Message message) {
            // Only the code posted by onActivityStopped is acted on; any other message is ignored.
            if (message.what == 110002) {
                // 会话结束
                core.tracker.track("end_session", null);
                Logger.debug("Tag.AppUpdater", "end session");
                core.flush();
            }
        }
    }

}
