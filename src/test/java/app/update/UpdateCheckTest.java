package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.device.DeviceIdUtils;
import app.http.AppInitializer;
import app.launch.update.DownloadProgressDialog;
import app.update.ui.UpdateCallback;

import com.sf.appupdater.entity.UpdateInfo;
import com.sf.cacps.R;

import java.util.Arrays;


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
 * Start-up of the updater SDK (AcpsApplication -> AppInitializer.initUpgrade, with the manifest's
 * APP_UPDATER_* settings) and the version check of the main screen (AppInitializer.checkUpgrade),
 * against the stand-in updater server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.phoneEnvironment(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        synchronized (UpdaterServer.downloads) {
            UpdaterServer.downloads.clear();
        }

        PromptRecorder prompt = new PromptRecorder();
        AppInitializer.checkUpgrade(activity, prompt);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertNotNull(prompt.offered);
        assertEquals(2, prompt.offered.versionCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.1", text(dialog, R.id.alert_title));
        assertEquals("1. 修复已知问题\n2. 优化提货流程", text(dialog, R.id.message));
        assertEquals("立即安装", text(dialog, R.id.button1));
        assertEquals("忽略", text(dialog, R.id.button2));

        dialog.getWindow().findViewById(R.id.button1).performClick();
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertTrue(ShadowDialog.getShownDialogs().get(1) instanceof DownloadProgressDialog);
        // no installed 1.0 build to merge the offered patch with: the full package follows
        assertEquals(Arrays.asList("acps-1.0-1.1.patch", "acps-1.0-1.1.patch bytes=0-", "acps-1.1.apk",
                "acps-1.1.apk bytes=0-"), UpdaterServer.downloads);

        // start-up also reported the device to the server
        String deviceId = DeviceIdUtils.getDeviceId(app);
        waitUntil(() -> UpdaterServer.devices.containsKey(deviceId));
        assertEquals(1, UpdaterServer.devices.get(deviceId).get("versionCode").getAsInt());
    }

    static String text(Dialog dialog, int id) {
        TextView view = dialog.getWindow().findViewById(id);
        return view.getText().toString();
    }
    static class PromptRecorder implements UpdateCallback {
        volatile UpdateInfo offered;
        volatile boolean noNewVersion;

        @Override
        public void promptNoNewVersion() {
            noNewVersion = true;
        }

        @Override
        public void updatable(UpdateInfo updateInfo) {
            offered = updateInfo;
        }
    }
}
