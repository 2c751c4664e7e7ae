/*
 * Runs UploadTask on a background HandlerThread, first 10 s after construction and then 90 s after
 * each run finishes. StatCore.flush replaces the pending tick with an immediate one. Because the
 * task runs on the looper thread, a slow upload delays later ticks instead of overlapping them.
 */
package stat.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class UploadScheduler {
    public UploadTask task;
    public long interval = 90000L;
    public HandlerThread thread;
    public Handler handler;

    public UploadScheduler(StatCore core) {
        task = new UploadTask(core);
        thread = new HandlerThread("StatService-Scheduler-thread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 110003) {
                    task.run();
                    // Skips rescheduling if flush already queued a tick during the run.
                    if (!handler.hasMessages(110003)) {
                        handler.sendEmptyMessageDelayed(110003, interval);
                    }
                }
            }
        };
        if (!handler.hasMessages(110003)) {
            handler.sendEmptyMessageDelayed(110003, 10 * 1000);
        }
    }

}
