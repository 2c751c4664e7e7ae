package com.sf.network.security.dependence.cryptHelper;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HKDF (RFC 5869, HMAC-SHA256, empty salt and info) to stretch the ECDH secret; the first half of
 * the result is the AES password, the second half the salt, both as lower-case hex.
 */
public class KeyExpansion {

    public static byte[] extendKeyByHKDF(byte[] secret, int length) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
            byte[] prk = mac.doFinal(secret);
            mac.init(new SecretKeySpec(prk, "HmacSHA256"));
            ByteArrayOutputStream okm = new ByteArrayOutputStream(length);
            byte[] block = new byte[0];
            for (int i = 1; okm.size() < length; i++) {
                mac.update(block);
                mac.update((byte) i);
                block = mac.doFinal();
                okm.write(block, 0, Math.min(block.length, length - okm.size()));
            }
            return okm.toByteArray();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAESKeyStr(byte[] key) {
        return toHex(Arrays.copyOfRange(key, 0, key.length / 2));
    }

    public static String getSaltStr(byte[] key) {
        return toHex(Arrays.copyOfRange(key, key.length / 2, key.length));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
