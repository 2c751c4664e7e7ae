package com.sf.sgs.access.protocol.wire;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push extension frame, type 15. Body: sub-type byte, messageId (long), then the sub-type's own
 * fields (encodeExpandPayload). MqttPushFactory picks the class by the sub-type byte.
 */
public abstract class MqttExpand extends MqttWireMessage {

    public static final long serialVersionUID = -5164419728932472281L;

    /** Ids stay below bit 26 (the server's offline flag) and never 0 (the ping's id). */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final byte expandType;

    public MqttExpand(byte expandType) {
        super((byte) 15);
        this.expandType = expandType;
    }

    public static long nextMessageId() {
        int id;
        do {
            id = NEXT_ID.getAndIncrement() & 0x3FFFFFF;
        } while (id == 0);
        return id;
    }

    public abstract byte[] encodeExpandPayload();

    @Override
    public byte[] encodeVariableHeader() {
        return objectsToByte(expandType, messageId);
    }

    @Override
    public byte[] encodePayload() {
        return encodeExpandPayload();
    }
}
