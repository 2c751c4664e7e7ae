package com.sf.sgs.access.protocol.wire.push.base;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/**
 * Base of the push acks: messageId is the id of the request answered; payload returnCode (int,
 * 0 = ok), resultJson (string).
 */
public abstract class MqttPushRootAck extends MqttExpand {

    public static final long serialVersionUID = -1870362410125402547L;

    public int returnCode;
    public String resultJson;

    public MqttPushRootAck(byte expandType, long requestId) {
        super(expandType);
        messageId = requestId;
    }

    public MqttPushRootAck(byte expandType, ByteBuffer data) {
        super(expandType);
        messageId = data.getLong();
        returnCode = data.getInt();
        resultJson = byteToString(data);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return objectsToByte(returnCode, resultJson);
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }
}
