/*
 * Wraps a raw proxy ack packet whose type byte must be 92. It parses the header fields and keeps
 * the remaining bytes undecoded. The inner message is decoded from those bytes only on the first
 * getMessage call and then cached.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MqttPushProxyAckEx extends MqttPushProxyAck {
    
    public static final long serialVersionUID = 1966311926183969997L;
    
    public byte[] datas;
    
    public MqttPushProxyAckEx(byte[] datas) {
        // The parent is constructed with 92L, the same value the type byte is checked against
        // below.
        super(92L);
        
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byteBuffer.get(); // 跳过第一个字节
        decodeDataLen(byteBuffer); // 跳过数据长度
        
        byte type = byteBuffer.get();
        // Any other type aborts construction with a RuntimeException naming the type and the
        // packet size.
        if (92 != type) {
            throw new RuntimeException("无效扩展包:" + type + ":" + datas.length + "byte");
        }
        
        messageId = byteBuffer.getLong();
        time = byteBuffer.getLong();
        appId = byteBuffer.getInt();
        channelId = byteToString(byteBuffer);
        // Everything after channelId is kept raw, and encodeExpandPayload returns these bytes
        // unchanged.
        this.datas = Arrays.copyOfRange(datas, byteBuffer.position(), datas.length);
    }
    
    @Override
    public byte[] encodeExpandPayload() {
        return datas;
    }
    
    @Override
    public MqttWireMessage getMessage() {
        // The inner message is decoded lazily, so a malformed payload only fails here and not in
        // the constructor.
        if (null == message) {
            message = MqttWireMessage.decode(ByteBuffer.wrap(datas));
        }
        return message;
    }
    
    public byte[] getMessageAsBytes() {
        return datas;
    }
    
    @Override
    public int getReturnCode() {
        // Returns 0 while message is null, so callers see 0 until getMessage has decoded the
        // payload.
        return null == message ? 0 : super.getReturnCode();
    }
    
    @Override
    public String toString() {
        return String.format("[MqttPushProxyAckEx(%d-%d-%s-%dbyte)]", messageId, time, channelId, datas.length);
    }
}
