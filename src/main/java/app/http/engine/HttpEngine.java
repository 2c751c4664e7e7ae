/*
 * Base engine holding process-wide configuration statics, an attached flag and a state listener;
 * subclasses implement schedule to run HttpTask instances.
 */
package app.http.engine;

import android.content.Context;

import net.jalvovia.client.HttpManager;

public abstract class HttpEngine {

    public static boolean trustAllCerts = false;
    public static boolean verbose = false;
    public static boolean debug = false;
    public static int defaultConnectTimeout = 10; // 10 seconds timeout
    public static int defaultReadTimeout = 10; // 10 seconds timeout
    public static int defaultWriteTimeout = 20; // 20 seconds timeout
    public static boolean insecureSsl = false;

    /**
     * Starts false, and OkHttpEngine.checkNotCancelled treats an unattached engine as cancelled,
     * so attach must run before any task can proceed.
     */
    public volatile boolean attached = false;
    public final Object lock = new Object();
    public HttpManager stateListener;

    public void attach(Context mContext) {
        mContext.getApplicationContext();
        synchronized (lock) {
            attached = true;
        }
    }

    public abstract void schedule(HttpTask task, long delayTime);
}
