package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 10: push stopped. */
public class MqttPushStopAck extends MqttPushRootAck {

    public static final long serialVersionUID = 5957373298642784341L;

    public static final byte TYPE = 10;

    public MqttPushStopAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushStopAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
