/*
 * Runs on the looper it is given and turns messages from OkHttpDownloader's download threads into
 * listener calls for every request waiting on a URL. Each message carries the URL as its key into
 * the owner's taskMap. Finish and error messages also drop that key, so a later download of the
 * same URL starts a fresh task.
 */
package app.update.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class DownloadMessageHandler extends Handler {

    public final OkHttpDownloader owner;

    public DownloadMessageHandler(OkHttpDownloader owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        String key = (String) msg.obj;
        // Messages without a URL key, or for a URL no longer in the map, are dropped silently.
        if (key == null) {
            return;
        }
        final ArrayList<OkHttpDownloader.TaskEntry> taskList = owner.taskMap.get(key);
        if (taskList == null) {
            return;
        }
        switch (msg.what) {
            case OkHttpDownloader.TYPE_START:
                owner.notifyStart(taskList);
                break;
            case OkHttpDownloader.TYPE_PROGRESS:
                // arg1 holds the total and arg2 the bytes so far, matching how transfer packs
                // them.
                int total = msg.arg1;
                int current = msg.arg2;
                owner.notifyProgress(taskList, total, current);
                break;
            case OkHttpDownloader.TYPE_FINISH:
                owner.notifySuccess(taskList);
                synchronized (owner.taskMap) {
                    owner.taskMap.remove(key);
                }
                break;
            case OkHttpDownloader.TYPE_ERROR:
                int code = msg.arg1;
                owner.notifyError(taskList, code);
                synchronized (owner.taskMap) {
                    owner.taskMap.remove(key);
                }
                break;
        }
    }

}
