/*
 * Models a push connect request that serialises to and from a byte layout, with a 1+4+1+8 byte
 * fixed part (version, appId, deviceType, messageId) followed by length-prefixed strings. The
 * no-argument constructor builds an outgoing request with a fresh messageId. The ByteBuffer
 * constructor rebuilds one from received bytes. The encode methods and the decoding constructor
 * must agree on field order, so any change to one must be mirrored in the other.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;

public class MqttPushConnect extends MqttWireMessage {
    
    public static final long serialVersionUID = 8762514949449240748L;
    
    public int appId;
    public byte deviceType;
    public String channelId;
    
    public byte version = 1;
    public String publicKey;
    public String validateKeyMsg;
    
    public String json;
    
    public MqttPushConnect() {
        super((byte) 1);
        
        // Each new outgoing request takes its id from MqttExpand, while a decoded request keeps
        // the id read from the buffer instead.
        this.messageId = MqttExpand.nextMessageId();
    }
    
    @Override
    public byte[] encodePayload() {
        return objectsToByte(publicKey, validateKeyMsg, json);
    }
    
    @Override
    public byte[] encodeVariableHeader() {
        // channelId is written after the 14 fixed bytes here, and the decoding constructor reads
        // it back before publicKey, so its place is directly after messageId.
        return objectsToByte(version, appId, deviceType, messageId, channelId);
    }
    
    public int getAppId() {
        return appId;
    }
    
    public String getChannelId() {
        return channelId;
    }
    
    public byte getDeviceType() {
        return deviceType;
    }
    
    public String getJson() {
        return json;
    }
    
    public String getPublicKey() {
        return publicKey;
    }
    
    public String getValidateKeyMsg() {
        return validateKeyMsg;
    }
    
    public byte getVersion() {
        return version;
    }
    
    public void setAppId(int appId) {
        this.appId = appId;
    }
    
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setJson(String json) {
        this.json = json;
    }
    
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
    
    public void setValidateKeyMsg(String validateKeyMsg) {
        this.validateKeyMsg = validateKeyMsg;
    }
    
    public void setVersion(byte version) {
        this.version = version;
    }
    
    /**
     * Reads from the buffer's current position and advances it, in the same order the two encode
     * methods write: version, appId, deviceType, messageId, then channelId, publicKey,
     * validateKeyMsg and json through byteToString.
     */
    public MqttPushConnect(ByteBuffer data) {
        super((byte) 1);
        
        this.version = data.get();
        this.appId = data.getInt();
        this.deviceType = data.get();
        this.messageId = data.getLong();
        this.channelId = byteToString(data);
        this.publicKey = byteToString(data);
        this.validateKeyMsg = byteToString(data);
        this.json = byteToString(data);
    }
}
