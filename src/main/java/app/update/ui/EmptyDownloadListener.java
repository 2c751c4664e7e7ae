/*
 * Every callback is empty, so this listener can stand in wherever a DownloadListener is required
 * but download events should be ignored.
 */
package app.update.ui;

import app.update.download.DownloadListener;
import app.update.error.UpdateRuntimeException;

import java.io.File;

/**
 * 描述：空下载回调
 */
public class EmptyDownloadListener implements DownloadListener{
    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onError(UpdateRuntimeException e) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File apk) {

    }
}
