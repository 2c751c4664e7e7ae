package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/**
 * Push from the server, sub-type 15. Payload: messageType (byte: 1 app message to confirm, 11 no
 * confirm, 0 / 10 SDK command with / without confirm, 100 kick), source (int), content (string,
 * AES-encrypted with the session key). Bit 26 of messageId flags an offline (held) message.
 */
public class MqttPushMessage extends MqttExpand {

    public static final long serialVersionUID = -6608125316838497744L;

    public static final byte TYPE = 15;

    public byte messageType;
    public int source;
    public String content;

    public MqttPushMessage() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushMessage(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
        messageType = data.get();
        source = data.getInt();
        content = byteToString(data);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return objectsToByte(messageType, source, content);
    }

    public byte getMessageType() {
        return messageType;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
