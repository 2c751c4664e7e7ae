package com.sf.sgs.access.protocol.wire;

import java.nio.ByteBuffer;

/** Monitor frame from the server, type 8: messageId (long), content (string). */
public class MqttPushMonitor extends MqttWireMessage {

    public static final long serialVersionUID = 2297245316541830925L;

    public String content;

    public MqttPushMonitor(String content) {
        super((byte) 8);
        this.content = content;
    }

    public MqttPushMonitor(ByteBuffer data) {
        super((byte) 8);
        messageId = data.getLong();
        content = byteToString(data);
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encodeVariableHeader() {
        return objectsToByte(messageId);
    }

    @Override
    public byte[] encodePayload() {
        return objectsToByte(content);
    }
}
