package app.update;

import static org.junit.Assert.assertEquals;
import static runner.AppHost.waitUntil;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;

import appupdater.event.Event;
import appupdater.storage.EventDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stat.core.StatCore;
import standin.StandIn;
import standin.UpdaterServer;

/**
 * Usage statistics of the updater SDK: a session and an event are stored, then uploaded as one
 * batch to the stand-in's eventService report.
 */
@RunWith(RobolectricTestRunner.class)
public class StatUploadTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void sessionAndEventAreStoredThenUploaded() {
        Application app = RuntimeEnvironment.getApplication();
        EventDbHelper.instance = null; // the event database of an earlier test's Application
        StatCore stat = new StatCore(app);
        Robolectric.buildActivity(Activity.class).setup(); // begins a session
        stat.addEvent("scan_bill", Collections.singletonMap("billNo", "SF1001"));
        waitUntil(() -> stored(stat).containsAll(Arrays.asList("begin_session", "scan_bill")));

        stat.flush();
        waitUntil(() -> uploaded("SF1001").size() == 1);
        JsonObject event = uploaded("SF1001").get(0);
        assertEquals("scan_bill", event.get("event").getAsString());
        waitUntil(() -> !stored(stat).contains("scan_bill"));
    }

    static List<String> stored(StatCore stat) {
        List<String> types = new ArrayList<>();
        for (Event e : stat.components.storage.queryOldest(2000)) {
            types.add(e.eventType);
        }
        return types;
    }

    /** The events the stand-in received with this billNo. */
    static List<JsonObject> uploaded(String billNo) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (UpdaterServer.events) {
            for (JsonObject e : UpdaterServer.events) {
                if (e.has("properties") && e.getAsJsonObject("properties").has("billNo")
                        && billNo.equals(e.getAsJsonObject("properties").get("billNo").getAsString())) {
                    found.add(e);
                }
            }
        }
        return found;
    }
}
