package com.sf.pick;

import static com.sf.cacps.AppFlowTest.text;
import static com.sf.cacps.AppFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DelayReasonDialog;
import app.http.AppInitializer;
import app.util.DateUtils;

import com.google.gson.JsonObject;
import com.sf.cacps.AppFlowTest;
import com.sf.cacps.MainActivity;
import com.sf.pick.activity.PickGoodsActivity;
import com.sf.pick.activity.PickGoodsAddExceptionActivity;
import com.sf.pick.activity.PickGoodsDetailActivity;
import com.sf.pick.activity.PickGoodsExceptionActivity;
import com.sf.pick.activity.PickGoodsFilterActivity;
import com.sf.pick.activity.PickGoodsModifyExceptionActivity;
import com.sf.pick.activity.PickPreviewBillActivity;
import com.sf.pick.activity.PickPreviewPDFActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import runner.AppHost;
import standin.PickApi;
import standin.StandIn;

/**
 * The pick goods module's jobs, each started from the Home tile's PickGoodsActivity against the
 * stand-in API server (seeded from pick.json before each test).
 */
@RunWith(RobolectricTestRunner.class)
public class PickGoodsTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void seed() {
        PickApi.load();
    }

    @Test
    public void tabsListTheirTasksWithCountsAndRowsActAsCoded() {
        PickGoodsActivity pick = openPick();
        RecyclerView waitPick = pick.findViewById(R.id.rv_pick_wait_pick);
        assertEquals("待提货(2)", tabTitle(pick, 0));
        assertEquals("任务号：TH2001", text(row(waitPick, 0), R.id.tv_task_id));

        RecyclerView waitConfirm = showTab(pick, 1, R.id.rv_pick_wait_confirm, 2);
        assertEquals("待确认(2)", tabTitle(pick, 1));
        click(row(waitConfirm, 1));
        assertEquals("该任务已审核，不能修改", toast());

        RecyclerView confirmed = showTab(pick, 2, R.id.rv_pick_already_confirm, 2);
        assertEquals(View.VISIBLE, row(confirmed, 1).findViewById(R.id.tv_reject_reason).getVisibility());
        RecyclerView cancelled = showTab(pick, 3, R.id.rv_pick_already_cancel, 1);
        click(row(cancelled, 0));
        assertEquals("该任务已取消", toast());
    }


    @Test
    public void filterShowsTheTasksOfTheChosenDateAndBill() {
        PickGoodsActivity pick = openPick();
        click(pick.tvRight);
        PickGoodsFilterActivity filter = open(pick, PickGoodsFilterActivity.class);
        click(filter.tvFlyDate);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        filter.timePicker.datePicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH),
                yesterday.get(Calendar.DAY_OF_MONTH));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        type(filter, R.id.et_main_bill_num, "479");
        click(filter.findViewById(R.id.bt_confirm_filter));
        shadowOf(pick).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        RecyclerView waitPick = pick.findViewById(R.id.rv_pick_wait_pick);
        waitUntil(() -> waitPick.getAdapter().getItemCount() == 1);
        assertEquals("任务号：TH2003", text(row(waitPick, 0), R.id.tv_task_id));

        // a status chosen once is the status the reopened filter gives back
        click(pick.tvRight);
        PickGoodsFilterActivity again = open(pick, PickGoodsFilterActivity.class);
        click(again.etStatus);
        tapText(ShadowDialog.getLatestDialog(), "有");
        tapText(ShadowDialog.getLatestDialog(), "确定");
        click(again.findViewById(R.id.bt_confirm_filter));
        shadowOf(pick).receiveResult(again.getIntent(), Activity.RESULT_OK, shadowOf(again).getResultIntent());
        click(pick.tvRight);
        assertEquals("有", open(pick, PickGoodsFilterActivity.class).exceptionStatus);
    }

    @Test
    public void entryMovesATaskToWaitingConfirmWhereItIsModified() {
        PickGoodsActivity pick = openPick();
        RecyclerView waitPick = pick.findViewById(R.id.rv_pick_wait_pick);
        click(row(waitPick, 1));
        PickGoodsDetailActivity detail = open(pick, PickGoodsDetailActivity.class);
        waitUntil(() -> detail.pickGoodsTypeNames.size() == 3);
        click(detail.etPickGoodsType);
        tapText(ShadowDialog.getLatestDialog(), "危险品");
        tapText(ShadowDialog.getLatestDialog(), "确定");
        click(detail.etBatchPickTime);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        type(detail, R.id.et_actual_pick_num, "6");
        type(detail, R.id.et_actual_pick_weight, "118.5");
        type(detail, R.id.et_pick_pay_weight, "130");
        click(detail.tvRight);
        waitUntil(detail::isFinishing);
        JsonObject saved = PickApi.tasks.get(2002);
        assertEquals(2, saved.get("state").getAsInt());
        assertEquals("3", saved.get("getBillType").getAsString());
        assertEquals(DateUtils.todayDate(), saved.get("batchPickupDt").getAsString().substring(0, 10));

        shadowOf(pick).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> waitPick.getAdapter().getItemCount() == 1);
        RecyclerView waitConfirm = showTab(pick, 1, R.id.rv_pick_wait_confirm, 3);
        click(row(waitConfirm, 2));
        PickGoodsDetailActivity modify = open(pick, PickGoodsDetailActivity.class);
        assertEquals("6", modify.etActualPickNum.getText().toString());
        type(modify, R.id.et_actual_pick_num, "5");
        click(modify.tvRight);
        waitUntil(modify::isFinishing);
        assertEquals(5, saved.get("getBillCount").getAsInt());
    }

    @Test
    public void lateEntryIsSavedWithTheChosenDelayReason() {
        PickGoodsActivity pick = openPick();
        click(row(pick.findViewById(R.id.rv_pick_wait_pick), 0));
        PickGoodsDetailActivity detail = open(pick, PickGoodsDetailActivity.class);
        type(detail, R.id.et_actual_pick_num, "10");
        type(detail, R.id.et_actual_pick_weight, "250.5");
        type(detail, R.id.et_pick_pay_weight, "260");
        click(detail.tvRight);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DelayReasonDialog);
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals(1, PickApi.tasks.get(2001).get("state").getAsInt());

        RecyclerView list = reasons.findViewById(com.sf.cacps.R.id.recyclerview);
        click(row(list, 1).findViewById(R.id.cb_delay_reason));
        click(reasons.findViewById(com.sf.cacps.R.id.tv_save));
        waitUntil(detail::isFinishing);
        assertEquals("系统故障，未能及时录入", PickApi.tasks.get(2001).get("delayRemark").getAsString());
        assertEquals(2, PickApi.tasks.get(2001).get("state").getAsInt());
    }

    @Test
    public void billPictureOpensInThePreview() {
        PickGoodsActivity pick = openPick();
        click(row(pick.findViewById(R.id.rv_pick_wait_pick), 0));
        PickGoodsDetailActivity detail = open(pick, PickGoodsDetailActivity.class);
        click(detail.ivMainBillPic);
        PickPreviewBillActivity preview = open(detail, PickPreviewBillActivity.class);
        assertEquals(AppInitializer.getHttpServer() + "/app/deliveryAcp/showPic/pick/781-10000011.png", preview.billPicPath);
        waitUntil(() -> preview.ivBill.getDrawable() != null);
    }

    @Test
    public void billPdfIsDownloadedForThePreview() throws Exception {
        PickGoodsActivity pick = openPick();
        click(row(pick.findViewById(R.id.rv_pick_wait_pick), 1));
        PickGoodsDetailActivity detail = open(pick, PickGoodsDetailActivity.class);
        waitUntil(() -> detail.billPicFile != null);
        click(detail.ivMainBillPic);
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PickPreviewPDFActivity.class.getName(), preview.getComponent().getClassName());
        byte[] file = Files.readAllBytes(Paths.get(preview.getStringExtra("mBillPicPath")));
        assertEquals("%PDF", new String(file, 0, 4, StandardCharsets.US_ASCII));
        PickPreviewPDFActivity pdf = Robolectric.buildActivity(PickPreviewPDFActivity.class, preview).setup().get();
        assertEquals("1 / 1", pdf.tvPageNumber.getText().toString());
    }

    @Test
    public void exceptionsOfATaskAreListedAndVoided() {
        PickGoodsExceptionActivity exceptions = openExceptions();
        RecyclerView list = exceptions.findViewById(R.id.rv_exception);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("异常原因：件数短少", text(row(list, 0), R.id.tv_exception_reason_title));
        click(row(list, 1).findViewById(R.id.tv_exception_obsolete));
        assertEquals("该异常已作废", toast());

        click(row(list, 0).findViewById(R.id.tv_exception_obsolete));
        click(ShadowDialog.getLatestDialog().findViewById(com.sf.cacps.R.id.tv_confirm));
        waitUntil(() -> "作废成功".equals(toast()));
        assertEquals(1, PickApi.exceptions.get(3001L).get("state").getAsInt());
        // the reload after the void shows the new state
        waitUntil(() -> exceptions.exceptionInfos.size() == 2 && exceptions.exceptionInfos.get(0).getState() == 1);
    }

    @Test
    public void exceptionIsAddedFromItsTypeReasonAndResult() {
        PickGoodsExceptionActivity exceptions = openExceptions();
        click(exceptions.findViewById(R.id.bt_add_exception));
        PickGoodsAddExceptionActivity add = open(exceptions, PickGoodsAddExceptionActivity.class);
        waitUntil(() -> add.exceptionTypeId == 10);
        click(add.etExceptionDate);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(add.etExceptionReason);
        waitUntil(() -> add.exceptionReasonNames.size() == 2);
        tapText(ShadowDialog.getLatestDialog(), "货物破损");
        tapText(ShadowDialog.getLatestDialog(), "确定");
        waitUntil(() -> "部分提货".equals(add.etExceptionResult.getText().toString()));
        // a reason with two results takes none of the first reason's
        Dialog first = ShadowDialog.getLatestDialog();
        click(add.etExceptionReason);
        waitUntil(() -> ShadowDialog.getLatestDialog() != first);
        tapText(ShadowDialog.getLatestDialog(), "件数短少");
        tapText(ShadowDialog.getLatestDialog(), "确定");
        waitUntil(() -> add.etExceptionResult.getText().toString().isEmpty() && add.leadToResultId == 0);
        Dialog second = ShadowDialog.getLatestDialog();
        click(add.etExceptionReason);
        waitUntil(() -> ShadowDialog.getLatestDialog() != second);
        tapText(ShadowDialog.getLatestDialog(), "货物破损");
        tapText(ShadowDialog.getLatestDialog(), "确定");
        waitUntil(() -> "部分提货".equals(add.etExceptionResult.getText().toString()));
        type(add, R.id.et_exception_piece_num, "2");
        type(add, R.id.et_exception_weight, "4.5");
        click(add.tvRight);
        waitUntil(add::isFinishing);

        JsonObject added = PickApi.exceptions.get(3004L);
        assertEquals(101, added.get("exceptionReasonId").getAsInt());
        assertEquals(1011, added.get("leadToResultId").getAsInt());
        assertEquals(DateUtils.todayDate(), added.get("exceptionDt").getAsString());
    }

    @Test
    public void exceptionIsModified() {
        PickGoodsExceptionActivity exceptions = openExceptions();
        RecyclerView list = exceptions.findViewById(R.id.rv_exception);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.tv_exception_modify));
        PickGoodsModifyExceptionActivity modify = open(exceptions, PickGoodsModifyExceptionActivity.class);
        waitUntil(() -> modify.exceptionTypeId == 10);
        type(modify, R.id.et_exception_piece_num, "3");
        click(modify.tvRight);
        waitUntil(modify::isFinishing);
        assertEquals(3, PickApi.exceptions.get(3001L).get("exceptionCount").getAsInt());
    }

    @Test
    public void exceptionsOfATaskWaitingForPickStayAsTheyAre() {
        PickGoodsActivity pick = openPick();
        click(row(pick.findViewById(R.id.rv_pick_wait_pick), 0).findViewById(R.id.bt_operate_exception));
        PickGoodsExceptionActivity exceptions = open(pick, PickGoodsExceptionActivity.class);
        RecyclerView list = exceptions.findViewById(R.id.rv_exception);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_exception_obsolete));
        assertEquals("待提货任务的异常不能修改或作废", toast());

        click(row(list, 0).findViewById(R.id.tv_exception_modify));
        PickGoodsModifyExceptionActivity modify = open(exceptions, PickGoodsModifyExceptionActivity.class);
        type(modify, R.id.et_exception_piece_num, "5");
        click(modify.tvRight);
        assertEquals("待提货任务的异常不能修改或作废", toast());
        assertEquals(1, PickApi.exceptions.get(3003L).get("exceptionCount").getAsInt());
        assertEquals(0, PickApi.exceptions.get(3003L).get("state").getAsInt());
    }

    // ---- helpers

    /** Logs in, taps the Home tile of the pick module and opens the screen it starts. */
    static PickGoodsActivity openPick() {
        MainActivity main = AppFlowTest.logIn("13800000003", "cargo0003");
        try {
            AppHost.registerRoutes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        RecyclerView grid = main.findViewById(com.sf.cacps.R.id.rv_tab_home);
        waitUntil(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(1));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PickGoodsActivity pick = Robolectric.buildActivity(PickGoodsActivity.class, intent).setup().get();
        RecyclerView list = pick.findViewById(R.id.rv_pick_wait_pick);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return pick;
    }

    static RecyclerView showTab(PickGoodsActivity pick, int tab, int listId, int rows) {
        pick.mViewPager.setCurrentItem(tab);
        RecyclerView list = pick.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Row n of the list, scrolled into view. */
    static View row(RecyclerView list, int n) {
        list.scrollToPosition(n);
        waitUntil(() -> list.findViewHolderForAdapterPosition(n) != null);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static String tabTitle(PickGoodsActivity pick, int tab) {
        return pick.mSlidingTabLayout.getTitleView(tab).getText().toString();
    }

    /** The exception list of the first task waiting for confirmation (TH2004). */
    static PickGoodsExceptionActivity openExceptions() {
        PickGoodsActivity pick = openPick();
        RecyclerView waitConfirm = showTab(pick, 1, R.id.rv_pick_wait_confirm, 2);
        click(row(waitConfirm, 0).findViewById(R.id.bt_operate_exception));
        return open(pick, PickGoodsExceptionActivity.class);
    }

    /** Taps the view showing text in the dialog. */
    static void tapText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** A tap, then the main looper runs (ButterKnife's clicks are enabled again by a post). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.sf.cacps.R.id.tv_msg);
        return text.getText().toString();
    }

    /** The activity that from started last, set up. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
