package com.sf.velrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.SpUtils;

import com.sf.cacps.AppFlowTest;
import com.sf.cacps.MainActivity;
import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.activity.OfficerAlreadyDetailActivity;
import com.sf.velrotro.activity.OfficerWaitDetailActivity;
import com.sf.velrotro.activity.SelectCapacityActivity;
import com.sf.velrotro.activity.SelectCarActivity;
import com.sf.velrotro.activity.SelectDriverActivity;
import com.sf.velrotro.activity.ShortVelrotroActivity;
import com.sf.velrotro.adapter.CarAdapter;
import com.sf.velrotro.adapter.DriverAdapter;
import com.sf.velrotro.bean.CarBean;
import com.sf.velrotro.bean.DriverBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import runner.AppHost;
import standin.StandIn;

/**
 * Short-haul transport as its drivers (13800000002) and officers (13800000001) go through it, from
 * the Home tile, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class VelrotroTest {

    static final String DRIVER = "13800000002";
    static final String OFFICER = "13800000001";

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void tabsSwitchAndAnOpenPopupBlocksTouches() throws Exception {
        ShortVelrotroActivity module = open(DRIVER);
        module.findViewById(R.id.rl_tab_short_velrotro_manager).performClick();
        idle();
        Fragment manager = module.getSupportFragmentManager().findFragmentByTag("MANAGER");
        assertTrue(manager.isVisible());
        assertTrue(module.getSupportFragmentManager().findFragmentByTag("TASK").isHidden());
        assertEquals(module.getColor(R.color.color_main_activity_tab_tv_selected),
                ((TextView) module.findViewById(R.id.tv_tab_short_velrotro_manager)).getCurrentTextColor());

        module.findViewById(R.id.rl_tab_short_velrotro_task).performClick();
        idle();
        module.findViewById(R.id.ll_city_wait).performClick();
        idle();
        assertFalse(module.dispatchTouchEvent(touch()));
        waitFragment(module).filterPopup.dismiss();
        idle();
        assertTrue(module.dispatchTouchEvent(touch()));
    }

    @Test
    public void taskTabsFollowTheRoleAndOfficersBatch() throws Exception {
        ShortVelrotroActivity driver = open(DRIVER);
        assertEquals("待执行", text(driver, R.id.tv_title_left));
        assertEquals("已执行", text(driver, R.id.tv_title_right));
        assertEquals(View.GONE, driver.findViewById(R.id.tv_right).getVisibility());

        ShortVelrotroActivity officer = open(OFFICER);
        assertEquals("待指派", text(officer, R.id.tv_title_left));
        assertEquals("已指派", text(officer, R.id.tv_title_right));
        RecyclerView tasks = list(officer, R.id.rv_wait_delivery);
        View task = row(tasks, R.id.tv_fly_number, "航班号：SZX-0041");
        assertEquals(View.GONE, task.findViewById(R.id.cb_batch).getVisibility());
        officer.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("指派", text(officer, R.id.tv_right));
        assertEquals(View.VISIBLE, officer.findViewById(R.id.tv_left).getVisibility());
        waitUntil(() -> find(tall(tasks), R.id.tv_fly_number, "航班号：SZX-0041").findViewById(R.id.cb_batch).getVisibility() == View.VISIBLE);
        officer.findViewById(R.id.tv_left).performClick();
        idle();
        assertEquals("批量", text(officer, R.id.tv_right));
        waitUntil(() -> find(tall(tasks), R.id.tv_fly_number, "航班号：SZX-0041").findViewById(R.id.cb_batch).getVisibility() == View.GONE);
    }

    @Test
    public void officerFiltersTheWaitListByDestination() throws Exception {
        ShortVelrotroActivity module = open(OFFICER);
        RecyclerView list = list(module, R.id.rv_wait_delivery);
        row(list, R.id.tv_fly_number, "航班号：SZX-0041");
        assertEquals("配送(" + list.getAdapter().getItemCount() + ")", tabTitle(module, R.id.tl_fragment_wait, 0));

        module.findViewById(R.id.ll_city_wait).performClick();
        idle();
        View popup = waitFragment(module).filterPopup.getContentView();
        popup.findViewById(R.id.dest_address_text).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "福永集货站");
        click(picker.getWindow().getDecorView(), "确定");
        popup.findViewById(R.id.bt_confirm_filter).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && "福永集货站".equals(text(list.getChildAt(0), R.id.tv_arrive_station)));
        assertEquals("福永集货站", text(module, R.id.tv_end_address));
    }

    @Test
    public void alreadyListsFollowTheRole() throws Exception {
        ShortVelrotroActivity driver = open(DRIVER);
        driver.findViewById(R.id.tv_title_right).performClick();
        idle();
        RecyclerView done = list(driver, R.id.rv_already_delivery);
        View row = row(done, R.id.tv_start_station, "深圳机场货站");
        assertEquals("粤B12345", text(row, R.id.tv_car_number));
        assertEquals(View.VISIBLE, driver.findViewById(R.id.ll_city_already).getVisibility());

        ShortVelrotroActivity officer = open(OFFICER);
        officer.findViewById(R.id.tv_title_right).performClick();
        idle();
        RecyclerView assigned = list(officer, R.id.rv_already_delivery);
        row(assigned, R.id.tv_driver_name, "李娜");
        ((EditText) officer.findViewById(R.id.driver_name_edit)).setText("李娜");
        waitUntil(() -> assigned.getChildCount() > 0 && allRows(assigned, R.id.tv_driver_name, "李娜"));
    }

    @Test
    public void officerAssignsADriverAndCarOrRejects() throws Exception {
        ShortVelrotroActivity module = open(OFFICER);
        RecyclerView list = list(module, R.id.rv_wait_delivery);
        row(list, R.id.tv_fly_number, "航班号：SZX-0042").performClick();
        OfficerWaitDetailActivity detail = next(module, OfficerWaitDetailActivity.class);
        RecyclerView pairs = list(detail, R.id.rv_delivery);
        waitUntil(() -> tall(pairs).getChildCount() == 1);

        pairs.getChildAt(0).findViewById(R.id.ll_select_driver).performClick();
        SelectDriverActivity drivers = next(detail, SelectDriverActivity.class);
        row(list(drivers, R.id.recyclerview), R.id.tv_driver_name, "李娜").performClick();
        returnResult(detail, drivers);
        pairs.getChildAt(0).findViewById(R.id.ll_select_car).performClick();
        SelectCarActivity cars = next(detail, SelectCarActivity.class);
        row(list(cars, R.id.recyclerview), R.id.tv_car_number, "粤B12345").performClick();
        returnResult(detail, cars);
        assertEquals("李娜", text(pairs.getChildAt(0), R.id.tv_select_driver));

        detail.findViewById(R.id.bt_commit_delivery).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("指派成功", toast());
        returnResult(module, detail);
        waitUntil(() -> find(tall(list), R.id.tv_fly_number, "航班号：SZX-0045") != null && find(list, R.id.tv_fly_number, "航班号：SZX-0042") == null);

        row(list, R.id.tv_fly_number, "航班号：SZX-0045").performClick();
        OfficerWaitDetailActivity reject = next(module, OfficerWaitDetailActivity.class);
        reject.findViewById(R.id.tv_right).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText("车辆不足");
        click(input.getWindow().getDecorView(), "驳回");
        waitUntil(reject::isFinishing);
        assertEquals("提交成功", toast());
        returnResult(module, reject);
        waitUntil(() -> find(tall(list), R.id.tv_fly_number, "航班号：SZX-0045") == null);

        ShortVelrotroActivity driver = open(DRIVER);
        row(list(driver, R.id.rv_wait_delivery), R.id.tv_arrive_station, "南山分拨中心");
        RecyclerView driverList = list(driver, R.id.rv_wait_delivery);
        waitUntil(() -> driverList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void officerReassignsACapacity() throws Exception {
        ShortVelrotroActivity module = open(OFFICER);
        module.findViewById(R.id.tv_title_right).performClick();
        idle();
        RecyclerView assigned = list(module, R.id.rv_already_delivery);
        // the search, once the list is in, leaves his rows only
        waitUntil(() -> assigned.getAdapter().getItemCount() > 1);
        ((EditText) module.findViewById(R.id.driver_name_edit)).setText("王军");
        row(assigned, R.id.tv_start_station, "南山分拨中心").performClick();
        OfficerAlreadyDetailActivity detail = next(module, OfficerAlreadyDetailActivity.class);
        assertEquals("王军", text(detail, R.id.tv_driver_name));

        detail.findViewById(R.id.bt_reassign).performClick();
        assertEquals("请选择运力编号", toast());
        detail.findViewById(R.id.ll_select_flight).performClick();
        SelectCapacityActivity capacity = next(detail, SelectCapacityActivity.class);
        View task = row(list(capacity, R.id.rv_wait_delivery), R.id.tv_fly_number, "运力编号：SZX-0046");
        task.findViewById(R.id.cb_batch).performClick();
        capacity.findViewById(R.id.tv_submit).performClick();
        returnResult(detail, capacity);
        assertEquals("SZX-0046", text(detail, R.id.tv_select_flight));

        detail.findViewById(R.id.ll_select_driver).performClick();
        SelectDriverActivity drivers = next(detail, SelectDriverActivity.class);
        row(list(drivers, R.id.recyclerview), R.id.tv_driver_name, "陈亮").performClick();
        returnResult(detail, drivers);
        detail.findViewById(R.id.ll_select_car).performClick();
        SelectCarActivity cars = next(detail, SelectCarActivity.class);
        row(list(cars, R.id.recyclerview), R.id.tv_car_number, "京A11111").performClick();
        returnResult(detail, cars);
        detail.findViewById(R.id.bt_reassign).performClick();
        waitUntil(detail::isFinishing);

        ShortVelrotroActivity again = open(OFFICER);
        again.findViewById(R.id.tv_title_right).performClick();
        idle();
        View moved = row(list(again, R.id.rv_already_delivery), R.id.tv_start_station, "南山分拨中心");
        assertEquals("陈亮", text(moved, R.id.tv_driver_name));
        assertEquals("车牌号：京A11111", text(moved, R.id.tv_car_number));
    }

    @Test
    public void myDriversAreSortedSearchedCalledAndDeleted() throws Exception {
        SelectDriverActivity drivers = manage(R.id.layout_my_driver, SelectDriverActivity.class);
        RecyclerView list = list(drivers, R.id.recyclerview);
        assertEquals("C", text(row(list, R.id.tv_driver_name, "陈亮"), R.id.catalog));
        List<DriverBean> sorted = ((DriverAdapter) list.getAdapter()).getData();
        assertEquals(Arrays.asList("陈亮", "黄磊", "李娜", "王军"), Arrays.asList(sorted.get(0).getName(),
                sorted.get(1).getName(), sorted.get(2).getName(), sorted.get(3).getName()));

        ((EditText) drivers.findViewById(R.id.et_search)).setText("王");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("王军", text(list.getChildAt(0), R.id.tv_driver_name));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        list.getChildAt(0).findViewById(R.id.phone_image).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());

        ((EditText) drivers.findViewById(R.id.et_search)).setText("");
        row(list, R.id.tv_driver_name, "黄磊").findViewById(R.id.delete_image).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功", waitForToast("删除成功"));
        waitUntil(() -> find(list, R.id.tv_driver_name, "黄磊") == null && list.getChildCount() > 0);
    }

    @Test
    public void myCarsAreSortedSearchedAndDeleted() throws Exception {
        SelectCarActivity cars = manage(R.id.layout_my_car, SelectCarActivity.class);
        RecyclerView list = list(cars, R.id.recyclerview);
        assertEquals("京A", text(row(list, R.id.tv_car_number, "京A11111"), R.id.catalog));
        List<CarBean> sorted = ((CarAdapter) list.getAdapter()).getData();
        assertEquals(Arrays.asList("京A11111", "粤A54321", "粤B12345"), Arrays.asList(sorted.get(0).getVehiclePlate(),
                sorted.get(1).getVehiclePlate(), sorted.get(2).getVehiclePlate()));

        ((EditText) cars.findViewById(R.id.et_search)).setText("B6");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("粤B67890", text(list.getChildAt(0), R.id.tv_car_number));

        ((EditText) cars.findViewById(R.id.et_search)).setText("");
        row(list, R.id.tv_car_number, "粤A54321").findViewById(R.id.delete_image).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功", waitForToast("删除成功"));
        waitUntil(() -> find(list, R.id.tv_car_number, "粤A54321") == null && list.getChildCount() > 0);
    }

    @Test
    public void officerAddsDriversAndCarsThatTheListsThenShow() throws Exception {
        SelectDriverActivity drivers = manage(R.id.layout_my_driver, SelectDriverActivity.class);
        drivers.findViewById(R.id.bt_add).performClick();
        AddDriverActivity add = next(drivers, AddDriverActivity.class);
        RecyclerView rows = list(add, R.id.recyclerview);
        waitUntil(() -> tall(rows).getChildCount() == 2);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_add_driver_name)).setText("周洋");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_add_driver_phone)).setText("23900000021");
        add.findViewById(R.id.bt_save).performClick();
        assertEquals("第1个司机手机号格式不正确", toast());
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_add_driver_phone)).setText("13900000021");
        // The flight groups arrive after the screen opens.
        waitUntil(() -> add.flightGroups.size() == 2);
        rows.getChildAt(0).findViewById(R.id.tv_flight_group).performClick();
        Dialog groups = ShadowDialog.getLatestDialog();
        RecyclerView groupList = find(groups.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> tall(groupList).getChildCount() == 2);
        groupList.getChildAt(0).findViewById(R.id.cb_flight_type).performClick();
        click(groups.getWindow().getDecorView(), "确定");
        add.findViewById(R.id.bt_save).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        resume(drivers);
        row(list(drivers, R.id.recyclerview), R.id.tv_driver_name, "周洋");

        SelectCarActivity cars = manage(R.id.layout_my_car, SelectCarActivity.class);
        cars.findViewById(R.id.bt_add).performClick();
        AddCarActivity addCar = next(cars, AddCarActivity.class);
        RecyclerView carRows = list(addCar, R.id.recyclerview);
        waitUntil(() -> tall(carRows).getChildCount() == 2);
        ((EditText) carRows.getChildAt(0).findViewById(R.id.et_add_car_num)).setText("粤B88888");
        ((EditText) carRows.getChildAt(0).findViewById(R.id.et_add_car_weight)).setText("60");
        addCar.findViewById(R.id.bt_save).performClick();
        assertEquals("载重须在0到50吨之间，最多两位小数", toast());
        ((EditText) carRows.getChildAt(0).findViewById(R.id.et_add_car_weight)).setText("12.5");
        waitUntil(() -> addCar.flightGroups.size() == 2);
        carRows.getChildAt(0).findViewById(R.id.tv_flight_group).performClick();
        Dialog carGroups = ShadowDialog.getLatestDialog();
        RecyclerView carGroupList = find(carGroups.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> tall(carGroupList).getChildCount() == 2);
        carGroupList.getChildAt(0).findViewById(R.id.cb_flight_type).performClick();
        click(carGroups.getWindow().getDecorView(), "确定");
        addCar.findViewById(R.id.bt_save).performClick();
        waitUntil(addCar::isFinishing);
        resume(cars);
        row(list(cars, R.id.recyclerview), R.id.tv_car_number, "粤B88888");
    }

    @Test
    public void eachAddedCarRowKeepsWhatIsTypedInIt() throws Exception {
        SelectCarActivity cars = manage(R.id.layout_my_car, SelectCarActivity.class);
        cars.findViewById(R.id.bt_add).performClick();
        AddCarActivity addCar = next(cars, AddCarActivity.class);
        RecyclerView carRows = list(addCar, R.id.recyclerview);
        waitUntil(() -> tall(carRows).getChildCount() == 2);
        ((View) carRows.findViewById(R.id.tv_add_group).getParent()).performClick();
        waitUntil(() -> tall(carRows).getChildCount() == 3);
        ((EditText) carRows.getChildAt(0).findViewById(R.id.et_add_car_num)).setText("粤B88888");
        assertEquals("粤B88888", addCar.carBeans.get(0).getVehiclePlate());
        // a weight that is only its point
        ((EditText) carRows.getChildAt(0).findViewById(R.id.et_add_car_weight)).setText(".");
        addCar.findViewById(R.id.bt_save).performClick();
        assertEquals("载重须在0到50吨之间，最多两位小数", toast());
    }

    // ---- helpers ----

    /** Logs in, taps the short-haul tile on Home and starts the Activity its route names. */
    static ShortVelrotroActivity open(String account) throws Exception {
        // The role a logout leaves, so each account starts from its own posts; no name yet, so
        // logIn waits for this account's profile.
        SpUtils.putInt("shortRole", 2);
        SpUtils.putString("userName", "");
        MainActivity main = AppFlowTest.logIn(account, OFFICER.equals(account) ? "acps1234" : "driver5678");
        AppHost.registerRoutes();
        RecyclerView grid = main.findViewById(com.sf.cacps.R.id.rv_tab_home);
        waitUntil(() -> find(grid, com.sf.cacps.R.id.tv_desc, "短驳运输") != null);
        find(grid, com.sf.cacps.R.id.tv_desc, "短驳运输").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortVelrotroActivity.class.getName(), next.getComponent().getClassName());
        ShortVelrotroActivity module = Robolectric.buildActivity(ShortVelrotroActivity.class, next).setup().get();
        idle();
        return module;
    }

    /** The officer's Manager tab, then one of its entries. */
    static <T extends Activity> T manage(int entry, Class<T> screen) throws Exception {
        ShortVelrotroActivity module = open(OFFICER);
        module.findViewById(R.id.rl_tab_short_velrotro_manager).performClick();
        idle();
        module.findViewById(entry).performClick();
        return next(module, screen);
    }

    /** The Activity that from started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Back on the screen after another one closed: it pauses and resumes. */
    static void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** Hands the finished Activity's result back to the one that started it for a result. */
    static void returnResult(Activity to, Activity finished) {
        waitUntil(finished::isFinishing);
        ShadowActivity.IntentForResult request = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The list view with this id, once its screen shows it. */
    static RecyclerView list(Activity activity, int id) {
        waitUntil(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** The list's row whose view id shows text, once it is there. */
    static View row(RecyclerView list, int id, String text) {
        waitUntil(() -> find(tall(list), id, text) != null);
        return find(list, id, text);
    }

    /** Lays the list out on a screen tall enough for all of its rows. */
    static RecyclerView tall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + 100000);
        return list;
    }

    static boolean allRows(RecyclerView list, int id, String text) {
        tall(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view == null || !text.equals(view.getText().toString())) return false;
        }
        return true;
    }

    /** The first view under root with this id that shows text. */
    static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return rowOf(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) that holds view, or the view itself. */
    static View rowOf(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.getParent() instanceof RecyclerView ? row : view;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the visible view under root that shows text. */
    static void click(View root, String text) {
        View view = byText(root, text);
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static com.sf.velrotro.fragment.WaitFragment waitFragment(ShortVelrotroActivity module) {
        return (com.sf.velrotro.fragment.WaitFragment) module.getSupportFragmentManager().findFragmentByTag("WAIT");
    }

    static String tabTitle(Activity activity, int tabLayout, int index) {
        com.flyco.tablayout.SlidingTabLayout tabs = activity.findViewById(tabLayout);
        return tabs.getTitleView(index).getText().toString();
    }

    static String toast() {
        idle();
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(com.sf.cacps.R.id.tv_msg)).getText().toString();
    }

    static String waitForToast(String text) {
        waitUntil(() -> ShadowToast.getLatestToast() != null && text.equals(toast()));
        return toast();
    }

    static MotionEvent touch() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
