/*
 * Decorates a FinishCallback. onDone releases and clears AlarmReceiver's static wake lock, then
 * forwards onDone to the wrapped callback if one is set.
 */
package app.update.download;

import com.sf.appupdater.AlarmReceiver;

public class WakeLockReleaser implements FinishCallback {

    public FinishCallback callback;

    public WakeLockReleaser(FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDone() {
        if (AlarmReceiver.wakeLock != null) {
            AlarmReceiver.wakeLock.release();
            AlarmReceiver.wakeLock = null;
        }
        if (this.callback != null) {
            this.callback.onDone();
        }
    }

}
