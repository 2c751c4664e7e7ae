package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

/** Request, sub-type 1: asks for a channel id. Payload: appId (int), deviceInfo (string). */
public class MqttPushGenChannelId extends MqttExpand {

    public static final long serialVersionUID = 1447155101929337111L;

    public static final byte TYPE = 1;

    public int appId;
    public String deviceInfo;

    public MqttPushGenChannelId() {
        super(TYPE);
        messageId = nextMessageId();
    }

    public MqttPushGenChannelId(ByteBuffer data) {
        super(TYPE);
        messageId = data.getLong();
        appId = data.getInt();
        deviceInfo = byteToString(data);
    }

    @Override
    public byte[] encodeExpandPayload() {
        return objectsToByte(appId, deviceInfo);
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
