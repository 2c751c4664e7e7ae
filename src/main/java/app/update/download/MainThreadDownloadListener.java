/*
 * Wraps a DownloadListener so each of its callbacks runs on the main thread. Each method calls the
 * wrapped listener directly when the DateUtils check says it is already on the main thread.
 * Otherwise it posts the call through a MainThreadExecutor, whose handler queue keeps posted
 * callbacks in the order they were sent.
 */
package app.update.download;

import app.update.error.UpdateRuntimeException;

import app.util.DateUtils;

import java.io.File;
import java.util.concurrent.Executor;

public class MainThreadDownloadListener implements DownloadListener {

    public Executor mainExecutor;
    
    /**
     * This field is dereferenced without a null check in every method, so a non-null listener is
     * required.
     */
    public DownloadListener listener;
    
    public MainThreadDownloadListener(DownloadListener listener) {
        this.mainExecutor = new MainThreadExecutor();
        this.listener = listener;
    }

    @Override
    public void onProgress(final long current, final long total) {
        if (DateUtils.isMainThread()) {
            this.listener.onProgress(current, total);
            return;
        }
        // Posted calls run later and asynchronously, so the calling thread does not wait for the
        // listener to finish.
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(current, total);
            }
        });
    }

    @Override
    public void onStart() {
        if (DateUtils.isMainThread()) {
            this.listener.onStart();
            return;
        }
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
    }

    @Override
    public void onSuccess(final File destFile) {
        if (DateUtils.isMainThread()) {
            this.listener.onSuccess(destFile);
            return;
        }
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(destFile);
            }
        });
    }

    @Override
    public void onError(final UpdateRuntimeException e) {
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
