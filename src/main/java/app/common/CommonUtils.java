/*
 * Static helpers shared across the app: debug logging, toast display, string and header parsing,
 * number conversion, an OkHttp client factory, AES encryption, MD5 hashing, file cleanup,
 * reflective getter lookup and a set of RxJava-style hooks. The toast helpers share the static
 * toast and toastText fields, which showToast creates lazily and clears once the toast view
 * attaches. reportUnhandledError, wrapRunnable and wrapObservable each read their volatile hook
 * field once into a local, so a hook swapped on another thread is either fully used or not used
 * for that call. bindTimeRemaining relies on millisToMinutes and millisToHours for rounding, and
 * parseHeaderParams relies on indexOfAnyFrom and skipWhitespace for scanning.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.http.AppInitializer;
import app.http.header.HeaderConsumer;
import app.net.gzip.GzipInterceptor;
import app.sdk.report.HexEncoder;
import app.common.util.text.EditTextUtils;
import app.util.DateUtils;

import com.sf.baselib.R;
import com.sf.baselib.base.App;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.util.ExceptionHelper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CommonUtils {

    /**
     * Cached toast reused by showToast across calls; toastText is the message view inside its
     * layout, so the two are always set and cleared together.
     */
    public static Toast toast;
    public static TextView toastText;

    public static Context context;

    public static String tempString;

    public static String deviceId;

    /**
     * Gates logDebug and logError; while false, the message is never formatted.
     */
    public static boolean debugEnabled;

    public static volatile Function<Callable<Scheduler>, Scheduler> initSchedulerHandler;
    public static volatile Function<Scheduler, Scheduler> schedulerHandler;
    public static volatile Consumer<? super Throwable> errorHandler;
    public static volatile Function<? super Runnable, ? extends Runnable> runnableHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> firstInitSchedulerHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> secondInitSchedulerHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> thirdInitSchedulerHandler;
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> fourthInitSchedulerHandler;
    public static volatile Function<? super Scheduler, ? extends Scheduler> firstSchedulerHandler;
    public static volatile Function<? super Scheduler, ? extends Scheduler> secondSchedulerHandler;
    public static volatile Function<? super Observable, ? extends Observable> observableAssemblyHandler;

    /**
     * String.format runs only after the debugEnabled check, so disabled logging costs no
     * formatting.
     */
    public static void logDebug(String msg, Object... args) {
        if (!debugEnabled) return;
        Log.d("DebugLog", String.format(msg, args));
    }

    public static void logError(String msg, Object... args) {
        if (!debugEnabled) return;
        Log.e("DebugLog", String.format(msg, args));
    }


    /**
     * Case-sensitive check: anything except exactly "GET" or "HEAD" counts as non-safe, so "get"
     * returns true.
     */
    public static boolean isNonSafeMethod(String httpMethod) {
        return !httpMethod.equals("GET")
                && !httpMethod.equals("HEAD");
    }

    /**
     * Builds a fresh centered toast on each call rather than reusing the cached one; an empty or
     * null content hides the text view and leaves only the success icon.
     */
    public static void showSuccessToast(String content) {
        Context context = AppInitializer.getContext();
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_state_toast, null);
        TextView msgView = layout.findViewById(R.id.tv_msg);
        msgView.setText(content);
        msgView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        ImageView iconView = layout.findViewById(R.id.iv_icon);
        iconView.setImageResource(R.mipmap.ic_lib_toastsuccess);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Returns the index of the first character at or after i that appears in delims, or
     * header.length() when none does, so callers can use the result directly as a substring end.
     */
    public static int indexOfAnyFrom(String header, int i, String delims) {
        while (i < header.length() && delims.indexOf(header.charAt(i)) == -1) {
            i++;
        }
        return i;
    }

    /**
     * Removes at most one leading "--" or "-": "--name" gives "name", "-x" gives "x", and "---a"
     * gives "-a".
     */
    public static String stripDashes(String word) {
        String result = word;
        if (word == null) {
            return null;
        }

        if (word.startsWith("--")) {
            result = word.substring(2, word.length());
        } else if (word.startsWith("-")) {
            result = word.substring(1, word.length());
        }

        return result;
    }

    /**
     * Rethrows only errors that must not be swallowed and returns normally for everything else, so
     * callers can go on to deliver the throwable to an observer.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Timeouts are 30 s connect and 60 s read and write, and every client gets the gzip
     * interceptor.
     */
    public static OkHttpClient createHttpClient(boolean isTrustSSLCert) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // 设置连接超时时间
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        //设置读取超时时间
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        //设置写入超时时间
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        //压缩解压
        httpClientBuilder.addInterceptor(new GzipInterceptor());
        // When requested, installs a TLS context built from the platform default trust store; if
        // any step throws, the exception is printed and the client keeps the builder's default SSL
        // setup.
        if (isTrustSSLCert) {
            try {
                // 1.使用系统默认的信任管理器校验证书 2.主机名使用默认校验
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager trustManager = null;
                for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
                // OkHttp needs the same X509TrustManager passed alongside the socket factory, so
                // the first one found is used for both.
                if (trustManager != null) {
                    javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS");
                    ctx.init(null, new TrustManager[]{trustManager}, null);
                    httpClientBuilder.sslSocketFactory(ctx.getSocketFactory(), trustManager);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return httpClientBuilder.build();
    }

    /**
     * Swallows only IOException; any other exception from close still propagates, unlike
     * closeQuietly, which catches every Exception.
     */
    public static void closeIgnoringIo(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
    }

    /**
     * Rounds up to a power of two by counting the bits needed for value - 1: value 5 gives 32 -
     * nlz(4) = 32 - 29 = 3, so 1 << 3 = 8; value 8 gives 32 - nlz(7) = 3, which is also 8.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Never returns normally; the RuntimeException return type lets a caller write "throw
     * propagate(t)" so the compiler sees the path end. wrapOrThrow throws Errors directly and
     * wraps checked exceptions in a RuntimeException.
     */
    public static RuntimeException propagate(final Throwable t) {
        throw ExceptionHelper.wrapOrThrow(t);
    }

    public static void showToastResId(int stringResId) {
        showToast(AppInitializer.getContext().getResources().getString(stringResId), Toast.LENGTH_SHORT);
    }

    /**
     * Converts through strings to BigDecimal and rounds half-up to whole minutes: 90000 ms is 1.5
     * minutes and becomes 2, while 89999 ms becomes 1.
     */
    public static BigDecimal millisToMinutes(final long value) {
        BigDecimal valueOf = new BigDecimal(String.valueOf(value));
        BigDecimal minutesOf = new BigDecimal(String.valueOf(1000L * 60L));
        //默认四舍五入
        return valueOf.divide(minutesOf, 0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Reuses one toast across calls so a new message replaces the text of the pending toast
     * instead of stacking another one.
     */
    public static void showToast(String string, int duration) {

        if (toast == null) {
            Context context = AppInitializer.getContext();
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            toastText = layout.findViewById(R.id.tv_msg);
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(layout);
            // Once the view attaches, i.e. the toast is on screen, the static fields are cleared,
            // so the next call builds a fresh toast rather than updating one that is already
            // shown.
            toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    toast = null;
                    toastText = null;
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
        toastText.setText(string);
        toast.setDuration(duration);
        toast.show();
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding and returns the ciphertext as text produced by
     * HexEncoder. The key is the password's bytes in the default charset, so it must be 16, 24 or
     * 32 bytes long or init throws InvalidKeyException.
     */
    public static String encryptAes(String content, String password) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] dataBytes = content.getBytes("UTF-8");
        byte[] keyData = password.getBytes();
        SecretKeySpec key = new SecretKeySpec(keyData, "AES");
        byte[] IV = "16-Bytes--String".getBytes();
        IvParameterSpec iv = new IvParameterSpec(IV);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");//NoSuchAlgorithm, NoSuchPadding
        c.init(Cipher.ENCRYPT_MODE, key, iv);//InvalidKey, InvalidAlgorithmParameter
        byte[] dataToSend = c.doFinal(dataBytes);//BadPadding, IllegalBlockSize
        String mobileprodStr = HexEncoder.encode(dataToSend);

        return mobileprodStr;
    }

    /**
     * Returns -1 for null or non-numeric input (including values outside the long range), clamps
     * negatives to 0 and clamps values above Integer.MAX_VALUE to it: "3000000000" gives
     * 2147483647 and "-5" gives 0.
     */
    public static int parseIntSafe(final String input) {
        long num;

        try {
            num = Long.parseLong(input);
        } catch (final NumberFormatException e) {
            return -1;
        }

        if (num > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (num < 0) {
            return 0;
        } else {
            return (int) num;
        }
    }

    /**
     * Runs the mapper and turns any checked exception into an unchecked one via wrapOrThrow, so
     * hook functions can be applied without declaring throws.
     */
    public static <T, R> R applyUnchecked(Function<T, R> mapper, T element) {
        try {
            return mapper.apply(element);
        } catch (Throwable t) {
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }

    // Parses comma-separated name=value pairs; quoted values keep their inner text, valueless names get null
    public static void parseHeaderParams(String header, HeaderConsumer consumer) {
        // Each pass consumes one pair and advances i past its comma. Tracing a=1, b="x,y", c gives
        // ("a","1"), then ("b","x,y"), because commas inside quotes are kept, then ("c", null).
        for (int i = 0; i < header.length(); ) {
            int nameEnd = indexOfAnyFrom(header, i, "=,");
            String name = header.substring(i, nameEnd).trim();
            // A name that ends at a comma or at the end of the input has no value and is reported
            // with null.
            if (nameEnd == header.length() || header.charAt(nameEnd) == ',') {
                consumer.accept(name, null);
                i = nameEnd + 1;
            } else {
                int valueStart = skipWhitespace(header, nameEnd + 1);
                if (valueStart < header.length() && header.charAt(valueStart) == '"') {
                    // Pre-increment skips the opening quote; a missing closing quote makes the
                    // value run to the end, and i then passes the length, which ends the loop.
                    int valueEnd = indexOfAnyFrom(header, ++valueStart, "\"");
                    String value = header.substring(valueStart, valueEnd);
                    consumer.accept(name, value);
                    // Anything between the closing quote and the next comma is skipped.
                    i = indexOfAnyFrom(header, valueEnd + 1, ",") + 1;
                } else {
                    int valueEnd = indexOfAnyFrom(header, valueStart, ",");
                    String value = header.substring(valueStart, valueEnd).trim();
                    consumer.accept(name, value);
                    i = valueEnd + 1;
                }
            }
        }
    }

    /**
     * Treats only space and tab as whitespace; returns header.length() if the rest is blank.
     */
    public static int skipWhitespace(String header, int pos) {
        for (; pos < header.length(); pos++) {
            if (header.charAt(pos) != ' ' && header.charAt(pos) != '\t') {
                break;
            }
        }
        return pos;
    }

    /**
     * Same behaviour as applyUnchecked.
     */
    public static <T, R> R applyChecked(Function<T, R> mapper, T element) {
        try {
            return mapper.apply(element);
        } catch (Throwable t) {
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }

    /**
     * Checks whether this app's own package holds permName; any failure, including a null context,
     * is printed and reported as false.
     */
    public static boolean hasPermission(Context context, String permName) {
        try {
            final int result = context.getPackageManager().checkPermission(permName,
                    context.getPackageName());
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public static boolean isIdentifierChar(final char ch) {
        // only false if ch is not valid identifier char
        return Character.isJavaIdentifierPart(ch);
    }

    /**
     * Shows the time between createTime and now in the view, styled as pending or overdue. Blank,
     * "null" or unparsable input leaves millisLeft at 0, which matches no branch, so the text is
     * empty and the view becomes invisible.
     */
    public static void bindTimeRemaining(TextView view, String createTime) {
        long millisLeft = 0;
        if (!StringUtils.isEmpty(createTime) && !"null".equals(createTime)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date date = simpleDateFormat.parse(createTime);
                millisLeft = date.getTime() - DateUtils.now();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String timeText = "";
        boolean isOverdue = false;
        // Under one hour left shows whole minutes; from one to under five hours shows hours to one
        // decimal, e.g. 8100000 ms is 2.25 h, rounded half-up to 2.3. Five hours or more left
        // matches no branch and hides the view.
        if (millisLeft > 0 && millisLeft < 1000 * 60 * 60) {
            BigDecimal minutesLeft = millisToMinutes(millisLeft);
            timeText = StringUtils.formatRes(com.sf.velrotro.R.string.less_than_minute_format, minutesLeft.toString());
        } else if (millisLeft >= 1000 * 60 * 60 && millisLeft < 1000 * 60 * 300) {
            BigDecimal hoursLeft = millisToHours(millisLeft);
            timeText = StringUtils.formatRes(com.sf.velrotro.R.string.less_than_hour_format, StringUtils.stripTrailingZeros(hoursLeft.toString()));
        } else if (millisLeft < 0 && Math.abs(millisLeft) < 1000 * 60 * 60) {
            BigDecimal minutesLeft = millisToMinutes(Math.abs(millisLeft));
            timeText = StringUtils.formatRes(com.sf.velrotro.R.string.more_than_minute_format, minutesLeft.toString());
            isOverdue = true;
        } else if (millisLeft < 0 && Math.abs(millisLeft) > 1000 * 60 * 60) {
            BigDecimal hoursLeft = millisToHours(Math.abs(millisLeft));
            timeText = StringUtils.formatRes(com.sf.velrotro.R.string.more_than_hour_format, StringUtils.stripTrailingZeros(hoursLeft.toString()));
            isOverdue = true;
        }

        // Colours follow isOverdue only, so an empty text still gets the non-overdue colours
        // before being hidden.
        view.setTextColor(App.application.getResources().getColor(isOverdue ? com.sf.velrotro.R.color.clr_E04C4C : com.sf.velrotro.R.color.clr_F5A623));
        view.setBackgroundColor(App.application.getResources().getColor(isOverdue ? com.sf.velrotro.R.color.clr_32E04C4C : com.sf.velrotro.R.color.clr_FDEDD3));
        view.setText(timeText);
        if (StringUtils.isEmpty(timeText)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Central sink for errors that cannot reach an observer. Null becomes a NullPointerException,
     * and any type outside the listed ones is wrapped in UndeliverableException before being
     * passed on.
     */
    public static void reportUnhandledError(Throwable e) {
        @SuppressWarnings("unchecked")
        final Consumer<? super Throwable> errorHandler = CommonUtils.errorHandler;
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean next = (e instanceof OnErrorNotImplementedException) || (e instanceof IllegalStateException)
                    || (e instanceof NullPointerException) || (e instanceof IllegalArgumentException)
                    || (e instanceof CompositeException);
            if (!next) {
                // Exception proofing.
                e = new UndeliverableException(e);
            }
        }

        // A set handler consumes the error and the method returns. If the handler itself throws,
        // that exception is printed and sent to the thread's uncaught handler, and execution then
        // falls through so the original error is delivered the same way.
        if (errorHandler != null) {
            try {
                errorHandler.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }
        e.printStackTrace(); // NOPMD
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }

    /**
     * Null run throws at once; without a hook the same Runnable is returned, otherwise the hook's
     * result replaces it.
     */
    public static Runnable wrapRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        Function<? super Runnable, ? extends Runnable> f = CommonUtils.runnableHandler;
        if (f == null) {
            return run;
        }
        return applyUnchecked(f, run);
    }

    /**
     * Lets a global hook wrap every Observable passed through here; without one the source is
     * returned unchanged.
     */
    public static <T> Observable<T> wrapObservable(Observable<T> source) {
        Function<? super Observable, ? extends Observable> f = CommonUtils.observableAssemblyHandler;
        if (f != null) {
            return applyUnchecked(f, source);
        }
        return source;
    }

    /**
     * Runs the factory and rejects a null Scheduler; any failure, including that null check, is
     * rethrown unchecked through wrapOrThrow.
     */
    public static Scheduler callScheduler(Callable<Scheduler> initScheduler) {
        try {
            Scheduler result = initScheduler.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable t) {
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }

    /**
     * Lets the handler build the Scheduler from the factory; a null result throws
     * NullPointerException.
     */
    public static Scheduler applyScheduler(Function<? super Callable<Scheduler>, ? extends Scheduler> handler, Callable<Scheduler> scheduler) {
        Scheduler schedulerResult = applyUnchecked(handler, scheduler);
        ObjectHelper.requireNonNull(schedulerResult, "Scheduler Callable result can't be null");
        return schedulerResult;
    }

    /**
     * Shortcut for flatMap-style mapping when the source is a Callable holding at most one value.
     * Returns false for other sources, so the caller must subscribe normally. On true, the
     * observer has always received onSubscribe followed by its terminal signals.
     */
    public static <T, R> boolean tryScalarSubscribe(ObservableSource<T> source, Observer<? super R> observer,
                                                    Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked") Callable<T> callable = (Callable<T>) source;

            T t;

            try {
                t = callable.call();
            } catch (Throwable ex) {
                // Fatal errors escape here; any other failure is sent to the observer after a
                // no-op disposable, because the observer protocol requires onSubscribe before
                // onError.
                rethrowFatal(ex);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            // A null value from a callable source means the source is empty, so the observer just
            // completes.
            if (t == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
                return true;
            }

            ObservableSource<? extends R> r;

            try {
                r = mapper.apply(t);
                ObjectHelper.requireNonNull(r, "The mapper returned a null ObservableSource");
            } catch (Throwable ex) {
                rethrowFatal(ex);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            // If the mapped source is also a Callable, its value is emitted directly through a
            // ScalarDisposable instead of a full subscription; otherwise the observer subscribes
            // to the mapped source.
            if (r instanceof Callable) {
                @SuppressWarnings("unchecked") Callable<R> callable2 = (Callable<R>) r;

                R v;

                try {
                    v = callable2.call();
                } catch (Throwable ex) {
                    rethrowFatal(ex);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return true;
                }

                if (v == null) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return true;
                }

                ObservableScalarXMap.ScalarDisposable<R> sd = new ObservableScalarXMap.ScalarDisposable<>(observer, v);
                observer.onSubscribe(sd);
                sd.run();
            } else {
                ((Observable) r).subscribe(observer);
            }

            return true;
        }
        return false;
    }

    /**
     * @param path      文件路径
     * @param expiredMs 到期时长
     */
    public static void deleteOldFiles(File path, long expiredMs) {
        // Deletes files directly inside path whose last-modified time is more than expiredMs
        // before now; subdirectories are not walked, and the result of delete is not checked.
        if (!path.exists()) return;
        File[] files = path.listFiles();
        if (files == null || files.length == 0) return;
        for (File f : files) {
            long lastModifyTime = f.lastModified();
            if (System.currentTimeMillis() - lastModifyTime > expiredMs) {
                f.delete();
            }
        }
    }

    /**
     * Hashes the message's bytes in the default charset and renders the 16-byte digest as a
     * positive base-16 number.
     */
    public static String md5(String message) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(message.getBytes());
        BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
        return bigInteger.toString(16);
    }

    /**
     * Like millisToMinutes but to one decimal place: 5400000 ms gives 1.5 and 5430000 ms (1.508 h)
     * gives 1.5.
     */
    public static BigDecimal millisToHours(final long value) {
        BigDecimal valueOf = new BigDecimal(String.valueOf(value));
        BigDecimal hOf = new BigDecimal(String.valueOf(1000L * 60L * 60L));
        return valueOf.divide(hOf, 1, BigDecimal.ROUND_HALF_UP);
    }

    public static String urlWithQuery(HttpUrl httpUrl) {
        String url = httpUrl.encodedPath();
        String query = httpUrl.encodedQuery();

        if (query == null) {
            return url;
        } else {
            return url + "?" + query;
        }
    }

    /**
     * Calls the number tel.
     */
    public static void callPhone(String tel) {
        // ACTION_CALL dials at once instead of opening the dialer and needs the CALL_PHONE
        // permission; FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
        // application context, not an Activity.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_CALL, android.net.Uri.parse("tel:" + tel));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    /**
     * True only when an active network exists and reports both connected and available; a null
     * context or any failure while querying it gives false.
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        if (null == paramContext) {
            return false;
        }
        NetworkInfo localNetworkInfo = null;
        try {
            localNetworkInfo = ((ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return (localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.isAvailable());
    }

    /**
     * Reads a field through its bean getter: field "name" maps to "getName". The getter must be
     * declared on the object's own class for the search to match, and it must also be public,
     * since getMethod only returns public methods. With no match, null is returned; boolean "is"
     * getters are not looked for.
     */
    public static Object getFieldValueViaGetter(Object obj, Field field) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        Class clazz = obj.getClass();
        field.getType().getSimpleName();
        Method[] methods = clazz.getDeclaredMethods();
        String fieldName = field.getName();
        String getMethodName = null;

        if (fieldName != null && !"".equals(fieldName)) {
            getMethodName = EditTextUtils.newBuilder("get").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1)).toString();
        }

        boolean hasGetter = false;
        for (Method method : methods) {
            if (getMethodName.equals(method.getName())) {
                hasGetter = true;
                break;
            }
        }

        if (hasGetter) {
            Method method = clazz.getMethod(getMethodName);
            Object result = method.invoke(obj);
            if (result == null) {
                return null;
            }
            return result;
        }

        return null;
    }

}
