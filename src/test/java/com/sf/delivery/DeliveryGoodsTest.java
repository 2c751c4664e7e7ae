package com.sf.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.cacps.AppFlowTest;
import com.sf.cacps.MainActivity;
import com.sf.delivery.activity.DeliveryGoodsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.AppHost;
import standin.StandIn;

/**
 * The delivery goods module as its users go through it, from the Home tile, against the stand-in
 * API server (bills from delivery.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryGoodsTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    /** Logs in and opens the module from its Home tile. */
    static DeliveryGoodsActivity openDelivery() throws Exception {
        AppHost.registerRoutes();
        MainActivity main = AppFlowTest.logIn("13800000003", "cargo0003");
        RecyclerView grid = main.findViewById(com.sf.cacps.R.id.rv_tab_home);
        waitUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DeliveryGoodsActivity.class, next).setup().get();
    }

    @Test
    public void homeListsTodaysBillsOfEachTabWithCounts() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        RecyclerView waiting = home.findViewById(R.id.rv_delivery_wait_delivery);
        waitUntil(() -> home.waitDeliveryNum == 2 && waiting.getChildCount() > 0);
        assertEquals(2, waiting.getAdapter().getItemCount());
        assertEquals("待交货(2)", home.tabTitles[0]);
        assertEquals("任务号：T1001", AppFlowTest.text(waiting.getChildAt(0), R.id.tv_task_id));

        home.mViewPager.setCurrentItem(3);
        RecyclerView cancelled = home.findViewById(R.id.rv_delivery_already_cancel);
        waitUntil(() -> home.alreadyCancelNum == 1 && cancelled.getChildCount() == 1);
        assertEquals("已取消(1)", home.tabTitles[3]);
    }
}
