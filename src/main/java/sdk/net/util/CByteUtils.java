package sdk.net.util;

import android.util.Base64;

/**
 * Encodes the host cache's keys and values as text for the properties file, and back.
 */
public class CByteUtils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
