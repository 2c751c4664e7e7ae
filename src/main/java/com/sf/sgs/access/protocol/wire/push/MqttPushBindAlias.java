package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 3: binds the user alias. Payload: alias (string). */
public class MqttPushBindAlias extends MqttExpand {

    public static final long serialVersionUID = 2215927880113831892L;

    public static final byte TYPE = 3;

    public String alias;

    public MqttPushBindAlias() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushBindAlias(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
        alias = byteToString(data);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return objectsToByte(alias);
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
