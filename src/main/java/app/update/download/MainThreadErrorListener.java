/*
 * Delivers error callbacks on the main thread after first releasing the static wake lock held in
 * AlarmReceiver.
 */
package app.update.download;

import app.update.error.UpdateRuntimeException;

import app.util.DateUtils;

import com.sf.appupdater.AlarmReceiver;

import java.util.concurrent.Executor;

public class MainThreadErrorListener implements ErrorListener {

    public Executor mainExecutor;
    
    public ErrorListener listener;
    
    public MainThreadErrorListener(ErrorListener listener) {
        this.mainExecutor = new MainThreadExecutor();
        this.listener = listener;
    }

    @Override
    public void onError(final UpdateRuntimeException e) {
        // The lock is released even when no listener is set, and nulling it makes a second error
        // call skip the release.
        if (AlarmReceiver.wakeLock != null) {
            AlarmReceiver.wakeLock.release();
            AlarmReceiver.wakeLock = null;
        }
        if (this.listener == null) {
            return;
        }
        // Uses the same dispatch as MainThreadDownloadListener: run inline on the main thread,
        // otherwise post to it.
        if (DateUtils.isMainThread()) {
            this.listener.onError(e);
            return;
        }
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

}
