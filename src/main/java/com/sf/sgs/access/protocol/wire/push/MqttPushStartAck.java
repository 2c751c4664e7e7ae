package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 8: push started. */
public class MqttPushStartAck extends MqttPushRootAck {

    public static final long serialVersionUID = 1290799097081081612L;

    public static final byte TYPE = 8;

    public MqttPushStartAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushStartAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
