/*
 * Builds a device id from ANDROID_ID and Build fields and caches it in a static field. getDeviceId
 * computes it at most once under normal use, with double-checked locking around computeDeviceId.
 */
package app.log.upload;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备信息，单例
 */
public class DeviceIds {

    /**
     * Volatile, so a thread that reads a non-empty value outside the lock sees the fully published
     * string.
     */
    public static volatile String deviceId = null;

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            synchronized (DeviceIds.class) {
                // Second check inside the lock, so two threads racing past the first check do not
                // both compute the id; an empty result is computed again on the next call.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = computeDeviceId(context);
                }
            }
        }
        return deviceId;
    }

    public static String computeDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String LONG_ID_PREFIX = "#";
        // A null ANDROID_ID or Build field becomes the text "null" in the concatenation, so the
        // hash still has input.
        String largeStringId = androidId
                + LONG_ID_PREFIX
                + Build.BOARD + "#"
                + Build.BRAND + "#"
                + Build.CPU_ABI + "#"
                + Build.DEVICE + "#"
                + Build.DISPLAY + "#"
                + Build.HOST + "#"
                + Build.ID + "#"
                + Build.MANUFACTURER + "#"
                + Build.MODEL + "#"
                + Build.PRODUCT + "#"
                + Build.TAGS + "#"
                + Build.TYPE + "#"
                + Build.USER + "#"
                + Build.SERIAL;

        try {
            byte[] hash = largeStringId.getBytes("utf8");
            // nameUUIDFromBytes gives a name-based (MD5) UUID, so the same inputs always give the
            // same id.
            return UUID.nameUUIDFromBytes(hash).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the encoding is unavailable, the raw ANDROID_ID is returned unhashed.
            return androidId;
        }
    }
}
