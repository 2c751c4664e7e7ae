package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.http.AppInitializer;
import app.launch.update.DownloadDialogListener;
import app.launch.update.DownloadProgressDialog;
import app.launch.update.UpdateDialog;
import app.launch.update.UpdateInfoHandler;
import app.update.download.OkHttpDownloader;
import app.update.ui.AppUpdater;
import app.sdk.report.HexEncoder;

import com.sf.appupdater.AlarmReceiver;
import com.sf.cacps.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import runner.AppHost;
import standin.StandIn;
import standin.UpdaterServer;

/**
 * The update's download, diff merge, install hand-over and their branches (forced, ignored, silent,
 * cut, failed, corrupt), against the stand-in updater server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    static final String FILES = "http://127.0.0.1:18080/amp-core/download/";

    Application application;
    Activity activity;
    List<String> errors = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        AppHost.phoneEnvironment(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        synchronized (UpdaterServer.downloads) {
            UpdaterServer.downloads.clear();
        }
    }

    @Test
    public void diffIsMergedWithTheInstalledBuildAndInstalled() throws IOException {
        File installed = new File(application.getFilesDir(), "base.apk");
        Files.write(installed.toPath(), data("acps-1.0.apk"));
        application.getApplicationInfo().sourceDir = installed.getPath();

        AppInitializer.checkUpgrade(activity, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.button1).performClick();

        Intent install = installIntent();
        // the length, then the patch from its start; no full package
        assertEquals(Arrays.asList("acps-1.0-1.1.patch", "acps-1.0-1.1.patch bytes=0-"), UpdaterServer.downloads);
        assertArrayEquals(data("acps-1.1.apk"), Files.readAllBytes(new File(application.getExternalCacheDir(),
                install.getData().getLastPathSegment()).toPath()));
    }

    @Test
    public void cutDownloadResumesWithRange() throws IOException {
        byte[] apk = data("acps-1.1.apk");
        String hash = md5(apk);
        Files.write(new File(application.getExternalCacheDir(), hash + ".temp").toPath(), Arrays.copyOf(apk, 100));

        offer(1, "acps-1.1.apk", hash);
        clickInstall();

        installIntent();
        assertEquals(Arrays.asList("acps-1.1.apk", "acps-1.1.apk bytes=100-"), UpdaterServer.downloads);
        assertTrue(ShadowDialog.getShownDialogs().get(1) instanceof DownloadProgressDialog);
    }

    @Test
    public void badHashIsRefused() {
        offer(1, "acps-1.1.apk", md5("another build".getBytes()));
        clickInstall();

        waitUntil(() -> !errors.isEmpty());
        assertEquals(Arrays.asList("文件校验错误"), errors);
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void downloadErrorClosesTheProgressDialog() {
        offer(1, "acps-9.9.apk", md5("missing".getBytes()));
        clickInstall();

        waitUntil(() -> !errors.isEmpty());
        assertEquals(Arrays.asList("下载失败：未知错误"), errors);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog);
        assertFalse(progress.isShowing());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateCantBeDismissed() {
        offer(2, "acps-1.1.apk", md5(data("acps-1.1.apk")));
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(View.GONE, dialog.getWindow().findViewById(R.id.button2).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() {
        UpdateCheckTest.PromptRecorder prompt = new UpdateCheckTest.PromptRecorder();
        app.sdk.config.AppUpdater.getInstance().buildRequest(activity).setPromptListener(prompt).build().checkUpdate();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        prompt.offered = null;
        app.sdk.config.AppUpdater.getInstance().buildRequest(activity).setPromptListener(prompt).build().checkUpdate();
        waitUntil(() -> prompt.offered != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void alarmDownloadsWithoutPrompting() throws IOException {
        // a phone whose system download manager is off: the updater downloads by itself
        application.getPackageManager().setApplicationEnabledSetting("com.android.providers.downloads",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        application.sendBroadcast(new Intent(application, AlarmReceiver.class)
                .putExtra("appKey", "acps-updater-key").putExtra("appCode", "ACPS").putExtra("env", "PRODUCTION"));

        File apk = new File(application.getExternalCacheDir(), "acps-1.1-2.apk");
        waitUntil(() -> apk.isFile());
        assertArrayEquals(data("acps-1.1.apk"), Files.readAllBytes(apk.toPath()));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /** The main screen's update dialog offering what the server's checkVersion reply says. */
    void offer(int upgradeType, String file, String hash) {
        UpdateInfoHandler handler = new UpdateInfoHandler(activity);
        handler.dialog = new UpdateDialog(activity);
        handler.positiveText = "立即安装";
        handler.negativeText = "忽略";
        OkHttpDownloader.Config quick = new OkHttpDownloader.Config();
        quick.retryDelay = 0;
        quick.retryBackoff = 0;
        AppUpdater.UpdaterBuilder builder = app.sdk.config.AppUpdater.getInstance().buildRequest(activity)
                .setPrompter(handler).setDownloadListener(new DownloadDialogListener(activity))
                .setDownloader(new OkHttpDownloader(quick));
        builder.errorListener = e -> errors.add(e.getMessage());
        builder.build().handleVersionJson("{\"success\":true,\"obj\":{\"upgradeType\":" + upgradeType
                + ",\"versionCode\":2,\"versionName\":\"1.1\",\"appUrl\":\"" + FILES + file + "\",\"appHash\":\""
                + hash + "\",\"diffUrl\":\"\",\"needWifi\":false,\"ignorable\":true,\"upgradeContent\":\"1.1\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void clickInstall() {
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.button1).performClick();
    }

    Intent installIntent() {
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(application.getPackageName() + ".updatefileprovider", install[0].getData().getAuthority());
        return install[0];
    }

    static byte[] data(String file) {
        try (InputStream in = UpdaterServer.class.getClassLoader().getResourceAsStream("updater/" + file)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String md5(byte[] data) {
        try {
            return HexEncoder.encode(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
