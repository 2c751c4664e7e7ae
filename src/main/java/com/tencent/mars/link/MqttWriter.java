/*
 * Sends queued MqttTasks through the Mars STN layer on a background-priority thread. enqueue adds
 * to a queue ordered by ascending retry limit. The writer thread takes one task at a time,
 * registers it in the manager's pending map, and starts an StnLogic task with the same id, pausing
 * 100 ms after each send.
 */
package com.tencent.mars.link;

import app.tcp.push.ChannelIdRequest;
import app.tcp.push.ConnectState;

import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.SfLog;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class MqttWriter implements Runnable {
    private static final String TAG = "MqttWriter";
    public final TaskManager session;
    public final Thread thread;
    /**
     * Same ordering as the reader: the lowest retryLimit goes first.
     */
    public final PriorityBlockingQueue<MqttTask> writeQueue = new PriorityBlockingQueue(1000, new Comparator<MqttTask>() {
        @Override
        public int compare(MqttTask left, MqttTask right) {
                if (left.getRetryLimit() > right.getRetryLimit()) {
                    return 1;
                } else if (left.getRetryLimit() < right.getRetryLimit()) {
                    return -1;
                }
            return 0;
        }
    });

    public MqttWriter(TaskManager session) {
        this.session = session;
        this.thread = new Thread(this);
        this.thread.setName("MqttWriter");
        this.thread.start();
    }

    public void sendTask(MqttTask task) {
        task.prepareNormalRequest();
        SfLog.d(TAG, "send data:%s", task);
        // A seq already in the pending map is not sent again until its response removes it.
        boolean add = session.taskQueue.addTask(task);
        if (!add) { //添加失败，可能task重发
            return;
        }
        //mars send
        StnLogic.Task _task = new StnLogic.Task(2, 1, "", null);
        _task.taskID = task.getSeq();
        _task.cmdID = task.getCmdId();
        _task.sendOnly = task.isEnded();
        // Connect and channel-id requests are the only tasks marked as not needing authentication.
        if (task instanceof ConnectState || task instanceof ChannelIdRequest) {
            _task.needAuthed = false;
        } else {
            _task.needAuthed = true;
        }
        // STN fields come from task values: priority from retryLimit, retryCount from resultCode,
        // serverProcessCost from errorType and totalTimeout from errorCode.
        _task.priority = task.getRetryLimit();
        _task.limitFlow = false;
        _task.limitFrequency = false;
        _task.retryCount = task.getResultCode();

        _task.serverProcessCost = task.getErrorType();
        _task.totalTimeout = task.getErrorCode();

        SfLog.i("MqttWriter", "sendInner   _task.taskID:%d, _task.cmdID:%d", _task.taskID, _task.cmdID);
        //add mars task sync
        StnLogic.startTask(_task);

        // The outcome is only logged; a task that fails to start stays in the pending map.
        if (StnLogic.hasTask(_task.taskID)) {
            SfLog.i("MqttWriter", "stn task started with id %d in mars succ", _task.taskID);
        } else {
            SfLog.e("MqttWriter", "stn task start failed with id %d in mars", _task.taskID);
        }

    }

    public void enqueue(MqttTask task) {
        writeQueue.offer(task);
    }

@Override public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                MqttTask task = writeQueue.take();
                SfLog.d(TAG, "Task = " + task);
                if (task == null) {
                    return;
                }
                sendTask(task);
                // Limits sending to about ten tasks per second. Exceptions are logged, and the
                // loop continues.
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
