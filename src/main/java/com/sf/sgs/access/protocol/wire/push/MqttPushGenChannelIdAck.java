package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 2: channel id generated. */
public class MqttPushGenChannelIdAck extends MqttPushRootAck {

    public static final long serialVersionUID = 2981112152672702768L;

    public static final byte TYPE = 2;

    public MqttPushGenChannelIdAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushGenChannelIdAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
