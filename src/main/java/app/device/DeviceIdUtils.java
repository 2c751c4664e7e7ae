/*
 * Builds a stable identifier string for the device and caches it for the life of the process.
 * getDeviceId returns the cached value and, only while that value is empty, generates one under a
 * class lock. generateDeviceId joins ANDROID_ID with a "#"-separated list of Build fields and
 * turns the UTF-8 bytes into a name-based UUID, so the same inputs always give the same UUID text.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdUtils {

    public volatile static String cachedDeviceId;

    public static String getDeviceId(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so an empty result is generated again on the
        // next call.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            synchronized (DeviceIdUtils.class) {
                if (TextUtils.isEmpty(cachedDeviceId)) {
                    cachedDeviceId = generateDeviceId(context);
                }
            }
        }
        return cachedDeviceId;
    }

    public static String generateDeviceId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        StringBuilder deviceSeed = new StringBuilder();
        deviceSeed.append(Build.BOARD).append("#").append(Build.BRAND).append("#").append(Build.CPU_ABI).append("#").append(Build.DEVICE).append("#")
                .append(Build.DISPLAY).append("#").append(Build.HOST).append("#").append(Build.ID).append("#").append(Build.MANUFACTURER).append("#")
        .append(Build.MODEL).append("#").append(Build.PRODUCT).append("#").append(Build.TAGS).append("#").append(Build.TYPE).append("#")
        .append(Build.USER).append("#").append(Build.SERIAL);
        // A null ANDROID_ID is joined as the text "null" by string concatenation, so hashing still
        // goes ahead.
        String deviceInfo = androidID + "#" + deviceSeed.toString();
        // UUID
        try {
            byte[] bytes = deviceInfo.getBytes("utf8");
            // nameUUIDFromBytes returns an MD5-based version 3 UUID, printed as 36 characters with
            // hyphens.
            androidID = UUID.nameUUIDFromBytes(bytes).toString();
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, androidID still holds the raw ANDROID_ID value, and that value is
            // returned without hashing.
            e.printStackTrace();
        }

        return androidID;
    }
}
