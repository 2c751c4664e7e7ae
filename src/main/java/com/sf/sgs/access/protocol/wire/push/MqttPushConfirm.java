package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 13: confirms messages: "id" or "alias&id1,id2" (an id may carry ":type"). Payload: messageIds (string). */
public class MqttPushConfirm extends MqttExpand {

    public static final long serialVersionUID = 3157195484739460150L;

    public static final byte TYPE = 13;

    public String messageIds;

    public MqttPushConfirm() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushConfirm(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
        messageIds = byteToString(data);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return objectsToByte(messageIds);
    }

    public String getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(String messageIds) {
        this.messageIds = messageIds;
    }
}
