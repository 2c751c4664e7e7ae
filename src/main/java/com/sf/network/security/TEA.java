package com.sf.network.security;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * TEA block cipher (64 bit blocks, 128 bit key, 32 cycles), blocks chained one after another
 * (ECB) with PKCS#5 padding to 8 bytes.
 */
public class TEA {

    private static final int DELTA = 0x9E3779B9;
    private final int[] k = new int[4];

    public TEA(byte[] key) {
        if (key == null || key.length < 16) {
            throw new IllegalArgumentException("key must be 16 bytes");
        }
        ByteBuffer buf = ByteBuffer.wrap(key, 0, 16);
        for (int i = 0; i < 4; i++) {
            k[i] = buf.getInt();
        }
    }

    public byte[] encrypt(byte[] data) {
        int pad = 8 - data.length % 8;
        byte[] out = Arrays.copyOf(data, data.length + pad);
        Arrays.fill(out, data.length, out.length, (byte) pad);
        ByteBuffer buf = ByteBuffer.wrap(out);
        for (int i = 0; i < out.length; i += 8) {
            int v0 = buf.getInt(i);
            int v1 = buf.getInt(i + 4);
            int sum = 0;
            for (int n = 0; n < 32; n++) {
                sum += DELTA;
                v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            }
            buf.putInt(i, v0);
            buf.putInt(i + 4, v1);
        }
        return out;
    }

    public byte[] decrypt(byte[] data) {
        if (data.length == 0 || data.length % 8 != 0) {
            throw new IllegalArgumentException("data length must be a multiple of 8");
        }
        byte[] out = data.clone();
        ByteBuffer buf = ByteBuffer.wrap(out);
        for (int i = 0; i < out.length; i += 8) {
            int v0 = buf.getInt(i);
            int v1 = buf.getInt(i + 4);
            int sum = DELTA * 32;
            for (int n = 0; n < 32; n++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            buf.putInt(i, v0);
            buf.putInt(i + 4, v1);
        }
        int pad = out[out.length - 1];
        if (pad < 1 || pad > 8) {
            throw new IllegalArgumentException("bad padding");
        }
        return Arrays.copyOf(out, out.length - pad);
    }
}
