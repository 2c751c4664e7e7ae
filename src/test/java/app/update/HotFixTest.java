package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.AlarmManager;
import android.app.Application;

import app.http.AppInitializer;
import app.sdk.config.AppUpdater;
import app.sdk.holder.SdkHolder;
import appupdater.hotfix.HotFixManager;
import appupdater.hotfix.impl.HotFixApiImpl;
import appupdater.storage.EventDbHelper;

import com.google.gson.JsonObject;
import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.tinkerpatch.app.HotFixApplication;
import com.sf.appupdater.tinkerpatch.service.SfHotfixResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import runner.AppHost;
import stat.core.StatCore;
import standin.StandIn;
import standin.UpdaterServer;

/**
 * The updater SDK's hot fix, enabled by an app that runs on Tinker: config check, patch check and
 * download, hand-over to Tinker, the periodic re-check's alarm, and Tinker's result reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HotFixTest.PatchedApp.class)
public class HotFixTest {

    /** An app whose Application extends HotFixApplication and starts the updater as this app does. */
    public static class PatchedApp extends HotFixApplication {
        @Override
        public void onCreate() {
            // the event database of an earlier test's Application must not reach this one's SDK
            EventDbHelper.instance = null;
            super.onCreate();
            AppInitializer.init(this);
            AppInitializer.initUpgrade();
        }
    }

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void patchIsFetchedHandedToTinkerAndItsResultReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.phoneEnvironment(app);
        // the SDK's singletons outlive an earlier test's Application: give them this one's statistics
        AppUpdater.getInstance().localCache = new StatCore(app);
        HotFixManager.INSTANCE.init(app, true);
        HotFixApiImpl hotFix = (HotFixApiImpl) HotFixManager.INSTANCE.delegate;
        waitUntil(() -> hotFix.settings != null);
        assertEquals(3600000, hotFix.settings.updateCheckHeartbeatInterval);
        ShadowAlarmManager.ScheduledAlarm recheck = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(3600000, recheck.triggerAtTime - System.currentTimeMillis(), 5000);

        // the re-check alarm goes off: config and patch check
        recheck.operation.send();
        waitUntil(() -> {
            try {
                AppHost.runDownloads(app);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return SdkHolder.client.getCurrentPatchInfo() != null;
        });
        PatchInfo patch = SdkHolder.client.getCurrentPatchInfo().currentPatchInfo;
        assertEquals("ACPS-HF-1", patch.hotfixPkgId);
        assertArrayEquals(AppUpdateTest.data("acps-1.0-hotfix-1.apk"), Files.readAllBytes(new File(patch.localPath).toPath()));
        assertTrue(Tinker.isTinkerInstalled());

        PatchResult result = new PatchResult();
        result.isSuccess = true;
        result.patchVersion = patch.hotfixHash;
        Robolectric.buildService(SfHotfixResultService.class).create().get().onPatchResult(result);
        // the event is stored on the statistics IO thread, so the service's flush may run before it
        // lands and the next upload tick sends it: the test stands in for that tick
        SdkHolder.client.settings.getExecutors().getExecutor().submit(() -> { }).get();
        SdkHolder.client.settings.flush();
        waitUntil(() -> reported("hotfix_success") != null);
        assertEquals("ACPS-HF-1", reported("hotfix_success").getAsJsonObject("properties").get("hotfixPkgId").getAsString());
    }

    static JsonObject reported(String event) {
        synchronized (UpdaterServer.events) {
            for (JsonObject e : UpdaterServer.events) {
                if (event.equals(e.get("event").getAsString())) {
                    return e;
                }
            }
        }
        return null;
    }
}
