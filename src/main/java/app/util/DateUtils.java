package app.util;

import android.util.Base64;
import app.common.TimerCallback;
import app.device.AppUtils;
import app.device.DeviceIdUtils;
import app.http.AppInitializer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The date, text and device helpers that callers reach as "DateUtils" under many package names.
 */
public class DateUtils {

    /**
     * The current time in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Today as yyyy-MM-dd, the date part of the server's time texts.
     */
    public static String todayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * A password as it goes to the server: the Base64 text of its SHA-256 digest. The stand-in
     * server keeps passwords in this form.
     */
    public static String encryptPassword(String password) {
        return encodeToString(hashBytes(password.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] hashBytes(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Counts down from count to 0, one step per period after delay, on the main thread.
     */
    public static void startCountdown(final long count, long delay, long period, TimeUnit unit, final TimerCallback callback) {
        Observable.intervalRange(0, count + 1, delay, period, unit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long step) {
                        return count - step;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        callback.bindDisposable(disposable);
                    }
                })
                .subscribe(callback);
    }

    /**
     * This device's id, sent as the eId header.
     */
    public static String getEid() {
        return DeviceIdUtils.getDeviceId(AppInitializer.getContext());
    }

    /**
     * The installed version name, sent as the appVersion header ("" if unknown).
     */
    public static String getAppVersion() {
        return AppUtils.getVersionName(AppInitializer.getContext());
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Parses the updater server's {"success":..,"obj":..} reply; null if the text is not such JSON.
     */
    public static <T> com.sf.appupdater.entity.Result<T> parseResult(String json, Class<T> cls) {
        try {
            java.lang.reflect.Type type = new app.device.ParameterizedTypeImpl(
                    com.sf.appupdater.entity.Result.class, new java.lang.reflect.Type[]{cls});
            return new com.google.gson.Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The headers of every updater request: voucher (time token) and appCode, once the SDK is
     * registered.
     */
    public static void addHeaders(okhttp3.Request.Builder builder) {
        String token = app.sdk.report.SdkReporter.createTimeToken();
        if (token != null) {
            builder.header("voucher", token);
            builder.header("appCode", app.sdk.report.SdkReporter.appCode);
        }
    }

    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /**
     * True for an http or https address.
     */
    public static boolean isValidUrl(String url) {
        return android.webkit.URLUtil.isNetworkUrl(url);
    }

    /**
     * True when the file exists and its MD5 equals hash (hex, any case).
     */
    public static boolean verifyFileHash(java.io.File file, String hash) {
        if (file == null || !file.isFile() || isEmpty(hash)) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return hash.equalsIgnoreCase(app.sdk.report.HexEncoder.encode(digest.digest()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * MD5 hex of text + salt.
     */
    public static String md5(String text, String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text + (salt != null ? salt : "")).getBytes(StandardCharsets.UTF_8));
            return app.sdk.report.HexEncoder.encode(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A file name made from the url: its MD5 hex.
     */
    public static String hashOf(String url) {
        return md5(url != null ? url : "", "");
    }

    /**
     * Last path segment of the url, e.g. "app.apk" for "http://h/f/app.apk?x=1"; "" if none.
     */
    public static String getFileName(String url) {
        if (isEmpty(url)) {
            return "";
        }
        String path = android.net.Uri.parse(url).getLastPathSegment();
        return path != null ? path : "";
    }

    /**
     * getFileName without its extension, e.g. "app" for ".../app.apk".
     */
    public static String getFileBaseName(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean isClassExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The day n days from today as yyyy-MM-dd (n may be negative).
     */
    public static String dateAfterDays(int days) {
        return formatDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }

    /**
     * A date as yyyy-MM-dd.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Now as yyyy-MM-dd HH:mm.
     */
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * The milliseconds of a yyyy-MM-dd text (a time after the date is ignored); now when it
     * can't be read.
     */
    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Whether the whole text reads as a date in the given format.
     */
    public static boolean matchesPattern(String text, String pattern) {
        if (text == null || text.length() != pattern.length()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNow() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * True for a whole number such as "12" (a piece count).
     */
    public static boolean isInteger(String text) {
        return text != null && text.matches("\\d+");
    }

    /**
     * True for a number with at most one decimal point, such as "12" or "12.5" (a weight).
     */
    public static boolean isDecimal(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }

    /**
     * True when the path names a PDF file.
     */
    public static boolean isPdf(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".pdf");
    }

    /**
     * The file behind a picture uri: the path of a file:// uri, else a copy of the content in the
     * app's cache.
     */
    public static String getPathFromUri(android.net.Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        android.content.Context context = com.sf.baselib.base.App.getAppContext();
        java.io.File copy = new java.io.File(context.getCacheDir(), "picked_" + now() + ".jpg");
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long toMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * src read with inFormat and written with outFormat; "" when src is empty or does not parse.
     */
    public static String formatDate(String src, String inFormat, String outFormat) {
        if (src == null || src.isEmpty()) {
            return "";
        }
        try {
            return formatDate(new SimpleDateFormat(inFormat, Locale.CHINA).parse(src), outFormat);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /**
     * Today moved by days, as a Date (the second argument is the callers' and not used).
     */
    public static Date getOffsetDate(int days, int unused) {
        return new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days));
    }

    /**
     * True when time a is after time b, both in format; false when either is missing.
     */
    public static boolean isLater(String a, String b, String format) {
        try {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.CHINA);
            return parser.parse(a).after(parser.parse(b));
        } catch (java.text.ParseException | NullPointerException e) {
            return false;
        }
    }
}
