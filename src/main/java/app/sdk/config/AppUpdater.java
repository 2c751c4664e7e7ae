/*
 * Singleton entry point that checks an SDK configuration, sets up shared helpers, and sends device
 * reports and version-check requests. init must run first. It selects the server environment in
 * UrlConfig, creates the thread pool, starts hashing the app in the background, registers a
 * signal-strength listener and then calls checkUpdate. checkUpdate gathers device, memory, storage
 * and network details into JSON and passes them to the report sender's executor, using the signal
 * level the listener last stored. buildRequest builds the version-check body from the same
 * identity fields plus extraParams and the app hash, waiting for the background hash if needed.
 */
package app.sdk.config;

import common.network.util.NetworkUtils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.AppUtils;
import app.device.DeviceIdUtils;
import app.device.DeviceUtils;
import app.update.download.NamedThreadFactory;
import app.update.download.UpdateStorage;
import appupdater.hotfix.HotFixManager;
import stat.log.LogHandler;
import stat.log.Logger;
import stat.core.StatCore;
import app.update.ui.AppUpdater.UpdaterBuilder;
import stat.upload.ReportSender;
import app.sdk.report.SdkReporter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app升级接口
 */
public class AppUpdater {

    /**
     * Volatile so that the double-checked locking in getInstance never gives another thread a
     * partly constructed instance.
     */
    public static volatile AppUpdater instance;

    public Context context;
    public String appKey;
    public String appCode;
    /**
     * Set only at the end of a successful init. checkUpdate throws while it is false, and a second
     * init returns early once it is true.
     */
    public boolean initialized;
    public boolean debug;
    public Logger httpClient;

    public ExecutorService executor;
    /**
     * Result of the AppHashTask submitted in init. buildRequest blocks on it and falls back to
     * computing the hash directly if the task fails.
     */
    public Future<String> hashFuture;

    public StatCore localCache;

    public UpdateStorage userInfo;
    /**
     * Last level stored by SignalStrengthListener, which stays 0 until the first callback arrives.
     * checkUpdate reports it as strength when the device is not on Wi-Fi.
     */
    public int signalLevel;

    public String appName;

    public SdkConfig config;

    /**
     * Extra fields of the version check request, e.g. userPhone.
     */
    public Map<String, String> extraParams = new HashMap<>();


    private long start = System.currentTimeMillis();

    /**
     * Holds the key, code, context, user storage and executor that checkUpdate reads when it
     * builds and posts its report.
     */
    public ReportSender updateRequest;
    public AppUpdater() {
    }

    /**
     * The unsynchronized null test keeps later calls cheap. The second test inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            synchronized (AppUpdater.class) {
                if (instance == null) {
                    instance = new AppUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * The reportSdk check runs on every call, even after initialization, and a false result throws
     * before any state changes. A repeated call ignores the new config and only sends another
     * report through checkUpdate.
     */
    public synchronized AppUpdater init(SdkConfig config) {
        if (!SdkReporter.reportSdk(config.context,
                config.debug, config.appCode,
                config.appKey, "2.0.0", "sf-appupdater-sdk")) {
            throw new RuntimeException("appKey is invalid");
        }

        if (initialized) {
            checkUpdate();
            return this;
        }

        this.config = config;
        // The environment is applied before any helper is built, so the UrlConfig endpoints are
        // absolute by the time any request uses them.
        UrlConfig.setEnvironment(config.environment);
        context = config.context;

        appKey = config.appKey;
        appCode = config.appCode;

        debug = config.logEnabled;
        app.device.Logger.enabled = debug;

        executor = Executors.newCachedThreadPool(
                new NamedThreadFactory("AppUpdater-threadPool"));

        httpClient = new Logger(context, new LogHandler(config.logHandler));

        localCache = new StatCore(context);

        // Hashing starts now so the value is usually ready when buildRequest needs it. getExecutor
        // returns the pool created just above.
        hashFuture = getExecutor().submit(new AppHashTask(this, context));

        userInfo = new UpdateStorage(context);

        // If init runs off the main thread, registration is posted to the main thread, so the
        // first signal level may arrive after init returns.
        listenSignal();
        this.updateRequest = new ReportSender(
                context, appKey, appCode);

        if (config.tinkerEnabled) {
            // The context is cast to Application, so when hot fixing is enabled config.context
            // must be the Application object or this throws ClassCastException.
            HotFixManager.INSTANCE.delegate.init(
                    (Application) context, debug);
        }

        // Must be set before the checkUpdate call below, which throws while initialized is false.
        initialized = true;

        checkUpdate();

        return this;
    }


    /**
     * Creates the logger from config if init has not done so. config must already be set, or
     * reading config.logHandler throws NullPointerException.
     */
    public Logger getClient() {
        if (httpClient == null) {
            httpClient = new Logger(context, new LogHandler(config.logHandler));
        }

        return httpClient;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Called off the main thread, the method reposts itself to the main looper and returns. The
     * listener is therefore always constructed and registered on the main thread, whose looper
     * delivers its callbacks.
     */
    public final void listenSignal() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listenSignal();
                }
            });
            return;
        }
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
            .listen(new SignalStrengthListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Reduces a SignalStrength to a single level and stores it in signalLevel. From API 23 the
     * platform's getLevel is used. Older releases call hidden per-network methods through
     * reflection, and any lookup or call failure leaves that candidate at 0.
     */
    public class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            if (signalStrength == null) {
                return;
            }
            int level = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                level = signalStrength.getLevel();
            } else {
                int lte = 0;
                if (signalStrength.isGsm()) {
                    try {
                        Method method = signalStrength.getClass().getDeclaredMethod("getLteLevel");
                        lte = (int) method.invoke(signalStrength);
                    } catch (Exception e) {
                    }
                    level = lte;

                    // On GSM the first nonzero level wins, tried in the order LTE, TD-SCDMA, GSM.
                    // For example, LTE 0, TD-SCDMA 0 and GSM 3 give 3.
                    if (lte == 0) {
                        try {
                            Method method = signalStrength.getClass().getDeclaredMethod("getTdScdmaLevel");
                            level = (int) method.invoke(signalStrength);
                        } catch (Exception e) {
                        }
                    }
                    if (level == 0) {
                        try {
                            Method method = signalStrength.getClass().getDeclaredMethod("getGsmLevel");
                            level = (int) method.invoke(signalStrength);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    int cdma = 0;
                    try {
                        Method method = signalStrength.getClass().getDeclaredMethod("getCdmaLevel");
                        cdma = (int) method.invoke(signalStrength);
                    } catch (Exception e) {
                    }
                    try {
                        Method method = signalStrength.getClass().getDeclaredMethod("getEvdoLevel");
                        level = (int) method.invoke(signalStrength);
                    } catch (Exception e) {
                        // Method does not exist.
                    }
                    // The EVDO level is kept unless it is 0 or a nonzero CDMA level is lower. CDMA
                    // 2 with EVDO 3 gives 2, CDMA 0 with EVDO 3 gives 3, and EVDO 0 gives the CDMA
                    // level.
                    if (level == 0 || (cdma != 0 && cdma < level)) {
                        level = cdma;
                    }
                }
            }
            signalLevel = level;
        }
    }

    /**
     * 升级请求
     */
    public AppUpdater checkUpdate() {
        // Valid only after init, because updateRequest and the listener are set up there.
        if (!isInitialized()) {
            throw new RuntimeException("AppUpdater is not initialled !");
        }
        // The identity fields come from the ReportSender built in init, not from this object's own
        // appKey and appCode fields.
        ReportSender request = this.updateRequest;
        ExecutorService reportExecutor = request.executor;
        Context reportContext = request.context;
        // 设备与应用信息，后台上报
        JSONObject params = new JSONObject();
        // A JSONException from any put skips the remaining puts, and the partial object is still
        // serialized and sent below.
        try {
            params.put("appKey", request.appKey)
                .put("appCode", request.appCode)
                .put("appId", request.context.getPackageName())
                .put("deviceId", DeviceIdUtils.getDeviceId(request.context))
                .put("userId", request.userInfo.getUserId())
                .put("versionCode", AppUtils.getVersionCode(request.context))
                .put("versionName", AppUtils.getVersionName(request.context))
                .put("os", 0)
                .put("osVersion", DeviceUtils.getOsRelease())
                .put("manufacture", DeviceUtils.getManufacturer())
                .put("model", DeviceUtils.getModel())
                .put("channel", request.userInfo.getChannel())
                .put("location", request.userInfo.getLocation());

            long totalDisk = 0L;
            // Total disk stays 0 when external storage is not mounted or the StatFs query fails.
            // Otherwise it is block count times block size, so 1000 blocks of 4096 bytes give
            // 4096000.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                try {
                    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                    totalDisk = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                } catch (Exception e) {
                    app.device.Logger.error("DeviceUtils", "sdcard total space", e);
                }
            }
            params.put("totalDisk", totalDisk)
                .put("freeDisk", DeviceUtils.getSdcardFreeSpace());

            ActivityManager.MemoryInfo totalInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) request.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(totalInfo);
            params.put("totalMemory", totalInfo.totalMem);

            ActivityManager.MemoryInfo freeInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) request.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(freeInfo);
            // heapSize converts the per-app memory class from megabytes to bytes, so a class of
            // 256 gives 268435456.
            params.put("freeMemory", freeInfo.availMem)
                .put("heapSize", (long) (((ActivityManager) request.context
                        .getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024))
                .put("freeHeapSize", Runtime.getRuntime().freeMemory());

            Runtime runtime = Runtime.getRuntime();
            // Allocated heap is the memory the runtime has reserved minus what is still free, so
            // 64 MB reserved with 16 MB free reports 48 MB.
            params.put("allocatedHeapSize", runtime.totalMemory() - runtime.freeMemory())
                .put("networkType", NetworkUtils.getNetworkType(request.context))
                .put("carrier", NetworkUtils.getCarrier(request.context));

            // On Wi-Fi the RSSI is mapped to one of 5 levels, 0 to 4, the same range as the
            // cellular level. Missing connection info reports 0.
            if (NetworkUtils.isWifi(request.context)) {
                WifiInfo connectionInfo = ((WifiManager) request.context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                params.put("strength",
                        connectionInfo != null ? WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5) : 0);
            } else {
                // Off Wi-Fi, the cached cellular level from the listener is used, read through the
                // singleton.
                params.put("strength", getInstance().signalLevel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = params.toString();
        // The report is sent asynchronously on the sender's executor, so checkUpdate returns
        // before the upload finishes.
        reportExecutor.execute(new ReportSender.ReportTask(reportContext, json));
        return this;
    }

    /**
     * 初始化
     *
     * @deprecated
     */
    @Deprecated
    public synchronized AppUpdater initLegacy(Context context,
                                              UrlConfig.LegacyEnvironment environment,
                                              String appKey,
                                              String appCode) {
        SdkConfig.Builder builder = new SdkConfig.Builder();
        if (context == null) {
            throw new IllegalArgumentException("context不能为null");
        }
        // Only the application context is kept, so the long-lived singleton does not hold an
        // Activity or other short-lived context.
        builder.context = context.getApplicationContext();

        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("appKey不能为空");
        }
        builder.appKey = appKey;

        if (TextUtils.isEmpty(appCode)) {
            throw new IllegalArgumentException("appCode不能为空");
        }
        builder.appCode = appCode;

        // The legacy enum is mapped by constant name, which works because both enums declare
        // DEVELOPMENT, SIT and PRODUCTION.
        final Environment2 env = Environment2.valueOf(environment.name());
        if (env == null) {
            throw new IllegalArgumentException("env不能为null");
        }
        builder.environment = env;

        // Hot fixing is always off on this path, so init never casts the context to Application
        // here.
        builder.enableTinker(false);

        SdkConfig config = new SdkConfig(builder);

        // Goes through the same validation and setup as a direct init call, including the early
        // return when already initialized.
        init(config);

        return this;
    }


    /**
     * Creates the pool if init has not, so callers outside init still get a cached pool with named
     * threads.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(
                    new NamedThreadFactory("AppUpdater-threadPool"));
        }
        return executor;
    }

    /**
     * There is no initialization check here. The method relies on context, userInfo and hashFuture
     * being set by init.
     */
    public UpdaterBuilder buildRequest(Context context) {
        UpdaterBuilder builder = new UpdaterBuilder(context);
        // This URL is absolute only after UrlConfig.setEnvironment has run, which init does before
        // anything else.
        builder.url = UrlConfig.checkVersionUrl;
        JSONObject params = new JSONObject();
        try {
            params.put("appKey", appKey)
                .put("appCode", appCode)
                .put("appId", this.context.getPackageName())
                .put("deviceId", DeviceIdUtils.getDeviceId(this.context))
                .put("userId", userInfo.getUserId())
                .put("versionCode", AppUtils.getVersionCode(this.context))
                .put("versionName", AppUtils.getVersionName(this.context))
                .put("os", 0)
                .put("osVersion", DeviceUtils.getOsRelease())
                .put("manufacture", DeviceUtils.getManufacturer())
                .put("model", DeviceUtils.getModel())
                .put("channel", userInfo.getChannel())
                .put("location", userInfo.getLocation())
                .put("customTag", userInfo.getCustomTag());
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            // App hash computed in the background; computed here if that failed
            try {
                // get blocks the calling thread until the background hash finishes. An
                // interruption or an exception inside the task falls back to hashing synchronously
                // here.
                params.put("appHash", hashFuture.get());
            } catch (InterruptedException e) {
                e.printStackTrace();
                params.put("appHash", AppUtils.getAppHash(this.context));
            } catch (ExecutionException e) {
                e.printStackTrace();
                params.put("appHash", AppUtils.getAppHash(this.context));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().getClient().debug(new StringBuilder().append("APP升级请求参数：").append(params.toString()).toString());
        app.device.Logger.debug("Tag.AppUpdater", "version check request=" + params.toString());

        String json = params.toString();
        try {
            // The request body is stored as UTF-8 bytes in the builder's hash field. Every Java
            // platform must support UTF-8, so the catch is not expected to run.
            builder.hash = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder;
    }

}
