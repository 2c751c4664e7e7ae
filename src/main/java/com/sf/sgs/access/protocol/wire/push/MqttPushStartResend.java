package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 11: asks the server to resend held messages. Payload: no fields. */
public class MqttPushStartResend extends MqttExpand {

    public static final long serialVersionUID = 8182205511375449310L;

    public static final byte TYPE = 11;

    public MqttPushStartResend() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushStartResend(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
    }

    @Override
    public byte[] encodeExpandPayload() {
        return new byte[0];
    }
}
