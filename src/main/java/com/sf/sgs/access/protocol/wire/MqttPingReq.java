package com.sf.sgs.access.protocol.wire;

/** Heartbeat request, type 12, no body. */
public class MqttPingReq extends MqttWireMessage {

    public static final long serialVersionUID = 7414406735587372531L;

    public static final MqttPingReq instance = new MqttPingReq();

    public MqttPingReq() {
        super((byte) 12);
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
