/*
 * Routes MQTT traffic between tasks and the network layer. Outgoing tasks go to an MqttWriter. The
 * write callbacks take encoded bytes from a task looked up in taskQueue (onWriteNormal), from the
 * identify task (onWriteIdentify) or from the noop task (sendNoop). onRead sorts each decoded
 * reply, reports its kind in xpHeader.cmdid (0 push or unmatched, the task's own id, 2 identify, 6
 * heartbeat) and forwards it to the MqttReader. noopTask and identifyTask each hold at most one
 * pending exchange, cleared by the first reply checked against them. onReadEnd removes a failed
 * task and reports the error to it.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.tencent.mars.stn.StnLogicExt;
import com.tencent.mars.xlog.SfLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TaskManager {
    private static final String TAG = "TaskManager";
    public final TaskMapper taskQueue;
    public final MqttWriter sender;
    public final PushMessageListener host;
    public final MqttReader dispatcher;

    /**
     * Holds the single pending heartbeat task. sendNoop sets it and matchNoop clears it; both are
     * synchronized on this manager.
     */
    public MqttTask noopTask;
    public MqttTask identifyTask;

    public TaskManager(PushMessageListener pushListener) {
        host = pushListener;
        taskQueue = new TaskMapper();
        sender = new MqttWriter(this);
        dispatcher = new MqttReader(this);
    }

    /**
     * 读取服务器返回的消息
     */
    public void onRead(MqttWireMessage reply, StnLogicExt.NetMsgXpHeader xpHeader) {
        if (reply instanceof MqttPushMessage) {//push消息
            SfLog.d(TAG, "onRead  recv push data:%s", reply);
            dispatcher.onPush((MqttPushMessage) reply);
            // Pushes are reported as notifications with cmdid 0 and are never matched to a task.
            xpHeader.cmdid = 0; //notify
            xpHeader.isSuccess = true;
        } else if (reply instanceof MqttPingResp) {
            SfLog.d(TAG, "onRead  recv heartbeat data:%s", reply);
            xpHeader.cmdid = 6;
            xpHeader.isSuccess = true;
            // seq is forced to 0 and matching uses 0, so the pending noop is dispatched only when
            // its own seq is 0. It is cleared either way.
            int taskId = xpHeader.seq = 0;
            matchNoop(taskId, reply);
        } else {//非push消息
            int taskId = MqttTask.taskIdFromMessage(reply);
            MqttTask task = taskQueue.getTask(taskId);
            SfLog.d(TAG, "onRead taskId:%s", taskId);
            // These defaults assume a normal reply. The branches below overwrite cmdid once the
            // owner is found, checking queued tasks first, then the noop, then the identify task.
            xpHeader.seq = taskId;
            xpHeader.cmdid = 1;
            xpHeader.isSuccess = true;
            if (task != null) {
                SfLog.d(TAG, "onRead recvId:%s succ", taskId);
                xpHeader.cmdid = task.getCmdId();
                dispatcher.onResponse(task, reply);
            } else if (matchNoop(taskId, reply)) {
                xpHeader.cmdid = 6;
                SfLog.e(TAG, "onRead  recv noop data:%s taskId:%s", reply, taskId);
            } else if (matchIdentify(taskId, reply)) {
                xpHeader.cmdid = 2;
                SfLog.e(TAG, "onRead  recv idIdentify data:%s taskId:%s", reply, taskId);
            } else {
                xpHeader.cmdid = 0;
                SfLog.e(TAG, "onRead  recv push data:%s taskId:%s", reply, taskId);
            }
        }
    }

    /**
     * 发送消息
     */
    public void dispatchTask(MqttTask task) {
        sender.enqueue(task);
    }

    /**
     * 构建并返回noop消息
     */
    public synchronized byte[] sendNoop(MqttTask task) {
        // The task is stored before it is prepared, so matchNoop can compare its seq once the
        // reply arrives.
        noopTask = task;
        noopTask.prepareNoopRequest();
        SfLog.d(TAG, "send noop data:%s", task);
        return noopTask.getRequestBytes();
    }

    public synchronized boolean matchNoop(int taskId, MqttWireMessage message) {
        MqttTask noop = noopTask;
        // Taking and clearing the field under the lock means each pending noop is consumed by at
        // most one reply.
        noopTask = null;
        if (noop != null && taskId == noop.getSeq()) {
            dispatcher.onNoopResponse(noop, message);
            return true;
        }
        return false;
    }

    private boolean matchIdentify(int taskId, MqttWireMessage message) {
        MqttTask idTask = identifyTask;
        identifyTask = null;
        if (idTask != null && taskId == idTask.getSeq()) {
            dispatcher.onIdentifyResponse(idTask, message);
            return true;
        }
        return false;
    }

    public void onWriteNormal(int taskId, ByteArrayOutputStream output) {
        SfLog.i(TAG, "onWriteNormal taskID:%d", taskId);
        MqttTask task = taskQueue.getTask(taskId);
        // An unknown id adds nothing to output.
        if (task != null) {
            try {
                output.write(task.getRequestBytes());
                SfLog.i(TAG, "onWriteNormal taskID:%d  cmdID:%d succ", task.getSeq(), task.getCmdId());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void onWriteIdentify(MqttTask task, ByteArrayOutputStream output, int[] cmdIds) {
        try {
            //1. 构建鉴权消息
            identifyTask = task;
            identifyTask.prepareIdentifyRequest();
            output.write(task.getRequestBytes());
            cmdIds[0] = task.getCmdId();
            SfLog.i(TAG, "onWriteIdentify taskID:%d  cmdID:%d succ", task.getSeq(), task.getCmdId());
            SfLog.d(TAG, "send identify data:%s", identifyTask);
        } catch (IOException e) {
            SfLog.e(TAG, "send identify data:%s",  e.getMessage());
            e.printStackTrace();
        }
    }

    public void onReadEnd(int taskID, int errType, int errCode) {
        SfLog.i(TAG, "onReadEnd taskID:%d, errType:%d, errCode:%d", taskID, errType, errCode);
        MqttTask task = taskQueue.getTask(taskID);
        if (task != null) {
            // The task is removed before onError, so later lookups for this id no longer find it.
            taskQueue.removeTask(task.getSeq());
            task.onError(errType, errCode);
            SfLog.i(TAG, "onReadEnd error taskID:%d, errType:%d, errCode:%d", taskID, errType, errCode);
        } else {
            // When no task is queued under this id, the read is logged as success whatever errType
            // and errCode say.
            SfLog.i(TAG, "onReadEnd succ taskID:%d, errType:%d, errCode:%d", taskID, errType, errCode);
        }
    }
}
