package com.sf.maintain;

import static com.sf.cacps.AppFlowTest.logIn;
import static com.sf.cacps.AppFlowTest.text;
import static com.sf.cacps.AppFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.sf.cacps.MainActivity;
import com.sf.maintain.activity.ShipMaintainActivity;
import com.sf.maintain.activity.ShipMaintainDetailActivity;
import com.sf.maintain.activity.ShipMaintainFilterActivity;
import com.sf.maintain.bean.ShipMaintainBean;

import app.util.DateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void filterNarrowsTheListToTheArrivalCity() throws Exception {
        ShipMaintainActivity activity = open();
        list(activity, R.id.rv_wait_maintain);
        activity.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        ShipMaintainFilterActivity form = Robolectric.buildActivity(ShipMaintainFilterActivity.class, filter.intent).setup().get();
        assertEquals(DateUtils.todayDate(), text(form.getWindow().getDecorView(), R.id.tv_start_time));
        assertEquals(DateUtils.dateAfterDays(30), text(form.getWindow().getDecorView(), R.id.tv_end_time));
        type(form, R.id.et_end_site, "上海");
        form.findViewById(R.id.bt_confirm_filter).performClick();
        assertTrue(form.isFinishing());

        shadowOf(activity).receiveResult(filter.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.rv_wait_maintain);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("O36875", text(list.getChildAt(0), R.id.tv_flight_num));
    }

    @Test
    public void anEmptiedCabinAndAnAddedPlaneRowShowEmptyCabinFields() throws Exception {
        ShipMaintainActivity activity = open();
        list(activity, R.id.rv_wait_maintain).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ShipMaintainDetailActivity detail = Robolectric.buildActivity(ShipMaintainDetailActivity.class, started.intent).setup().get();
        waitUntil(() -> detail.recyclerview.getChildCount() == 1);
        type(detail, R.id.et_cabin_num, "");
        detail.ivAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, detail.recyclerview.getChildCount());
        assertEquals("", text(detail.recyclerview.getChildAt(0), R.id.et_cabin_num));
        assertEquals("", text(detail.recyclerview.getChildAt(1), R.id.et_cabin_num));
    }

    @Test
    public void maintainingARejectedCabinSendsItToAudit() throws Exception {
        ShipMaintainActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.vp_activity_maintain)).setCurrentItem(3);
        RecyclerView rejected = list(activity, R.id.rv_already_reject);
        assertEquals("舱位量超出协议", text(rejected.getChildAt(0), R.id.tv_reject_reason));
        rejected.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ShipMaintainDetailActivity detail = Robolectric.buildActivity(ShipMaintainDetailActivity.class, started.intent).setup().get();
        waitUntil(() -> detail.cargoTypeList.size() == 4);
        assertEquals("2,5", detail.tvExecuteSchedule.getText().toString());
        assertTrue(detail.cbSchedule2.isChecked() && detail.cbSchedule5.isChecked());

        // Adds 快件 to the cabin's cargo types in the dialog.
        detail.findViewById(R.id.spinner_goods_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(com.sf.baselib.R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        types.getChildAt(2).findViewById(R.id.cb_cargo_type).performClick();
        dialog.findViewById(com.sf.baselib.R.id.tv_msg).performClick();
        assertEquals("普货,电子产品,快件", text(detail.getWindow().getDecorView(), R.id.tv_goods_type));

        detail.findViewById(R.id.tv_right).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("操作成功", text(ShadowToast.getLatestToast().getView(), com.sf.baselib.R.id.tv_msg));

        ((ViewPager) activity.findViewById(R.id.vp_activity_maintain)).setCurrentItem(1);
        RecyclerView audit = list(activity, R.id.rv_wait_audit);
        waitUntil(() -> audit.getAdapter().getItemCount() == 2);
        ShipMaintainBean sent = (ShipMaintainBean) ((BaseQuickAdapter) audit.getAdapter()).getData().get(1);
        assertEquals("O36890", sent.capacityName);
        assertEquals("普货,快件,电子产品", sent.cargoTypesStr);
    }
}
