package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

/**
 * Ack relayed by a proxy, sub-type 92: messageId (long), time (long), appId (int), channelId
 * (string), then the relayed frame whole.
 */
public class MqttPushProxyAck extends MqttExpand {

    public static final long serialVersionUID = 5260712806964436493L;

    public static final byte TYPE = 92;

    public long time;
    public int appId;
    public String channelId;
    public MqttWireMessage message;

    public MqttPushProxyAck(long messageId) {
        super(TYPE);
        this.messageId = messageId;
    }

    @Override
    public byte[] encodeVariableHeader() {
        return objectsToByte(expandType, messageId, time, appId, channelId);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return message == null ? new byte[0] : message.encode();
    }

    public MqttWireMessage getMessage() {
        return message;
    }

    /** The relayed ack's return code; 0 when it is not an ack. */
    public int getReturnCode() {
        MqttWireMessage inner = getMessage();
        return inner instanceof MqttPushRootAck ? ((MqttPushRootAck) inner).getReturnCode() : 0;
    }
}
