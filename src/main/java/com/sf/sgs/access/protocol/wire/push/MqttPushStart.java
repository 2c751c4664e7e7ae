package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 7: starts push. Payload: no fields. */
public class MqttPushStart extends MqttExpand {

    public static final long serialVersionUID = 7550784636596505196L;

    public static final byte TYPE = 7;

    public MqttPushStart() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushStart(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
    }

    @Override
    public byte[] encodeExpandPayload() {
        return new byte[0];
    }
}
