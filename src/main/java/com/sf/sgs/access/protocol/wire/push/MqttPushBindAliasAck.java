package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 4: alias bound. */
public class MqttPushBindAliasAck extends MqttPushRootAck {

    public static final long serialVersionUID = 595983109501100912L;

    public static final byte TYPE = 4;

    public MqttPushBindAliasAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushBindAliasAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
