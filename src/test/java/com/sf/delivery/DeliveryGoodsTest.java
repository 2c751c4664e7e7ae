package com.sf.delivery;

import static com.sf.cacps.AppFlowTest.text;
import static com.sf.cacps.AppFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.cacps.AppFlowTest;
import com.sf.cacps.MainActivity;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.delivery.activity.CopyTaskActivity;
import com.sf.delivery.activity.DeliveryGoodsActivity;
import com.sf.delivery.activity.ExceptionActivity;
import com.sf.delivery.activity.ExceptionAddActivity;
import com.sf.delivery.activity.ExceptionModifyActivity;
import com.sf.delivery.activity.FlightActivity;
import com.sf.delivery.activity.FlightAddActivity;
import com.sf.delivery.activity.PreviewBillActivity;
import com.sf.delivery.activity.PreviewPDFActivity;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.activity.DeliveryGoodsDetailActivity;
import com.sf.delivery.activity.DeliveryGoodsFilterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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
import standin.DeliveryApi;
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
        waitUntil(() -> home.waitDeliveryNum > 0 && waiting.getChildCount() > 0);
        assertEquals("待交货(" + waiting.getAdapter().getItemCount() + ")", home.tabTitles[0]);
        assertEquals("任务号：T1001", AppFlowTest.text(waiting.getChildAt(0), R.id.tv_task_id));

        home.mViewPager.setCurrentItem(3);
        RecyclerView cancelled = home.findViewById(R.id.rv_delivery_already_cancel);
        waitUntil(() -> home.alreadyCancelNum == 1 && cancelled.getChildCount() == 1);
        assertEquals("已取消(1)", home.tabTitles[3]);
    }

    @Test
    public void filterNarrowsTheCurrentTab() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        RecyclerView waiting = home.findViewById(R.id.rv_delivery_wait_delivery);
        waitUntil(() -> home.waitDeliveryNum > 1);
        home.findViewById(R.id.tv_right).performClick();
        DeliveryGoodsFilterActivity filter = next(home, DeliveryGoodsFilterActivity.class);
        type(filter, R.id.et_fly_num, "CZ3101");
        filter.findViewById(R.id.bt_confirm_filter).performClick();
        answer(home, filter);
        waitUntil(() -> home.waitDeliveryNum == 1 && waiting.getChildCount() == 1);
        assertEquals("任务号：T1001", text(waiting.getChildAt(0), R.id.tv_task_id));
    }

    @Test
    public void lateHandoverAsksForTheDelayReasonAndUploadsThePicture() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        RecyclerView waiting = home.findViewById(R.id.rv_delivery_wait_delivery);
        waitUntil(() -> waiting.getChildCount() > 0);
        int late = waiting.getAdapter().getItemCount() - 1; // T1002, departed half an hour ago
        waiting.scrollToPosition(late);
        waitUntil(() -> waiting.findViewHolderForAdapterPosition(late) != null);
        waiting.findViewHolderForAdapterPosition(late).itemView.performClick();
        DeliveryGoodsDetailActivity detail = next(home, DeliveryGoodsDetailActivity.class);
        assertEquals("T1002", detail.deliveryGoods.taskId);
        type(detail, R.id.et_main_bill_num, "10000002");
        type(detail, R.id.et_piece_num, "5");
        type(detail, R.id.et_gross_weight, "50");
        type(detail, R.id.et_charged_weight, "60");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tv_upload_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.sf.cacps.R.id.tv_photo_xc).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        File picture = new File(detail.getCacheDir(), "bill.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        click(detail.findViewById(R.id.tv_right));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.sf.cacps.R.id.tv_save) != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(com.sf.cacps.R.id.recyclerview);
        waitUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.cb_delay_reason).performClick();
        reasons.findViewById(com.sf.cacps.R.id.tv_save).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        JsonObject bill = DeliveryApi.bills.get(1);
        assertEquals("2", bill.get("acpsState").getAsString());
        assertEquals("784-10000002", bill.get("mainNumber").getAsString());
        assertEquals("操作失误，未及时录入信息", bill.get("delayRemark").getAsString());
        assertTrue(DeliveryApi.pictures.get(bill.get("mainNumberPicPath").getAsString()).length == picture.length());
    }

    @Test
    public void copyNeedsANewMainBillNumber() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        CopyTaskActivity copy = openRow(home, 1, R.id.rv_delivery_wait_confirm, "T1003", R.id.bt_copy_task, CopyTaskActivity.class);
        type(copy, R.id.et_main_bill_num_prefix, "784");
        type(copy, R.id.et_main_bill_num, "10000003");
        click(copy.findViewById(R.id.bt_save));
        assertEquals(copy.getString(R.string.delivery_goods_tips_check_main_number), text(ShadowToast.getLatestToast().getView(), com.sf.cacps.R.id.tv_msg));
        type(copy, R.id.et_main_bill_num, "20000003");
        click(copy.findViewById(R.id.bt_save));
        waitUntil(copy::isFinishing);
        JsonObject added = DeliveryApi.bills.get(DeliveryApi.bills.size() - 1);
        assertEquals("784-20000003", added.get("mainNumber").getAsString());
        assertEquals("2", added.get("acpsState").getAsString());
    }

    @Test
    public void obsoletingAnExceptionAsksFirst() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        ExceptionActivity exceptions = openRow(home, 2, R.id.rv_delivery_already_confirm, "T1005", R.id.bt_operate_exception, ExceptionActivity.class);
        RecyclerView list = exceptions.findViewById(R.id.rv_exception);
        waitUntil(() -> exceptions.exceptionInfos.size() == 2 && list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.tv_exception_obsolete));
        ShadowDialog.getLatestDialog().findViewById(com.sf.cacps.R.id.tv_confirm).performClick();
        waitUntil(() -> exceptions.exceptionInfos.size() == 2 && exceptions.exceptionInfos.get(0).getState() == 1);
        assertEquals(1, DeliveryApi.exceptions.get(0).get("state").getAsInt());
    }

    @Test
    public void declaredTransferTakesTheChosenFlight() throws Exception {
        ExceptionAddActivity add = openExceptionAdd();
        click(add.findViewById(R.id.et_exception_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        type(add, R.id.et_exception_num, "1");
        type(add, R.id.et_exception_weight, "2.5");
        click(add.findViewById(R.id.spinner_exception_reason));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap("舱位不足");
        tap("确定");
        waitUntil(() -> add.causeResults.size() == 2);
        click(add.findViewById(R.id.spinner_cause_result));
        tap("转运");
        tap("确定");
        click(add.findViewById(R.id.et_exception_dispose_result));
        tap("转运");
        tap("确定");
        click(add.findViewById(R.id.et_turn_flight_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(add.findViewById(R.id.et_drag_goods_turn_flight));
        FlightActivity flights = next(add, FlightActivity.class);
        RecyclerView list = flights.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        click(list.getChildAt(1));
        answer(add, flights);
        assertEquals("CZ3107", text(add.getWindow().getDecorView(), R.id.et_drag_goods_turn_flight));
        click(add.findViewById(R.id.tv_right));
        waitUntil(add::isFinishing);
        JsonObject saved = DeliveryApi.exceptions.get(DeliveryApi.exceptions.size() - 1);
        assertEquals(1004, saved.get("sendGetbillId").getAsInt());
        assertEquals("CZ3107", saved.get("afterPull").getAsString());
        assertEquals(1, saved.get("processResult").getAsInt());
    }

    @Test
    public void modifiedExceptionIsSaved() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        ExceptionActivity exceptions = openRow(home, 2, R.id.rv_delivery_already_confirm, "T1005", R.id.bt_operate_exception, ExceptionActivity.class);
        RecyclerView list = exceptions.findViewById(R.id.rv_exception);
        waitUntil(() -> exceptions.exceptionInfos.size() == 2 && list.getChildCount() > 0);
        list.scrollToPosition(1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_exception_modify));
        ExceptionModifyActivity modify = next(exceptions, ExceptionModifyActivity.class);
        assertEquals("1", text(modify.getWindow().getDecorView(), R.id.et_exception_num));
        type(modify, R.id.et_exception_num, "3");
        click(modify.findViewById(R.id.tv_right));
        waitUntil(modify::isFinishing);
        assertEquals(3, DeliveryApi.exceptions.get(1).get("exceptionCount").getAsInt());
    }

    @Test
    public void flightAddedByHandGoesBackToTheDeclaration() throws Exception {
        ExceptionAddActivity add = openExceptionAdd();
        click(add.findViewById(R.id.et_turn_flight_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(add.findViewById(R.id.et_drag_goods_turn_flight));
        FlightActivity flights = next(add, FlightActivity.class);
        click(flights.findViewById(R.id.bt_add_flight));
        FlightAddActivity flight = next(flights, FlightAddActivity.class);
        waitUntil(() -> flight.allAirPorts.size() == 4);
        type(flight, R.id.et_flight_num, "ZH9999");
        View endSite = flight.findViewById(R.id.et_end_site);
        endSite.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        RecyclerView cities = flight.cityPopup.getContentView().findViewById(R.id.rv_delivery_city_select);
        waitUntil(() -> cities.getChildCount() == 4);
        click(cities.getChildAt(2));
        assertEquals("成都", flight.arriveCityName);
        click(flight.findViewById(R.id.tv_start_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(flight.findViewById(R.id.tv_end_time));
        flight.endTimePicker.timePicker.setHour(1); // both open on the transfer date at 0:00
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(flight.findViewById(R.id.tv_right));
        assertTrue(flight.isFinishing());
        answer(flights, flight);
        answer(add, flights);
        assertEquals("ZH9999", text(add.getWindow().getDecorView(), R.id.et_drag_goods_turn_flight));
        assertEquals("028", add.flightBean.getArriveCityCode());
    }

    @Test
    public void billPicturePreviewOpensTheStoredPicture() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        DeliveryGoodsDetailActivity detail = openRow(home, 1, R.id.rv_delivery_wait_confirm, "T1003", 0, DeliveryGoodsDetailActivity.class);
        click(detail.findViewById(R.id.iv_main_bill_pic));
        PreviewBillActivity preview = next(detail, PreviewBillActivity.class);
        assertTrue(preview.getIntent().getStringExtra("mBillPicPath").endsWith("/app/deliveryAcp/showPic/T1003/bill.png"));
        assertEquals(0, preview.pictureType);
    }

    @Test
    public void billPdfPreviewShowsItsPages() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        DeliveryGoodsDetailActivity detail = openRow(home, 1, R.id.rv_delivery_wait_confirm, "T1008", 0, DeliveryGoodsDetailActivity.class);
        waitUntil(() -> detail.pdfFile != null);
        click(detail.findViewById(R.id.iv_main_bill_pic));
        PreviewPDFActivity preview = next(detail, PreviewPDFActivity.class);
        assertEquals("1 / 2", preview.tvPageNumber.getText().toString());
        assertTrue(preview.tvPageNumber.getHeight() > 0);
    }

    /** From the confirmed tab to the new exception of bill T1004. */
    static ExceptionAddActivity openExceptionAdd() throws Exception {
        DeliveryGoodsActivity home = openDelivery();
        ExceptionActivity exceptions = openRow(home, 2, R.id.rv_delivery_already_confirm, "T1004", R.id.bt_operate_exception, ExceptionActivity.class);
        click(exceptions.findViewById(R.id.bt_add_exception));
        ExceptionAddActivity add = next(exceptions, ExceptionAddActivity.class);
        waitUntil(() -> add.exceptionTypeId == 2);
        return add;
    }

    /** Shows a tab and taps the row of the task (or the row's child view) that opens cls. */
    static <T extends Activity> T openRow(DeliveryGoodsActivity home, int tab, int listId, String taskId, int childId, Class<T> cls) {
        home.mViewPager.setCurrentItem(tab);
        RecyclerView list = home.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<DeliveryGoodsBean> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        int position = 0;
        while (!taskId.equals(rows.get(position).taskId)) {
            position++;
        }
        int row = position;
        list.scrollToPosition(row);
        waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        click(childId == 0 ? item : item.findViewById(childId));
        return next(home, cls);
    }

    /** Taps the view showing the text in the latest dialog. */
    static void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** A click once the last one's frame has passed (bound clicks take one a frame). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the finished activity's result to the one that started it. */
    static void answer(Activity caller, Activity done) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}
