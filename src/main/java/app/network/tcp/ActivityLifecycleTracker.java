package app.network.tcp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台切换时通知推送服务(setEnabled: true 前台, false 后台)
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final TcpManager manager;
    public int startedCount;

    public ActivityLifecycleTracker(TcpManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && manager.client != null) {
            manager.client.setEnabled(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0 && manager.client != null) {
            manager.client.setEnabled(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
