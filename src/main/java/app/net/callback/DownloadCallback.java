/*
 * Download result callback; onStart and onFinish are optional no-op hooks.
 */
package app.net.callback;

import java.io.File;

public abstract class DownloadCallback {
    public abstract void onDownloaded(File result);
    public abstract void onFailed(String error);
    public void onStart(){}
    public void onFinish(){}
}
