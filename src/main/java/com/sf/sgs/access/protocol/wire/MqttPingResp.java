package com.sf.sgs.access.protocol.wire;

/** Heartbeat reply, type 13, no body. */
public class MqttPingResp extends MqttWireMessage {

    public static final long serialVersionUID = -3960733919409741012L;

    public static final MqttPingResp instance = new MqttPingResp();

    public MqttPingResp() {
        super((byte) 13);
    }

    @Override
    public byte[] encodeVariableHeader() {
        return new byte[0];
    }

    @Override
    public byte[] encodePayload() {
        return new byte[0];
    }
}
