/*
 * Models the acknowledgement of a push connect, echoing the request's messageId and carrying a
 * return code and result JSON. Its wire layout depends on version: version 1 has no channelId,
 * while any other value adds channelId before resultJson. Both the encoder and the decoding
 * constructor branch on the same version test.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;

public class MqttPushConnectAck extends MqttWireMessage {
    
    public static final long serialVersionUID = 4594321118972168245L;
    
    /**
     * New acks default to version 2, so they include channelId unless setVersion(1) is called
     * before encoding.
     */
    public byte version = 2;
    public int returnCode;
    public String resultJson;
    public String channelId;
    
    public MqttPushConnectAck(long requestId) {
        super((byte) 2);
        
        // The id passed in is the request's messageId, which lets the receiver pair this ack with
        // its connect.
        messageId = requestId;
    }
    
    @Override
    public byte[] encodePayload() {
        // For example, version 1 writes returnCode then resultJson, while version 2 writes
        // returnCode, channelId and resultJson.
        if (version == 1) { // 1.0
            return objectsToByte(returnCode, resultJson);
        }
        else {
            return objectsToByte(returnCode, channelId, resultJson);
        }
    }
    
    @Override
    public byte[] encodeVariableHeader() {
        return objectsToByte(version, messageId);
    }
    
    public String getChannelId() {
        return channelId;
    }
    
    public String getResultJson() {
        return resultJson;
    }
    
    public int getReturnCode() {
        return returnCode;
    }
    
    public byte getVersion() {
        return version;
    }
    
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    
    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }
    
    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
    
    public void setVersion(byte version) {
        this.version = version;
    }
    
    /**
     * Reads version (1 byte), messageId (8) and returnCode (4), then one or two strings depending
     * on version, mirroring encodePayload.
     */
    public MqttPushConnectAck(ByteBuffer data) {
        super((byte) 2);
        this.version = data.get();
        this.messageId = data.getLong();
        this.returnCode = data.getInt();
        
        if (this.version == 1) { // 1.0
            this.resultJson = byteToString(data);
        }
        else {
            this.channelId = byteToString(data);
            this.resultJson = byteToString(data);
        }
    }
}
