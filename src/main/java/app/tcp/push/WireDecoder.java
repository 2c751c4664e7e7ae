/*
 * Maps a wire type byte to a decoded MqttWireMessage, reading the remaining fields from the
 * buffer; unknown types yield null. Type 15 reads a version byte first and lets the factory choose
 * the message class. Any non-null result is stamped with its decode time.
 */
package app.tcp.push;

import com.sf.sgs.access.protocol.MqttPushFactory;
import com.sf.sgs.access.protocol.wire.MqttPingReq;
import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.sf.sgs.access.protocol.wire.MqttPushMonitor;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.io.Serializable;
import java.nio.ByteBuffer;

public abstract class WireDecoder implements Serializable {
    public static final long serialVersionUID = -2199459032063763456L;

    public static MqttWireMessage decode(byte type, int messageLength, ByteBuffer data) {
        MqttWireMessage result = null;
        switch (type) {
            case 1: {
                // Connect bodies shorter than 23 bytes yield null before anything is read.
                if (messageLength < 23) {
                    return null;
                }
                result = MqttPushFactory.connect_creator.create(data);
            }
            break;
            case 2: {
                result = MqttPushFactory.connack_creator.create(data);
            }
            break;
            // Ping request and response reuse shared instances and read nothing from the buffer.
            case 12: {
                result = MqttPingReq.instance;
            }
            break;
            case 13: {
                result = MqttPingResp.instance;
            }
            break;
            case 15: {
                byte version = data.get();
                result = MqttPushFactory.create(version, data);//根据版本号动态创建msg对象
            }
            break;
            case 8: {
                result = new MqttPushMonitor(data);
            }
            break;
        }
        if(result!=null){
            result.setDecodeTime();
        }
        return result;
    }
}
