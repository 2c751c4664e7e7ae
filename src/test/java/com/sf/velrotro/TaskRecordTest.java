package com.sf.velrotro;

import static com.sf.velrotro.DriverTaskTest.pick;
import static com.sf.velrotro.DriverTaskTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.AppHost.waitUntil;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;

import com.sf.velrotro.activity.ShortVelrotroActivity;
import com.sf.velrotro.activity.TaskRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * The Manager and Me tabs of short-haul transport: task records with their filter, the officer's
 * entries, and the role switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class TaskRecordTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void officerFiltersTheRecordsByStatus() throws Exception {
        ShortVelrotroActivity module = VelrotroTest.open("13800000001");
        tap(module.findViewById(R.id.rl_tab_short_velrotro_manager));
        assertEquals(View.VISIBLE, module.findViewById(R.id.layout_my_driver).getVisibility());
        TaskRecordActivity records = records(module);
        List<String> all = column(records, R.id.tv_status);
        assertTrue(all.contains("待指派") && all.contains("待执行"));
        int total = count(records);
        assertEquals("配送(" + total + ")", records.titles[0]);

        tap(records.findViewById(R.id.tv_right));
        View filter = records.filterPopup.getContentView();
        tap(filter.findViewById(R.id.rb_already_complete));
        tap(filter.findViewById(R.id.bt_confirm_filter));
        waitUntil(() -> !column(records, R.id.tv_status).contains("待指派"));
        List<String> done = column(records, R.id.tv_status);
        assertTrue(count(records) < total && done.contains("已完成"));
        for (String status : done) {
            assertEquals("已完成", status);
        }
        // the task done with an on-time arrival at the site and a late one at the station
        int row = column(records, R.id.tv_fly_number).indexOf("SZX-0146");
        assertEquals(records.getString(R.string.arrive_site_on_time), column(records, R.id.tv_arrive_site_time_check).get(row));
        assertEquals(records.getString(R.string.car_arrive_behind_schedule), column(records, R.id.tv_arrive_time_check).get(row));
    }

    @Test
    public void driverSeesOnlyHisOwnRecords() throws Exception {
        ShortVelrotroActivity module = VelrotroTest.open("13800000002");
        // the user's posts (driver only) have come in and set the role
        waitUntil(() -> SpUtils.getInt("shortRole", 2) == 1);
        tap(module.findViewById(R.id.rl_tab_short_velrotro_manager));
        assertEquals(View.GONE, module.findViewById(R.id.layout_my_driver).getVisibility());
        TaskRecordActivity records = records(module);
        for (String driver : column(records, R.id.tv_driver_name)) {
            assertEquals("司机：李娜", driver);
        }
    }

    @Test
    public void meTabSwitchesTheRoleAndTheTaskTabsFollow() throws Exception {
        ShortVelrotroActivity module = VelrotroTest.open("13800000001");
        assertEquals("待指派", VelrotroTest.text(module, R.id.tv_title_left));
        tap(module.findViewById(R.id.rl_tab_short_velrotro_me));
        assertEquals("张伟", VelrotroTest.text(module, R.id.user_name_text));
        assertEquals("13800000001", VelrotroTest.text(module, R.id.phone_text));
        tap(module.findViewById(R.id.ll_role));
        pick("司机");
        assertEquals("司机", VelrotroTest.text(module, R.id.tv_role));
        tap(module.findViewById(R.id.rl_tab_short_velrotro_task));
        assertEquals("待执行", VelrotroTest.text(module, R.id.tv_title_left));
    }

    /** Opens the task records from the Manager tab and waits for the delivery list. */
    static TaskRecordActivity records(ShortVelrotroActivity module) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(module.findViewById(R.id.layout_task_record));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TaskRecordActivity records = Robolectric.buildActivity(TaskRecordActivity.class, intent).setup().get();
        waitUntil(() -> !column(records, R.id.tv_status).isEmpty());
        return records;
    }

    static int count(TaskRecordActivity records) {
        return ((RecyclerView) records.findViewById(R.id.rv_task_record)).getAdapter().getItemCount();
    }

    /** The texts of one view of every row of the delivery records. */
    static List<String> column(TaskRecordActivity records, int id) {
        RecyclerView list = records.findViewById(R.id.rv_task_record);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
