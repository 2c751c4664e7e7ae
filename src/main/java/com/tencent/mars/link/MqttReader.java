/*
 * Delivers server replies to their tasks on a dedicated consumer thread. Response, keep-alive and
 * identify replies are wrapped in pooled ReadTask objects and queued. The thread started in the
 * constructor takes them in order of the task's retry limit and calls the task's onResponse.
 * Pushes given to onPush skip the queue and go straight to the manager's host on the caller's
 * thread.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.tencent.mars.xlog.SfLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

public class MqttReader implements Runnable {
    private static final String TAG = "MqttReader";
    public final TaskManager manager;
    public final Thread thread;
    public boolean running = true;
    /**
     * The lower retryLimit is taken first; equal limits have no defined order.
     */
    public PriorityBlockingQueue<ReadTask> readTasks = new PriorityBlockingQueue(100, new Comparator<ReadTask>() {
        public int compare(ReadTask left, ReadTask right) {

            if (left.task.getRetryLimit() > right.task.getRetryLimit()) {
                return 1;
            } else if (left.task.getRetryLimit() < right.task.getRetryLimit()) {
                return -1;
            }

            return 0;
        }
    });

    public MqttReader(TaskManager manager) {
        this.manager = manager;
        thread = new Thread(this);
        thread.setName("MqttReader");
        thread.start();
    }

    private void processNext() {
        try {
            // take blocks until an item arrives, so clearing running takes effect only after the
            // next item.
            ReadTask readTask = readTasks.take();
            if (readTask == null) {
                return;
            }
            switch (readTask.type) {
                case ReadTask.Response:
                case ReadTask.Noop:
                case ReadTask.Identify:
                    readTask.task.onResponse(readTask.message);
                    break;
                case ReadTask.Push:
                    manager.host.onPush2((MqttPushMessage)readTask.message);
                    break;
            }
            // The object returns to the pool only after dispatch; if dispatch throws, it is not
            // recycled.
            ReadTask.recycle(readTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onIdentifyResponse(MqttTask task, MqttWireMessage message) {
        ReadTask readTask = ReadTask.obtain();
        readTask.task = task;
        readTask.message = message;
        readTask.type = ReadTask.Identify;
        readTasks.offer(readTask);
        SfLog.d(TAG, "read response onIdentifyResponse task:%s, data:%s", task, message);
    }

    public void onNoopResponse(MqttTask task, MqttWireMessage message) {
        ReadTask readTask = ReadTask.obtain();
        readTask.task = task;
        readTask.message = message;
        readTask.type = ReadTask.Noop;
        readTasks.offer(readTask);
        SfLog.d(TAG, "read response onNoopResponse task:%s, data:%s", task, message);
    }

@Override public void run() {
        while (running) {
            processNext();
        }
    }

    public void onResponse(MqttTask task, MqttWireMessage message) {
        // The task leaves the pending map before its reply is queued, so addTask accepts the same
        // seq again afterwards.
        manager.taskQueue.removeTask(task.getSeq());
        ReadTask readTask = ReadTask.obtain();
        readTask.task = task;
        readTask.message = message;
        readTask.type = ReadTask.Response;
        readTasks.offer(readTask);
        SfLog.d(TAG, "read response onResponse task:%s, data:%s", task, message);
    }

    public void onPush(MqttPushMessage pushMessage) {
        manager.host.onPush2(pushMessage);
        SfLog.d(TAG, "read push data:%s", pushMessage);
    }

    /**
     * Reusable envelope. obtain clears the fields of a pooled instance, and recycle keeps at most
     * 10 instances.
     */
    public static class ReadTask {
        private static final int Push = 3;
        private static final int Response = 0;
        private static final int Identify = 1;
        private static final int Noop = 2;
        public static List<ReadTask> pool = new ArrayList<>();
        public MqttTask task;
        public MqttWireMessage message;
        public int type;

        public static synchronized ReadTask obtain() {
            ReadTask readTask;
            if (pool.size() > 0) {
                readTask = pool.iterator().next();
                readTask.task = null;
                readTask.message = null;
                readTask.type = -1;
                pool.remove(readTask);
            } else {
                readTask = new ReadTask();
            }
            SfLog.d(TAG, "optain pools.size:%s", pool.size());
            return readTask;
        }

        public static synchronized void recycle(ReadTask readTask) {
            if (pool.size() < 10) {
                pool.add(readTask);
                SfLog.d(TAG, "addOptainPool pools.size:%s", pool.size());
            }

        }
    }
}
