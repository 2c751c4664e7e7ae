package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.sf.network.service.SfPushService;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's app runner: starts the stand-in servers, then the app from its manifest's LAUNCHER
 * activity under Robolectric, and plays the steps file named by -Dsteps, one user action a line
 * (# starts a comment line):
 *   type ID TEXT | click ID | click "TEXT" | item LIST N [ID] | pick TEXT | back | wait MS | screen | png FILE
 *   grant | deny (the system's permission dialog) | photo FILE (the camera or gallery the app asked for)
 *   location LAT LNG (where the device is) | network (the phone moves to Wi-Fi)
 *   push ALIAS JSON (the stand-in push server sends to that alias) | sms ID PHONE (types the code last sent to PHONE)
 * IDs are view id names. It follows the activities the app starts, prints the screen at "screen"
 * (after every step with -Dverbose=true) and stops at the first uncaught exception, failing the run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppRunner.StartShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private static final boolean VERBOSE = Boolean.getBoolean("verbose");
    /** OkHttp's log, on a device in logcat, which Robolectric keeps quiet too. */
    private static final Logger OKHTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");
    private static final int RESUMED = 0, PAUSED = 1, STOPPED = 2;
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** A live activity and what it was started with. */
    private static class Task {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        int requestCode;
        Task caller;
        int state;
    }

    /** A step the screen does not allow (no such view...): told without a stack trace. */
    private static class StepFailed extends IllegalStateException {
        StepFailed(String message) {
            super(message);
        }
    }

    /**
     * The system's part of a start: it takes the Intent as it stands at the call (parcelled), so
     * what the app changes in its extras afterwards does not reach the started screen.
     */
    @Implements(Instrumentation.class)
    public static class StartShadow extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options) {
            return super.execStartActivity(who, contextThread, token, target, parcelled(who, intent), requestCode, options);
        }

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                Intent intent, int requestCode, Bundle options) {
            return super.execStartActivity(who, contextThread, token, target, parcelled(who, intent), requestCode, options);
        }

        private static Intent parcelled(Context who, Intent intent) {
            Parcel parcel = Parcel.obtain();
            try {
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                Intent copy = Intent.CREATOR.createFromParcel(parcel);
                copy.setExtrasClassLoader(who.getClassLoader());
                return copy;
            } finally {
                parcel.recycle();
            }
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private final Set<View> decors = Collections.newSetFromMap(new IdentityHashMap<>());
    private volatile Throwable crash;
    private volatile String crashThread;
    private final Thread.UncaughtExceptionHandler crashes = (thread, e) -> {
        if (crash == null) {
            crashThread = thread.getName();
            crash = e;
        }
    };
    private Application app;
    private ServiceController<SfPushService> pushService;
    private int toasts;
    /** Intents the app sent outside for a result (permission dialog, camera, gallery), not answered yet. */
    private final List<Task> outside = new ArrayList<>();
    private int dialogs;

    @BeforeClass
    public static void startServers() throws Exception {
        OKHTTP_LOG.setLevel(Level.WARNING);
        standin.StandIn.start();
    }

    @Test
    public void run() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        String file = System.getProperty("steps");
        List<String> lines = file == null ? new ArrayList<>() : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        String step = "start";
        try {
            Thread.setDefaultUncaughtExceptionHandler(crashes);
            AppHost.registerRoutes();
            pushService = AppHost.hostPushService(app);
            AppHost.phoneEnvironment(app);
            // Toasts from before that (ARouter's "no route" at init) come of the host, not the app.
            toasts = shadowOf(app).getShownToasts().size();
            launch(launcher(), -1);
            settle(0);
            report(file == null || VERBOSE);
            for (int n = 1; n <= lines.size(); n++) {
                String line = lines.get(n - 1).trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step = file + ":" + n + ": " + line;
                System.out.println("> " + line);
                boolean screen = play(line);
                settle(0);
                report(screen || VERBOSE);
            }
        } catch (Throwable e) {
            System.out.println("!! " + step);
            if (e instanceof StepFailed) {
                System.out.println(e.getMessage());
            } else {
                e.printStackTrace(System.out);
            }
            try {
                report(true);
            } catch (Throwable ignored) {
                // the screen is only context here
            }
            throw e;
        }
    }

    /** One step; true where it asks for the screen. */
    private boolean play(String line) throws Throwable {
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1].trim() : "";
        String[] a = rest.split("\\s+");
        switch (w[0]) {
            case "type": {
                View v = find(a[0], null);
                if (!(v instanceof TextView)) {
                    throw new StepFailed(a[0] + " is no text field: " + v);
                }
                String text = rest.substring(a[0].length()).trim();
                if (!v.isEnabled()) {
                    System.out.println("  (" + a[0] + " is disabled: nothing typed)");
                } else {
                    v.requestFocus();
                    ((TextView) v).setText(text);
                }
                return false;
            }
            case "click":
                tap(rest.startsWith("\"") ? find(null, unquote(rest)) : find(rest, null));
                return false;
            case "pick":
                tap(find(null, unquote(rest)));
                return false;
            case "item":
                if (a.length < 2 || !a[1].matches("\\d+")) {
                    throw new StepFailed("item LIST N [ID]: " + line);
                }
                item(a[0], Integer.parseInt(a[1]), a.length > 2 ? a[2] : null);
                return false;
            case "back": {
                View top = top(windows());
                boolean down = top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                boolean up = top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                if (!down && !up) {
                    System.out.println("  (back: not handled)");
                }
                return false;
            }
            case "wait":
                if (!rest.matches("\\d+")) {
                    throw new StepFailed("wait MS: " + line);
                }
                settle(Long.parseLong(rest));
                return false;
            case "push": {
                // push ALIAS JSON: the stand-in push server sends a message or command to that alias
                Set<android.app.Notification> before = Collections.newSetFromMap(new IdentityHashMap<>());
                before.addAll(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications());
                long id = standin.PushServer.push(a[0], rest.substring(a[0].length()).trim());
                System.out.println(id < 0 ? "  (no push link bound to " + a[0] + ")" : "  (push " + id + " sent)");
                settle(500);
                // the ones this push posted, new or in place of an earlier one
                for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                    if (before.contains(n)) {
                        continue;
                    }
                    System.out.println("  (notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                            + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + ")");
                }
                return false;
            }
            case "network":
                // the phone moves to another network (Wi-Fi): the push link connects again
                AppHost.networkChange(app);
                settle(500);
                return false;
            case "screen":
                return true;
            case "png":
                png(rest);
                return false;
            case "grant":
            case "deny":
                answerPermissions(w[0].equals("grant"));
                return false;
            case "photo":
                answerPicture(rest);
                return false;
            case "location":
                if (a.length != 2 || !(a[0] + a[1]).matches("[-0-9.]+")) {
                    throw new StepFailed("location LAT LNG: " + line);
                }
                AppHost.location(app, Double.parseDouble(a[0]), Double.parseDouble(a[1]));
                return false;
            case "sms": {
                // the phone's SMS: the code the stand-in last sent to that number, typed into the field
                String code = a.length == 2 ? standin.ApiServer.smsCodes.get(a[1]) : null;
                if (code == null) {
                    throw new StepFailed(a.length == 2 ? "no SMS code was sent to " + a[1] : "sms ID PHONE: " + line);
                }
                return play("type " + a[0] + " " + code);
            }
            default:
                throw new StepFailed("unknown step: " + line);
        }
    }

    private static String unquote(String s) {
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    // ---- the phone's part: the app's requests to the system and to other apps

    private Task pendingOutside(boolean permission) {
        for (int i = outside.size() - 1; i >= 0; i--) {
            Task t = outside.get(i);
            if (PERMISSIONS.equals(t.intent.getAction()) == permission && tasks.contains(t.caller)) {
                outside.remove(i);
                return t;
            }
        }
        throw new StepFailed(permission ? "no permission request is pending" : "no camera or gallery request is pending");
    }

    /** Answers the system's permission dialog. */
    private void answerPermissions(boolean grant) {
        Task asked = pendingOutside(true);
        AppHost.answerPermissions(asked.caller.activity, asked.requestCode, asked.intent.getStringArrayExtra(PERMISSIONS_NAMES), grant);
    }

    /** Answers a pending camera (written to its EXTRA_OUTPUT) or gallery request with a picture file. */
    private void answerPicture(String file) throws Exception {
        Task asked = pendingOutside(false);
        java.io.File picture = new java.io.File(file);
        if (!picture.isFile()) {
            throw new StepFailed("photo FILE: no such file " + file);
        }
        android.net.Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(picture.toPath(), out);
            }
        } else {
            data = new Intent().setData(android.net.Uri.fromFile(picture.getAbsoluteFile()));
        }
        shadowOf(asked.caller.activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** What an Intent that leaves the app carries: action, target, type, stream (a chooser's target's). */
    private static String describe(Intent intent) {
        Intent target = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        Intent shown = target == null ? intent : target;
        StringBuilder b = new StringBuilder(target == null ? "" : "chooser of ").append(shown.getAction());
        if (shown.getComponent() != null) {
            b.append(" to ").append(shown.getComponent().flattenToShortString());
        }
        if (shown.getType() != null) {
            b.append(" type ").append(shown.getType());
        }
        if (shown.getData() != null) {
            b.append(" data ").append(shown.getData());
        }
        Object stream = shown.getExtras() == null ? null : shown.getExtras().get(Intent.EXTRA_STREAM);
        if (stream != null) {
            b.append(" stream ").append(stream);
        }
        if (PERMISSIONS.equals(shown.getAction())) {
            b.append(" ").append(java.util.Arrays.toString(shown.getStringArrayExtra(PERMISSIONS_NAMES)));
        }
        return b.toString();
    }

    // ---- activities

    private Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new StepFailed("the manifest names no LAUNCHER activity");
        }
        return main.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private Task top() {
        return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
    }

    /** Starts what the app asked for, as the system would (launch modes, CLEAR_TASK/CLEAR_TOP). */
    private void launch(Intent intent, int requestCode) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        ComponentName cn = intent.getComponent();
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            if (cn != null && app.getPackageName().equals(cn.getPackageName())) {
                throw new ActivityNotFoundException("Unable to find explicit activity class " + cn.flattenToShortString()
                        + "; have you declared this activity in your AndroidManifest.xml?");
            }
            System.out.println("  (opens outside the app: " + describe(intent) + ")");
            if (requestCode >= 0 && top() != null) {
                Task asked = new Task();
                asked.intent = intent;
                asked.requestCode = requestCode;
                asked.caller = top();
                outside.add(asked);
            }
            return;
        }
        String name = info.activityInfo.name;
        int flags = intent.getFlags(), mode = info.activityInfo.launchMode;
        Task top = top(), same = null;
        for (Task t : tasks) {
            if (t.activity.getClass().getName().equals(name)) {
                same = t;
            }
        }
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean singleTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Task t : tasks) {
                t.activity.finish();
            }
        } else if (same != null && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTop && same == top)) {
            for (Task t : new ArrayList<>(tasks.subList(tasks.indexOf(same) + 1, tasks.size()))) {
                t.activity.finish();
                close(t);
            }
            if (singleTask || singleTop) {
                if (same.state == RESUMED) {
                    same.controller.pause();
                    same.state = PAUSED;
                }
                same.controller.newIntent(intent);
                return;
            }
            same.activity.finish();
        }
        if (top != null && top.state == RESUMED) {
            top.controller.pause();
            top.state = PAUSED;
        }
        Task t = new Task();
        t.intent = intent;
        t.requestCode = requestCode;
        t.caller = top;
        t.controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                new Intent(intent).setComponent(new ComponentName(app.getPackageName(), name)));
        t.activity = t.controller.get();
        tasks.add(t);
        t.controller.setup();
        t.state = RESUMED;
        decors.add(t.activity.getWindow().getDecorView());
        if (top != null && top.state == PAUSED && tasks.contains(top)) {
            top.controller.stop();
            top.state = STOPPED;
        }
    }

    /** Ends an activity's life and hands its result to the one that started it for one. */
    private void close(Task t) {
        tasks.remove(t);
        if (!t.activity.isDestroyed()) {
            if (t.state == RESUMED) {
                t.controller.pause();
            }
            if (t.state != STOPPED) {
                t.controller.stop();
            }
            t.controller.destroy();
        }
        if (t.requestCode >= 0 && tasks.contains(t.caller)) {
            ShadowActivity child = shadowOf(t.activity);
            shadowOf(t.caller.activity).receiveResult(t.intent, child.getResultCode(), child.getResultIntent());
        }
    }

    /** Starts the activities the app started, drops the finished ones, resumes the top; true if any. */
    private boolean follow() throws Exception {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (Object r; (r = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult")) != null; ) {
            started.add(0, (ShadowActivity.IntentForResult) r); // handed out newest first
        }
        ReflectionHelpers.callInstanceMethod(instrumentation, "clearNextStartedActivities");
        boolean changed = !started.isEmpty();
        for (ShadowActivity.IntentForResult r : started) {
            launch(r.intent, r.requestCode);
        }
        for (Task t : new ArrayList<>(tasks)) {
            if (t.activity.isFinishing() || t.activity.isDestroyed()) {
                close(t);
                changed = true;
            }
        }
        Task top = top();
        if (top != null && top.state != RESUMED) {
            if (top.state == STOPPED) {
                top.controller.restart();
            }
            top.controller.resume().topActivityResumed(true);
            top.state = RESUMED;
            changed = true;
        }
        return changed;
    }

    /**
     * Runs the main looper for ms at least, its clock going on with real time (so replies from the
     * stand-in servers' threads arrive), then until for 300 ms no activity came or went and no OkHttp
     * call was in flight (10 s more at most).
     */
    private void settle(long ms) throws Throwable {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis(), last = start, quiet = start;
        while (true) {
            main.idle();
            AppHost.runPushService(app, pushService);
            for (View root : windows()) {
                scroll(root);
            }
            if (Thread.getDefaultUncaughtExceptionHandler() != crashes) {
                Thread.setDefaultUncaughtExceptionHandler(crashes);
            }
            if (crash != null) {
                System.out.println("!! uncaught exception on thread " + crashThread);
                throw crash;
            }
            long now = System.currentTimeMillis();
            if (follow() || AppHost.networkBusy()) {
                quiet = now;
            }
            if (now - start >= ms && now - quiet >= 300) {
                return;
            }
            if (now - start >= ms + 10000) {
                System.out.println("  (still busy after 10 s: going on)");
                return;
            }
            Thread.sleep(20);
            now = System.currentTimeMillis();
            main.idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    /** What a frame's draw does first for each view: a ViewPager's page slide goes on. */
    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }


    // ---- windows and views

    /** The current activity's window and the ones above it (dialogs, popups), bottom first. */
    private List<View> windows() {
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View decor = top() == null ? null : top().activity.getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        for (View v : new ArrayList<>(all)) {
            if (v == decor) {
                out.clear();
            }
            if (v == decor || !decors.contains(v) && v.getVisibility() == View.VISIBLE && v.getWidth() > 0) {
                out.add(v);
            }
        }
        return out;
    }

    private static View top(List<View> windows) {
        if (windows.isEmpty()) {
            throw new StepFailed("no window is shown");
        }
        return windows.get(windows.size() - 1);
    }

    private String windowName(View root) {
        for (Task t : tasks) {
            if (t.activity.getWindow().getDecorView() == root) {
                return t.activity.getClass().getName();
            }
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().getDecorView() == root) {
                return "dialog " + d.getClass().getName();
            }
        }
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null && p.getContentView().getRootView() == root) {
            return "popup " + p.getClass().getName();
        }
        return "window " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle();
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** On screen: shown, and not clipped away unless a scrolling parent can bring it in. */
    private static boolean visible(View v) {
        Rect r = new Rect();
        if (!v.isShown()) {
            return false;
        }
        if (v.getGlobalVisibleRect(r)) {
            return true;
        }
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View s = (View) p;
            if (s.canScrollVertically(1) || s.canScrollVertically(-1) || s.canScrollHorizontally(1) && s instanceof RecyclerView) {
                return s.getGlobalVisibleRect(r);
            }
        }
        return false;
    }

    private void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private boolean matches(View v, String id, String text) {
        return id != null ? id.equals(idName(v))
                : v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text);
    }

    /** The first on-screen view of the top window with that id name (or text); a user can reach no other. */
    private View find(String id, String text) {
        return find(top(windows()), id, text);
    }

    private View find(View root, String id, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        boolean hidden = false;
        for (View v : views) {
            if (matches(v, id, text)) {
                if (visible(v)) {
                    return v;
                }
                hidden = true;
            }
        }
        String what = id != null ? id : "\"" + text + "\"";
        if (hidden) {
            throw new StepFailed(what + " is not on screen");
        }
        for (View w : windows()) {
            views.clear();
            collect(w, views);
            for (View v : views) {
                if (w != root && matches(v, id, text)) {
                    throw new StepFailed(what + " is under " + windowName(root) + ": close it first");
                }
            }
        }
        throw new StepFailed("no view " + what + " in " + windowName(root));
    }

    /** A tap: the nearest clickable view from v up takes it, or the list holding it. */
    private void tap(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() || p.hasOnClickListeners()) {
                if (!p.isEnabled()) {
                    System.out.println("  (" + p + " is disabled: the tap does nothing)");
                } else {
                    touch(p, v);
                }
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /**
     * A finger's tap on the middle of v: a down and an up handed to p (v or the clickable view that
     * holds it); p's own touch handling, and its touch listener, make the click.
     */
    private static void touch(View p, View v) {
        int[] at = new int[2], from = new int[2];
        v.getLocationInWindow(at);
        p.getLocationInWindow(from);
        float x = at[0] - from[0] + v.getWidth() / 2f, y = at[1] - from[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            p.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private void item(String listId, int n, String childId) throws Throwable {
        View list = find(listId, null);
        View row;
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (n >= count) {
                throw new StepFailed(listId + " holds " + count + " items");
            }
            rv.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) {
                throw new StepFailed(listId + " shows no item " + n);
            }
            row = h.itemView;
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            if (n >= av.getCount()) {
                throw new StepFailed(listId + " holds " + av.getCount() + " items");
            }
            if (!(av instanceof AbsListView)) {
                av.setSelection(n); // a Spinner: choosing is selecting
                return;
            }
            av.setSelection(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            row = av.getChildAt(n - av.getFirstVisiblePosition());
            if (childId == null) {
                av.performItemClick(row, n, av.getItemIdAtPosition(n));
                return;
            }
        } else if (list instanceof ViewGroup && n < ((ViewGroup) list).getChildCount()) {
            row = ((ViewGroup) list).getChildAt(n);
        } else {
            throw new StepFailed(listId + " is no list with an item " + n);
        }
        tap(childId == null ? row : find(row, childId, null));
    }

    // ---- output

    /** Prints the toasts shown since the last step, and the screen where asked. */
    private void report(boolean screen) {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast t = shown.get(toasts);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            StringBuilder s = new StringBuilder(text == null ? "" : text);
            if (text == null && t.getView() != null) {
                List<View> views = new ArrayList<>();
                collect(t.getView(), views);
                for (View v : views) {
                    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                        s.append(s.length() > 0 ? " / " : "").append(((TextView) v).getText());
                    }
                }
            }
            System.out.println("  toast: " + s);
        }
        List<Dialog> opened = ShadowDialog.getShownDialogs();
        for (; dialogs < opened.size(); dialogs++) {
            Dialog d = opened.get(dialogs);
            if (!d.isShowing()) {
                // shown and closed again within the step, e.g. a progress dialog
                System.out.println("  dialog (closed): " + d.getClass().getName());
            }
        }
        if (screen && windows().isEmpty()) {
            System.out.println("== (no activity is open)");
        } else if (screen) {
            for (View root : windows()) {
                System.out.println("== " + windowName(root));
                dump(root, 1, null);
            }
        }
    }

    /** Every shown text (and clickable or list view with an id) under v, indented by nesting. */
    private void dump(View v, int depth, String position) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v), line = null;
        if (v instanceof TextView && visible(v)) {
            TextView t = (TextView) v;
            String s = t.getText().toString().replace("\n", "\\n");
            if (v instanceof EditText) {
                line = "[" + s + "]" + (s.isEmpty() && t.getHint() != null ? " hint: " + t.getHint() : "");
            } else if (!s.isEmpty()) {
                line = s;
            }
            if (line != null && v instanceof CompoundButton) {
                line = (((CompoundButton) v).isChecked() ? "(x) " : "( ) ") + line;
            }
            if (line != null && id != null) {
                line = id + ": " + line;
            }
        } else if (id != null && visible(v) && (v.isClickable() || v instanceof AdapterView || v instanceof RecyclerView)) {
            line = id + " (" + v.getClass().getSimpleName() + ")";
        }
        if (line != null && !v.isEnabled()) {
            line += " (disabled)";
        }
        if (position != null) {
            line = position + (line == null ? "" : " " + line);
        }
        if (line != null) {
            System.out.println(" ".repeat(2 * depth) + line);
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                String pos = null;
                if (g instanceof RecyclerView && visible(c)) {
                    pos = "#" + ((RecyclerView) g).getChildAdapterPosition(c);
                } else if (g instanceof AdapterView && visible(c)) {
                    pos = "#" + ((AdapterView<?>) g).getPositionForView(c);
                }
                dump(c, depth, pos);
            }
        }
    }

    /** Saves the current windows as drawn by Robolectric's native graphics. */
    private void png(String file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("  (png: Robolectric's native graphics is off here: no picture)");
            return;
        }
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root != base && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (at[0] == 0 && at[1] == 0 && (lp.gravity & Gravity.CENTER) == Gravity.CENTER) {
                at[0] = (base.getWidth() - root.getWidth()) / 2;
                at[1] = (base.getHeight() - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }
}
