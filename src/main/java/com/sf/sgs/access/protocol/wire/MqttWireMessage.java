package com.sf.sgs.access.protocol.wire;

import com.sf.sgs.access.protocol.MqttPushFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Base of every frame on the push link.
 * Frame: one byte (type << 4), the remaining length (1-4 bytes, 7 bits each, low digit first, high
 * bit = more follows), then the variable header and the payload.
 * Field encoding (objectsToByte / byteToString): byte = 1 byte, short = 2, int = 4, long = 8 (big
 * endian); a String is an int length then its UTF-8 bytes, length -1 for null.
 */
public abstract class MqttWireMessage implements Serializable {

    public static final long serialVersionUID = 3163519283781520321L;

    public final byte type;
    public byte flags;
    public long messageId;
    public long decodeTime;

    public MqttWireMessage(byte type) {
        this.type = type;
    }

    public abstract byte[] encodeVariableHeader();

    public abstract byte[] encodePayload();

    public byte getType() {
        return type;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setDecodeTime() {
        decodeTime = System.currentTimeMillis();
    }

    /** The whole frame: fixed header, remaining length, variable header, payload. */
    public byte[] encode() {
        byte[] header = encodeVariableHeader();
        byte[] payload = encodePayload();
        int length = header.length + payload.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream(length + 5);
        out.write(((type & 0x0F) << 4) | (flags & 0x0F));
        do {
            int digit = length % 128;
            length /= 128;
            if (length > 0) {
                digit |= 0x80;
            }
            out.write(digit);
        } while (length > 0);
        out.write(header, 0, header.length);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    public static byte[] objectsToByte(Object... objects) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object o : objects) {
            ByteBuffer buf;
            if (o instanceof Byte) {
                out.write((Byte) o);
                continue;
            } else if (o instanceof Short) {
                buf = ByteBuffer.allocate(2).putShort((Short) o);
            } else if (o instanceof Integer) {
                buf = ByteBuffer.allocate(4).putInt((Integer) o);
            } else if (o instanceof Long) {
                buf = ByteBuffer.allocate(8).putLong((Long) o);
            } else if (o instanceof byte[]) {
                byte[] raw = (byte[]) o;
                out.write(raw, 0, raw.length);
                continue;
            } else if (o == null || o instanceof String) {
                byte[] text = o == null ? null : ((String) o).getBytes(StandardCharsets.UTF_8);
                buf = ByteBuffer.allocate(4 + (text == null ? 0 : text.length));
                buf.putInt(text == null ? -1 : text.length);
                if (text != null) {
                    buf.put(text);
                }
            } else {
                throw new IllegalArgumentException("unsupported field: " + o.getClass());
            }
            out.write(buf.array(), 0, buf.capacity());
        }
        return out.toByteArray();
    }

    public static String byteToString(ByteBuffer data) {
        int length = data.getInt();
        if (length < 0) {
            return null;
        }
        byte[] text = new byte[length];
        data.get(text);
        return new String(text, StandardCharsets.UTF_8);
    }

    /** Reads the remaining length that follows the fixed header byte. */
    public static int decodeDataLen(ByteBuffer data) {
        int length = 0;
        int multiplier = 1;
        int count = 0;
        byte digit;
        do {
            digit = data.get();
            length += (digit & 127) * multiplier;
            multiplier *= 128;
            if (++count > 4) {
                throw new IllegalArgumentException("remaining length too long");
            }
        } while ((digit & 128) != 0);
        return length;
    }

    /** Decodes one whole frame starting at the buffer's position; unknown types give null. */
    public static MqttWireMessage decode(ByteBuffer data) {
        byte type = (byte) ((data.get() >>> 4) & 0x0F);
        int length = decodeDataLen(data);
        ByteBuffer body = data.slice();
        body.limit(length);
        data.position(data.position() + length);
        MqttWireMessage result = null;
        switch (type) {
            case 1:
                result = MqttPushFactory.connect_creator.create(body);
                break;
            case 2:
                result = MqttPushFactory.connack_creator.create(body);
                break;
            case 8:
                result = new MqttPushMonitor(body);
                break;
            case 12:
                result = MqttPingReq.instance;
                break;
            case 13:
                result = MqttPingResp.instance;
                break;
            case 15:
                result = MqttPushFactory.create(body.get(), body);
                break;
            default:
                break;
        }
        if (result != null) {
            result.setDecodeTime();
        }
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + messageId + ")";
    }
}
