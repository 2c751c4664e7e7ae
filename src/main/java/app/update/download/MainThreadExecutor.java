/*
 * Executor that posts each command to the main looper's queue, so commands never run inline and
 * run in the order they were posted.
 */
package app.update.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

}
