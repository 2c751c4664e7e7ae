package app.sdk.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Records which SDK (name, version) an app runs and holds the app's code and key, from which the
 * time token ("voucher") of download requests is made.
 */
public class SdkReporter {

    public static String appCode;
    public static String appKey;

    /**
     * False when appCode or the key is empty; otherwise the SDK is recorded in the prefs file
     * "sdk_report" (sdkName -> sdkVersion) and the code and key are kept for createTimeToken.
     */
    public static synchronized boolean reportSdk(Context context, boolean debug, String appCode,
                                                 String appKey, String sdkVersion, String sdkName) {
        if (context == null || TextUtils.isEmpty(appCode) || TextUtils.isEmpty(appKey)) {
            return false;
        }
        SdkReporter.appCode = appCode;
        SdkReporter.appKey = appKey;
        context.getApplicationContext().getSharedPreferences("sdk_report", Context.MODE_PRIVATE)
                .edit().putString(sdkName, sdkVersion).apply();
        if (debug) {
            Log.d("SdkReporter", sdkName + " " + sdkVersion + " appCode=" + appCode);
        }
        return true;
    }

    /**
     * "<millis>.<md5(appCode + millis + appKey)>", or null before reportSdk has succeeded.
     */
    public static synchronized String createTimeToken() {
        if (TextUtils.isEmpty(appCode) || TextUtils.isEmpty(appKey)) {
            return null;
        }
        String time = String.valueOf(System.currentTimeMillis());
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] sign = digest.digest((appCode + time + appKey).getBytes(StandardCharsets.UTF_8));
            return time + "." + HexEncoder.encode(sign);
        } catch (Exception e) {
            return null;
        }
    }
}
