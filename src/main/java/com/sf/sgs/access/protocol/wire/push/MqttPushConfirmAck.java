package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 14: messages confirmed; resultJson is a JSON array of "id:status". */
public class MqttPushConfirmAck extends MqttPushRootAck {

    public static final long serialVersionUID = 1448024692564000727L;

    public static final byte TYPE = 14;

    public MqttPushConfirmAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushConfirmAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
