package runner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;

import androidx.core.content.FileProvider;

import app.network.tcp.TcpManager;

import com.sf.appupdater.appupdate.PatchService;
import com.sf.network.service.SfPushService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the device's build gives the app and Robolectric does not: ARouter's route registration,
 * the push SDK's service answering the Application's bind, and a phone's system download
 * provider and mounted storage.
 * On a device ARouter's register plugin makes LogisticsCenter load every generated
 * ARouter$$Root/Providers/Interceptors class; under Robolectric there is no dex for ARouter.init to
 * scan, so the runner and the tests call registerRoutes() once the Application has started.
 */
public final class AppHost {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    private AppHost() {
    }

    /** Loads the route classes found on the class path into ARouter's Warehouse, as the plugin would. */
    public static void registerRoutes() throws Exception {
        ClassLoader loader = AppHost.class.getClassLoader();
        // Start from an empty Warehouse (its statics outlive one test's Application).
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter", true, loader)
                .getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String name : routeClasses(loader)) {
            register.invoke(null, name);
        }
        Field hasInit = Class.forName("com.alibaba.android.arouter.launcher.ARouter", true, loader).getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        if (hasInit.getBoolean(null)) {
            // ARouter inits once per class loader and keeps the first test's Application: hand it this one.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter", true, loader);
            for (Class<?> c : new Class<?>[] {router, register.getDeclaringClass()}) {
                Field context = c.getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            }
            // ARouter.init ran before the routes were there: fetch its interceptor service again.
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }
    }

    /**
     * What every phone has and Robolectric's device lacks: the system download provider (the
     * updater reads its state), mounted external storage with free space, the chat apps that the
     * Home page shares to, and binding the app's own PatchService (the updater's diff merge).
     */
    public static void phoneEnvironment(Application app) {
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        shadowOf(app.getPackageManager()).installPackage(downloads);
        // The chat apps the Home page shares its download picture to.
        for (String chat : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = chat;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        try {
            // FileProvider keeps the roots of the first Application in this class loader: forget them
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // for its own intent: the component-wide binder stays the push service's
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PatchService.class),
                new ComponentName(app, PatchService.class), Robolectric.buildService(PatchService.class).create().get().onBind(null));
    }

    /**
     * Answers the system's permission dialog the way the system does (so the activity also ends
     * its request in progress); a grant is kept, as a phone keeps it.
     */
    public static void answerPermissions(Activity activity, int requestCode, String[] names, boolean grant) {
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "host"));
    }

    /**
     * Does the system download provider's work: each DownloadManager request not yet done is
     * fetched (with its headers) into its destination, marked successful, and the observers of
     * content://downloads/my_downloads are told.
     */
    public static void runDownloads(Application app) throws IOException {
        ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(DownloadManager.class));
        for (long id = 0; id <= downloads.getRequestCount(); id++) {
            DownloadManager.Request enqueued = downloads.getRequest(id);
            ShadowDownloadManager.ShadowRequest request = enqueued == null ? null : Shadow.extract(enqueued);
            if (request == null || request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            HttpURLConnection http = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            for (Pair<String, String> header : request.getRequestHeaders()) {
                http.setRequestProperty(header.first, header.second);
            }
            byte[] data;
            try (InputStream in = http.getInputStream()) {
                data = in.readAllBytes();
            }
            Files.write(Paths.get(request.getDestination().getPath()), data);
            request.setTotalSize(data.length);
            request.setBytesSoFar(data.length);
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        }
    }

    /**
     * Does for the push SDK what the device does: the Application's bind to SfPushService is
     * answered with the service's binder, and the service gets its start intent.
     */
    public static ServiceController<SfPushService> hostPushService(Application app) throws InterruptedException {
        ServiceController<SfPushService> service = Robolectric.buildService(SfPushService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SfPushService.class), service.get().onBind(null));
        for (long end = System.currentTimeMillis() + 5000; TcpManager.getInstance().running && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TcpManager.getInstance().client.ensureConnected();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (SfPushService.class.getName().equals(start.getComponent().getClassName())) {
                service.withIntent(start).startCommand(0, 1);
            }
        }
        return service;
    }

    /**
     * The system's part when trigger makes the push SDK move its service to another address
     * (TcpServiceWrapper's hostListener unbinds, stops and binds again): the bind reaches a new
     * service, made before it since the bind takes the binder of its moment; the stopped one is
     * destroyed, and the new one gets the start that the bind asks for.
     */
    public static ServiceController<SfPushService> restartPushService(Application app, ServiceController<SfPushService> old, Runnable trigger) throws InterruptedException {
        ServiceController<SfPushService> service = Robolectric.buildService(SfPushService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SfPushService.class), service.get().onBind(null));
        trigger.run();
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(10)) {
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (stopped != null && SfPushService.class.getName().equals(stopped.getComponent().getClassName())) {
                break;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("push service not stopped");
            }
        }
        old.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (SfPushService.class.getName().equals(start.getComponent().getClassName())) {
                service.withIntent(start).startCommand(0, 2);
            }
        }
        return service;
    }

    /**
     * The system's part for the push service during a run: a stop ends it (onDestroy) and brings
     * it up again on the binder that the app binds to, and each start it is asked for reaches it.
     */
    public static void runPushService(Application app, ServiceController<SfPushService> service) {
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            if (SfPushService.class.getName().equals(stopped.getComponent().getClassName())) {
                service.get().onDestroy();
                service.get().onCreate();
            }
        }
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (SfPushService.class.getName().equals(start.getComponent().getClassName())) {
                service.withIntent(start).startCommand(0, 1);
            }
        }
    }

    /** The phone moves to a Wi-Fi network: the system's connectivity broadcast, as a device sends it. */
    public static void networkChange(Application app) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Names of the ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$* classes (directories and jars). */
    static TreeSet<String> routeClasses(ClassLoader loader) throws Exception {
        String dir = ROUTES.replace('.', '/') + "/";
        TreeSet<String> names = new TreeSet<>();
        for (Enumeration<URL> urls = loader.getResources(dir); urls.hasMoreElements(); ) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                for (String f : files == null ? new String[0] : files) {
                    add(names, f);
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith(dir) && n.indexOf('/', dir.length()) < 0) {
                        add(names, n.substring(dir.length()));
                    }
                }
            }
        }
        return names;
    }

    private static void add(TreeSet<String> names, String file) {
        if (file.endsWith(".class") && (file.startsWith("ARouter$$Root$$") || file.startsWith("ARouter$$Providers$$")
                || file.startsWith("ARouter$$Interceptors$$"))) {
            names.add(ROUTES + "." + file.substring(0, file.length() - 6));
        }
    }

    /**
     * Runs the main looper, then again until the condition holds; replies of the stand-ins arrive
     * on OkHttp's threads meanwhile. Fails after 15 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** True while an OkHttp call is in flight on any thread. */
    public static boolean networkBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("okhttp3.internal.http.RealInterceptorChain")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The device's position, from GPS and the network alike, as a phone at that place reports it. */
    public static void location(Application app, double lat, double lng) {
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(fix);
        }
    }
}
