/*
 * Holds tasks awaiting a server reply, keyed by sequence number in a static map shared across
 * instances. The writer adds a task before sending it, and the reader removes it when the response
 * arrives.
 */
package com.tencent.mars.link;

import android.util.SparseArray;

import com.tencent.mars.xlog.SfLog;

/**
 * @desc 重发机制
 */
public class TaskMapper {
    public static final SparseArray<MqttTask> tasks = new SparseArray<>();

    /**
     * 添加到待确认map
     */
    public synchronized boolean addTask(MqttTask task) {
        // A seq that is still present means the earlier send is unanswered, so the new one is
        // refused.
        if (tasks.indexOfKey(task.getSeq()) >= 0) {
            SfLog.i("ReadWriteMapper", "addSend2Map add task taskID:%d  to map fail map.size:%d  wait ..."
                    , task.getSeq(), tasks.size());
            return false;
        } else {
            SfLog.i("ReadWriteMapper", "addSend2Map add task taskID:%d to map map.size:%d succ", task.getSeq(), tasks.size());
        }
        tasks.put(task.getSeq(), task);
        return true;
    }

    /**
     * Returns null when no task has that id.
     */
    public synchronized MqttTask getTask(int taskId) {
        MqttTask task = tasks.get(taskId);
        SfLog.d("ReadWriteMapper", "getTaskByTaskId get task:%s from map.size:%s", task == null ? "" : task, tasks.size());
        return task;
    }

    /**
     * 移除
     */
    public synchronized void removeTask(int taskId) {
        tasks.remove(taskId);
        SfLog.i("ReadWriteMapper", "removeTaskByTaskId remove task taskID:%d to map map.size:%d succ", taskId, tasks.size());
    }
}
