/*
 * Base for one MQTT request/response exchange. A subclass supplies buildRequest, and one of the
 * three prepare methods then builds the message, encodes it into requestBytes, sets cmdId (1
 * normal, 2 identify, 6 noop) and derives seq from the message id so a reply can be matched back
 * to this task. Completion arrives through onResponse or onError; both go to onTaskEnd, which only
 * logs acknowledgement payloads. ended, resultCode and the error fields are plain state that
 * callers set and read.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;
import com.tencent.mars.xlog.SfLog;

/**
 *
 * REQ Request
 * RSP Response
 */
public abstract class MqttTask<REQ extends MqttWireMessage, RSP extends MqttWireMessage> {
    private static final String TAG = "Task Parent";
    public byte[] requestBytes;
    public int cmdId;
    public int seq;
    public boolean ended;
    public int errorType;
    public int errorCode;
    /**
     * Stays -1 until a caller sets a result through setResultCode.
     */
    public int resultCode = -1;
    // 发送限制次数
    public int retryLimit = 3;

    /**
     * 构建请求消息
     */
    public abstract REQ buildRequest();

    /**
     * 计算 taskID
     */
    public static int taskIdFromMessage(MqttWireMessage request) {
        // Keeps the low 32 bits of the long id and drops the sign, so messageId 42 and -42 both
        // give 42. Replies are mapped by this same function, so request and reply ids match only
        // after this mapping.
        long messageId = request.getMessageId();
        int taskId = Math.abs((int) messageId);
        SfLog.i("Task Parent","getTaskIdByMessageId messageId:[%s]>>taskId:[%s], message:%s",
                messageId, taskId, request);
        return taskId;
    }

    /**
     * 错误回调
     * @param errType errorType
     * @param errCode errorCode
     */
    public void onError(int errType, int errCode) {
        SfLog.d(TAG,"onRspSuccess errType:%s errCode:%s",errType,errCode);
        // A null response is passed, so onTaskEnd returns at once; errorType and errorCode are not
        // stored here.
        onTaskEnd(null, errType, errCode);
    }

    /**
     * 响应回调
     */
    public void onResponse(RSP rsp) {
        SfLog.d(TAG,"onRspSuccess");
        // Zero error type and zero error code mark success.
        onTaskEnd(rsp, 0, 0);
    }

    /**
     * 发送限制次数
     */
    public void setRetryLimit(int limit){
        this.retryLimit = limit;
    }

    /**
     * 消息的ID
     */
    public int getSeq() {
        return seq;
    }

    /**
     * 消息的内容
     */
    public byte[] getRequestBytes() {
        return requestBytes;
    }

    /**
     * 请求类型标志符
     *  1 发消息
     *  2 鉴权
     *  6 mqttping
     */
    public int getCmdId() {
        return cmdId;
    }

    public void prepareNormalRequest() {
        SfLog.d(TAG, "onCreateNormalRequest-------------------------------------");
        REQ request = buildRequest();
        // A missing request is fatal because neither seq nor requestBytes could be filled.
        if (request == null) throw new RuntimeException("request is null!");
        this.cmdId = 1;
        // seq is the value TaskManager later compares with taskIdFromMessage of the reply.
        seq = taskIdFromMessage(request);
        try {
            this.requestBytes = request.encode();
        } catch (Exception e) {
            // On an encoding failure only the trace is printed, and requestBytes keeps whatever it
            // held before.
            e.printStackTrace();
        }
    }

    public void prepareIdentifyRequest() {
        SfLog.d(TAG, "onCreateIdentifyRequest-------------------------");
        REQ request = buildRequest();
        if (request == null) throw new RuntimeException("request is null!");
        cmdId = 2;
        seq = taskIdFromMessage(request);
        try {
            requestBytes = request.encode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void prepareNoopRequest() {
        SfLog.d(TAG, "onCreateNoopRequest-------------------------");
        REQ request = buildRequest();
        if (request == null) throw new RuntimeException("request is null!");
        cmdId = 6;
        seq = taskIdFromMessage(request);
        try {
            requestBytes = request.encode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isEnded() {
        return ended;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    @Override
    public String toString() {
        return "Task{" +
                "cmdId=" + cmdId +
                ", seq=" + seq +
                '}';
    }


    public void onTaskEnd(RSP rsp, int errType, int errCode) {
        // Error completions carry no response and stop here. For the two acknowledgement types the
        // JSON and return code are logged; any other response type is ignored.
        if (rsp == null) return;
        if (rsp instanceof MqttPushRootAck) {
            MqttPushRootAck ack = (MqttPushRootAck) rsp;
            SfLog.d(TAG, "onTaskEnd json:%s returnCode:%d", ack.getResultJson(), ack.getReturnCode());
        } else if (rsp instanceof MqttPushConnectAck) {
            MqttPushConnectAck ack = (MqttPushConnectAck) rsp;
            SfLog.d(TAG, "onTaskEnd json:%s returnCode:%d", ack.getResultJson(), ack.getReturnCode());
        }
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }


}
