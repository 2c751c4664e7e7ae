/*
 * Runs uploads off the caller's thread. Each dispatched UploadBatch becomes an UploadTask that
 * pairs the config's PayloadFormatter with an HttpUploader sink.
 */
package app.log.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogDispatcher {

    public final LogSink sink;
    public ExecutorService executor;
    public final PayloadFormatter reporter;

    public LogDispatcher(LogConfig config) {
        // Five fixed threads and a five-slot queue. With all threads busy and the queue full,
        // submit throws RejectedExecutionException under the default policy.
        this.executor = new ThreadPoolExecutor(
                5, 5, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(5));
        this.reporter = config.listener;
        this.sink = new HttpUploader(config);
    }

    public void dispatch(UploadBatch entry) {
        long startTime = System.currentTimeMillis();
        if (executor != null) {
            executor.submit(new UploadTask(reporter, sink, entry));
        }
    }
}
