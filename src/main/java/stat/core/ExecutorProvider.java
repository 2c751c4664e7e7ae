/*
 * Lazily creates one single-thread executor named "StatService-IO"; the synchronized getter gives
 * every caller the same instance, so queued tasks run one at a time in submission order.
 */
package stat.core;

import app.update.download.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    public ExecutorService executor;

    public final synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("StatService-IO"));
        }
        return executor;
    }
}
