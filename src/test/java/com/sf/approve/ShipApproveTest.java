package com.sf.approve;

import static com.sf.cacps.AppFlowTest.logIn;
import static com.sf.cacps.AppFlowTest.text;
import static com.sf.cacps.AppFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.approve.activity.ShipApproveActivity;
import com.sf.approve.activity.ShipApproveDetailActivity;
import com.sf.approve.activity.ShipApproveFilterActivity;
import com.sf.approve.bean.ShipApproveBean;
import com.sf.cacps.MainActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import runner.AppHost;
import standin.StandIn;

/**
 * Ship approve from its Home tile, against the stand-in's bookings (ship.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ShipApproveTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    /** Logs in, taps the approve tile (the second) and opens the screen it starts. */
    static ShipApproveActivity open() throws Exception {
        MainActivity main = logIn("13800000001", "acps1234");
        AppHost.registerRoutes();
        RecyclerView grid = main.findViewById(com.sf.cacps.R.id.rv_tab_home);
        waitUntil(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShipApproveActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShipApproveActivity.class, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static List<ShipApproveBean> rows(ShipApproveActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    @Test
    public void tileOpensTheBookingsWaitingForApprovalWithTheirCount() throws Exception {
        ShipApproveActivity activity = open();
        List<ShipApproveBean> waiting = rows(activity, R.id.rv_wait_approve);
        SlidingTabLayout tabs = activity.findViewById(R.id.tl_activity_approve);
        assertEquals("待审批(" + waiting.size() + ")", tabs.getTitleView(0).getText().toString());
        assertEquals("O36875", waiting.get(waiting.size() - 1).flightNo);

        ((ViewPager) activity.findViewById(R.id.vp_activity_approve)).setCurrentItem(2);
        List<ShipApproveBean> cancelled = rows(activity, R.id.rv_already_cancel);
        assertEquals("O36890", cancelled.get(0).flightNo);
        RecyclerView list = activity.findViewById(R.id.rv_already_cancel);
        assertEquals("北京 (PEK)", text(list.getChildAt(0), R.id.tv_start_city));
        list.getChildAt(0).performClick();
        assertEquals("已取消的订舱不可操作", text(ShadowToast.getLatestToast().getView(), com.sf.baselib.R.id.tv_msg));
    }

    @Test
    public void filterNarrowsTheListToTheFlight() throws Exception {
        ShipApproveActivity activity = open();
        rows(activity, R.id.rv_wait_approve);
        activity.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        ShipApproveFilterActivity form = Robolectric.buildActivity(ShipApproveFilterActivity.class, filter.intent).setup().get();
        type(form, R.id.et_fly_num, "O36875");
        form.findViewById(R.id.bt_confirm_filter).performClick();
        assertTrue(form.isFinishing());

        shadowOf(activity).receiveResult(filter.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.rv_wait_approve);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("O36875", text(list.getChildAt(0), R.id.tv_flight_num));

        // opened again, the filter shows the one in force
        activity.findViewById(R.id.tv_right).performClick();
        ShipApproveFilterActivity again = Robolectric.buildActivity(ShipApproveFilterActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("O36875", text(again.getWindow().getDecorView(), R.id.et_fly_num));
    }

    @Test
    public void approvingABookingMovesItToApproved() throws Exception {
        ShipApproveActivity activity = open();
        List<ShipApproveBean> waiting = rows(activity, R.id.rv_wait_approve);
        int before = waiting.size();
        assertEquals("O36872", waiting.get(0).flightNo);
        ((RecyclerView) activity.findViewById(R.id.rv_wait_approve)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ShipApproveDetailActivity detail = Robolectric.buildActivity(ShipApproveDetailActivity.class, started.intent).setup().get();
        assertEquals("审批舱位(O36872)", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("3000", text(detail.getWindow().getDecorView(), R.id.tv_plan_num));

        detail.findViewById(R.id.tv_right).performClick();
        assertEquals("实际批舱量不能为空", text(ShadowToast.getLatestToast().getView(), com.sf.baselib.R.id.tv_msg));
        type(detail, R.id.et_practical_num, "2800");
        type(detail, R.id.et_remark, "余舱不足");
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_right).performClick();
        waitUntil(detail::isFinishing);

        shadowOf(activity).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.rv_wait_approve);
        waitUntil(() -> list.getAdapter().getItemCount() == before - 1);
        ((ViewPager) activity.findViewById(R.id.vp_activity_approve)).setCurrentItem(1);
        List<ShipApproveBean> approved = rows(activity, R.id.rv_already_approve);
        ShipApproveBean done = approved.stream().filter(b -> "O36872".equals(b.flightNo)).findFirst().get();
        assertEquals(2800, done.replyAmount);
        assertEquals("余舱不足", done.supplierRemark);
    }
}
