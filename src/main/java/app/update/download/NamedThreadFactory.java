/*
 * Creates non-daemon threads named prefix-1, prefix-2 and so on. Each thread drops itself to
 * Android background priority when it starts running.
 */
package app.update.download;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * Atomic, so threads created concurrently by a pool still get distinct numbers.
     */
    public AtomicInteger threadCount = new AtomicInteger(1);
    public String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new PriorityThread(r, this.namePrefix + "-" + threadCount.getAndIncrement());
        thread.setDaemon(false);
        return thread;
    }

    public static class PriorityThread extends Thread {

        public PriorityThread(Runnable r, String name) {
            super(r, name);
        }

        @Override
        public void run() {
            // Called on the new thread itself, because this overload sets the priority of the
            // calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }

    }

}
