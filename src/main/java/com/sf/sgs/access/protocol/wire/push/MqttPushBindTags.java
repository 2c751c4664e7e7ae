package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 5: binds tags. Payload: tags (string). */
public class MqttPushBindTags extends MqttExpand {

    public static final long serialVersionUID = 1742179380291705054L;

    public static final byte TYPE = 5;

    public String tags;

    public MqttPushBindTags() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushBindTags(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
        tags = byteToString(data);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return objectsToByte(tags);
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
