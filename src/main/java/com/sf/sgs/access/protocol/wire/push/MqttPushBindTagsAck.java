package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 6: tags bound. */
public class MqttPushBindTagsAck extends MqttPushRootAck {

    public static final long serialVersionUID = 2409418633563272303L;

    public static final byte TYPE = 6;

    public MqttPushBindTagsAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushBindTagsAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
