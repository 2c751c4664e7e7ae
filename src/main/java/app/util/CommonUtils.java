/*
 * Static helpers for Android code: a Handler bound to the main looper, a quiet close, an MD5 hex
 * digest and a check for a file in the app's files directory.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具类
 */
public final class CommonUtils {

    /**
     * Created at class load, so work posted to it runs on the main thread whichever thread posts
     * it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 流的关闭
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * MD5摘要，失败时返回hashCode
     */
    public static String md5(String paramString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            digest.update(paramString.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes two hex digits, so 0x0A gives "a", padded to "0a", and the
                // result is always 32 characters.
                String hexString = Integer.toHexString(0xFF & bytes[i]);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when MD5 is unavailable; returns the string's hashCode in decimal instead.
        return String.valueOf(paramString.hashCode());
    }

    /**
     * 文件是否存在，该方法未考虑空指针问题
     */
    public static boolean fileExists(Context context, String paramString) {

        String str = context.getFilesDir().getAbsolutePath() + "/" + paramString;
        try {
            if (!TextUtils.isEmpty(str)) {
                return new File(str).exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
