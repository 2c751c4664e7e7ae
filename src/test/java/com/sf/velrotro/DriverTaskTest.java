package com.sf.velrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sf.velrotro.VelrotroTest.next;
import static com.sf.velrotro.VelrotroTest.text;
import static com.sf.velrotro.VelrotroTest.toast;
import static runner.AppHost.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.sf.velrotro.activity.DriverDetailActivity;
import com.sf.velrotro.activity.ShortVelrotroActivity;
import com.sf.velrotro.activity.SupplierCodeActivity;
import com.sf.velrotro.activity.UploadExceptionActivity;
import com.sf.velrotro.activity.UploadHandoverExceptionActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import runner.AppHost;
import standin.StandIn;
import standin.VelrotroDriverApi;

/**
 * The driver's task, from his wait list of the short-haul tile: sign-ins checked by the distance
 * to the station, starting it with the electronic handover, exceptions, the supplier code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class DriverTaskTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void phone() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.phoneEnvironment(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void signsInOnlyWithinTheStationRadius() throws Exception {
        AppHost.location(RuntimeEnvironment.getApplication(), 22.70, 113.90);
        DriverDetailActivity detail = task("深圳机场货站", "南山分拨中心");
        assertEquals("已到达", detail.tvStartTask.getText().toString());
        tap(detail.tvStartTask);
        assertEquals("您未到达指定区域内", toast());

        AppHost.location(RuntimeEnvironment.getApplication(), 22.6329, 113.8145);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(detail.tvStartTask);
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.ry) != null);
        assertEquals(detail.getString(R.string.arrive_site_on_time), dialogText(latestDialog(), R.id.tv_title));
        tap(latestDialog().findViewById(R.id.iv_cancel));
        waitUntil(() -> detail.signStatus == 1);
        assertEquals("开始任务", detail.tvStartTask.getText().toString());
    }

    @Test
    public void arrivesFartherOffWithAPhotoAndFinishes() throws Exception {
        AppHost.location(RuntimeEnvironment.getApplication(), 22.6866, 113.8163);
        DriverDetailActivity detail = task("机场提货点", "福永集货站");
        tap(detail.findViewById(R.id.complete_task));
        tap(latestDialog().findViewById(R.id.tv_confirm));
        assertEquals("您未到达指定区域内", dialogText(latestDialog(), R.id.tv_title));
        tap(latestDialog().findViewById(R.id.bt_confirm));
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its picture where the app's FileProvider uri points
        assertEquals("content", ((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        try (OutputStream out = new java.io.FileOutputStream(detail.imageDirectory + detail.photoFileName)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.ry) != null && latestDialog().isShowing());
        assertEquals(detail.getString(R.string.car_arrive_on_time), dialogText(latestDialog(), R.id.tv_title));
        latestDialog().dismiss();
        // the last sign-in finishes the task: it leaves the wait list, and the screen closes
        waitUntil(detail::isFinishing);
    }

    @Test
    public void startsAfterThePlateCheckAndAcceptsTheHandover() throws Exception {
        DriverDetailActivity detail = task("南山分拨中心", "福永集货站");
        tap(detail.tvStartTask);
        assertEquals("粤B12345", dialogText(latestDialog(), R.id.tv_msg));
        tap(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog().findViewById(R.id.tv_correct) != null);
        RecyclerView transfers = latestDialog().findViewById(R.id.recyclerView);
        waitUntil(() -> transfers.getChildCount() == 2);
        tap(latestDialog().findViewById(R.id.tv_correct));
        waitUntil(() -> detail.signStatus == 4);
        assertEquals(View.VISIBLE, detail.tvActualCar.getVisibility());
        assertTrue(detail.tvActualCar.getText().toString().contains("粤B12345"));
    }

    /**
     * The task started with another plate than the assigned car's: the handover exception page,
     * the type picked.
     */
    static UploadHandoverExceptionActivity handoverException(String type) throws Exception {
        DriverDetailActivity detail = task("机场提货点", "南山分拨中心");
        tap(detail.tvStartTask);
        tap(latestDialog().findViewById(R.id.tv_cancel));
        ((TextView) latestDialog().findViewById(R.id.tv_msg)).setText("粤B54321");
        tap(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> latestDialog().findViewById(R.id.tv_exception_upload) != null);
        assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.tv_exception_upload).getVisibility());
        tap(latestDialog().findViewById(R.id.tv_exception_upload));
        UploadHandoverExceptionActivity upload = next(detail, UploadHandoverExceptionActivity.class);
        tap(upload.findViewById(R.id.ll_exception_type));
        pick(type);
        return upload;
    }

    @Test
    public void reportsAHandoverExceptionWithTheTypedPlate() throws Exception {
        UploadHandoverExceptionActivity upload = handoverException("场站原因");
        tap(upload.findViewById(R.id.tv_right));
        waitUntil(upload::isFinishing);
        // the page asks whether to go on with the task
        waitUntil(() -> "是否继续执行下一个任务？".equals(dialogText(latestDialog(), R.id.tv_msg)));
        tap(latestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void reportsAHandoverDelayedByTheNetworkWithItsPiecesAndState() throws Exception {
        UploadHandoverExceptionActivity upload = handoverException("已交接，网络延迟");
        // the handed-over figures of each matched car
        Dialog figures = latestDialog();
        View row = ((RecyclerView) figures.findViewById(R.id.recyclerView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_car_count)).setText("12");
        // a weight begun with its point
        ((EditText) row.findViewById(R.id.et_car_weight)).setText(".");
        ((EditText) row.findViewById(R.id.et_car_weight)).setText("3.5");
        ((Spinner) row.findViewById(R.id.spinner_status)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(figures.findViewById(com.sf.baselib.R.id.tv_confirm));
        tap(upload.findViewById(R.id.tv_right));
        waitUntil(upload::isFinishing);
        JsonObject info = VelrotroDriverApi.exceptions.get(VelrotroDriverApi.exceptions.size() - 1).getAsJsonObject()
                .getAsJsonArray("handoverInfoList").get(0).getAsJsonObject();
        assertEquals("12", info.get("handoverPiece").getAsString());
        assertEquals("3.5", info.get("handoverWeight").getAsString());
        assertEquals(1, info.get("handoverState").getAsInt());
        assertEquals("5", info.get("handoverExceptionType").getAsString());
        // handed over already: the task is not offered to go on
        assertTrue(latestDialog() == figures || !"是否继续执行下一个任务？".equals(dialogText(latestDialog(), R.id.tv_msg)));
    }

    @Test
    public void theFiguresDialogOpenedAgainShowsTheFiguresTyped() throws Exception {
        UploadHandoverExceptionActivity upload = handoverException("已交接，网络延迟");
        View row = ((RecyclerView) latestDialog().findViewById(R.id.recyclerView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_car_count)).setText("12");
        ((EditText) row.findViewById(R.id.et_car_weight)).setText("3.5");
        ((Spinner) row.findViewById(R.id.spinner_status)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(latestDialog().findViewById(com.sf.baselib.R.id.iv_close));
        tap(upload.findViewById(R.id.ll_exception_type));
        pick("已交接，网络延迟");
        View again = ((RecyclerView) latestDialog().findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("12", text(again, R.id.et_car_count));
        assertEquals("3.5", text(again, R.id.et_car_weight));
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner_status)).getSelectedItemPosition());
    }

    @Test
    public void reportsAnExceptionAndGoesOn() throws Exception {
        DriverDetailActivity detail = task("福永集货站", "深圳机场货站");
        assertEquals(View.VISIBLE, detail.lLSubmitDelivery.getVisibility());
        tap(detail.findViewById(R.id.upload_exception));
        UploadExceptionActivity upload = next(detail, UploadExceptionActivity.class);
        tap(upload.findViewById(R.id.tv_right));
        assertEquals(upload.getString(R.string.short_velrotro_hint_exception_type), toast());
        tap(upload.findViewById(R.id.ll_exception_type));
        pick("道路拥堵");
        assertEquals("道路拥堵", text(upload, R.id.tv_exception_type));
        tap(upload.findViewById(R.id.tv_right));
        tap(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil(upload::isFinishing);
        assertEquals(upload.getString(R.string.operate_success), toast());
    }

    @Test
    public void showsTheSupplierCodeAsABarcode() throws Exception {
        DriverDetailActivity detail = task("深圳机场货站", "南山分拨中心");
        tap(detail.findViewById(R.id.iv_scan_code));
        SupplierCodeActivity code = next(detail, SupplierCodeActivity.class);
        BitmapDrawable image = (BitmapDrawable) ((ImageView) code.findViewById(R.id.handover_code_image)).getDrawable();
        assertNotNull(image);
        assertEquals(1124, image.getBitmap().getWidth());
    }

    /**
     * Logs in as 13800000001, who holds the officer's and the driver's posts, turns to the driver
     * in the Me tab, and opens his waiting task between the two stations.
     */
    static DriverDetailActivity task(String from, String to) throws Exception {
        ShortVelrotroActivity module = VelrotroTest.open("13800000001");
        tap(module.findViewById(R.id.rl_tab_short_velrotro_me));
        tap(module.findViewById(R.id.ll_role));
        pick("司机");
        tap(module.findViewById(R.id.rl_tab_short_velrotro_task));
        RecyclerView list = module.findViewById(R.id.rv_wait_delivery);
        waitUntil(() -> list.getChildCount() > 0);
        waitUntil(() -> row(list, from, to) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(row(list, from, to));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DriverDetailActivity detail = Robolectric.buildActivity(DriverDetailActivity.class, intent).setup().get();
        waitUntil(() -> !detail.driverDetails.isEmpty() && detail.locationGranted);
        return detail;
    }

    static View row(RecyclerView list, String from, String to) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView start = item.findViewById(R.id.tv_start_station);
            TextView end = item.findViewById(R.id.tv_arrive_station);
            if (start != null && from.equals(start.getText().toString()) && to.equals(end.getText().toString())) {
                return item;
            }
        }
        return null;
    }

    /** Taps the option in the open picker, then its confirm. */
    static void pick(String option) {
        Dialog picker = latestDialog();
        VelrotroTest.click(picker.getWindow().getDecorView(), option);
        VelrotroTest.click(picker.getWindow().getDecorView(), "确定");
    }

    /** A tap, and the main thread runs what it posted (the bound views take one tap a frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(Dialog dialog, int id) {
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
