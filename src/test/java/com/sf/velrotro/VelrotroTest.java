package com.sf.velrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.cacps.AppFlowTest;
import com.sf.cacps.MainActivity;
import com.sf.velrotro.activity.ShortVelrotroActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.AppHost;
import standin.StandIn;

/**
 * Short-haul transport as its drivers and officers go through it, from the Home tile, against the
 * stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class VelrotroTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void driverOpensTheTileAndSeesHisTasks() throws Exception {
        ShortVelrotroActivity module = open("13800000002", "driver5678");
        assertEquals("任务", text(module, R.id.tv_tab_short_velrotro_task));
        RecyclerView list = module.findViewById(R.id.rv_wait_delivery);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_start_station) != null);
        assertEquals("福永集货站", ((TextView) list.getChildAt(0).findViewById(R.id.tv_start_station)).getText().toString());
    }

    /** Logs in, taps the short-haul tile on Home and starts the Activity its route names. */
    static ShortVelrotroActivity open(String account, String password) throws Exception {
        MainActivity main = AppFlowTest.logIn(account, password);
        AppHost.registerRoutes();
        RecyclerView grid = main.findViewById(com.sf.cacps.R.id.rv_tab_home);
        waitUntil(() -> tile(grid) != null);
        tile(grid).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortVelrotroActivity.class.getName(), next.getComponent().getClassName());
        ShortVelrotroActivity module = Robolectric.buildActivity(ShortVelrotroActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return module;
    }

    static View tile(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if ("短驳运输".equals(((TextView) item.findViewById(com.sf.cacps.R.id.tv_desc)).getText().toString())) {
                return item;
            }
        }
        return null;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
