package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 9: stops push. Payload: no fields. */
public class MqttPushStop extends MqttExpand {

    public static final long serialVersionUID = 336028648208984561L;

    public static final byte TYPE = 9;

    public MqttPushStop() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushStop(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
    }

    @Override
    public byte[] encodeExpandPayload() {
        return new byte[0];
    }
}
