package com.sf.maintain;

import static com.sf.cacps.AppFlowTest.logIn;
import static com.sf.cacps.AppFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.cacps.MainActivity;
import com.sf.maintain.activity.ShipMaintainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.AppHost;
import standin.StandIn;

/**
 * Ship maintain from its Home tile, against the stand-in's cabins (ship.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ShipMaintainTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    /** Logs in, taps the maintain tile and opens the screen it starts. */
    static ShipMaintainActivity open() throws Exception {
        MainActivity main = logIn("13800000001", "acps1234");
        AppHost.registerRoutes();
        RecyclerView grid = main.findViewById(com.sf.cacps.R.id.rv_tab_home);
        waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShipMaintainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShipMaintainActivity.class, next).setup().get();
    }

    static RecyclerView list(ShipMaintainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        return list;
    }

    @Test
    public void tileOpensTheCabinsToMaintainWithTheirCount() throws Exception {
        ShipMaintainActivity activity = open();
        RecyclerView list = list(activity, R.id.rv_wait_maintain);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("O36872", text(list.getChildAt(0), R.id.tv_flight_num));
        assertEquals("深圳", text(list.getChildAt(0), R.id.tv_depart_city_code));
        assertEquals("北京", text(list.getChildAt(0), R.id.tv_arrive_city_code));
        assertEquals("货物类型：普货,快件", text(list.getChildAt(0), R.id.tv_cargo_types));
        SlidingTabLayout tabs = activity.findViewById(R.id.tl_activity_maintain);
        assertEquals("待维护(2)", tabs.getTitleView(0).getText().toString());

        ((ViewPager) activity.findViewById(R.id.vp_activity_maintain)).setCurrentItem(2);
        RecyclerView passed = list(activity, R.id.rv_already_pass);
        assertEquals("已通过(1)", tabs.getTitleView(2).getText().toString());
        assertEquals("O36882", text(passed.getChildAt(0), R.id.tv_flight_num));
    }
}
