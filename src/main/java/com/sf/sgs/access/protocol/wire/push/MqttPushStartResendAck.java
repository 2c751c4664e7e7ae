package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

/** Ack, sub-type 12: resend started. */
public class MqttPushStartResendAck extends MqttPushRootAck {

    public static final long serialVersionUID = 726675771596401093L;

    public static final byte TYPE = 12;

    public MqttPushStartResendAck(long requestId) {
        super(TYPE, requestId);
    }

    public MqttPushStartResendAck(ByteBuffer data) {
        super(TYPE, data);
    }
}
