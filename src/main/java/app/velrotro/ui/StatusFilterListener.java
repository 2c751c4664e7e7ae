/*
 * Turns the checked radio button into a numeric status code in activity.statusFilter, which
 * FilterConfirmClickListener later sends. The codes are: all -1, wait-assign 0, wait-execute 1,
 * already-executed 2, completed 3, exception 4, rejected 5 and canceled 6.
 */
package app.velrotro.ui;

import android.widget.RadioGroup;

import com.sf.velrotro.R;
import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * 状态筛选切换，记录选中的状态值
 *
 */
public class StatusFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final TaskRecordActivity activity;

    public StatusFilterListener(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // An id not listed below leaves statusFilter at its previous value.
        if (id == R.id.rb_all) {
            activity.statusFilter = -1;
        } else if (id == R.id.rb_wait_assign) {
            activity.statusFilter = 0;
        } else if (id == R.id.rb_wait_execute) {
            activity.statusFilter = 1;
        } else if (id == R.id.rb_already_execute) {
            activity.statusFilter = 2;
        } else if (id == R.id.rb_already_complete) {
            activity.statusFilter = 3;
        } else if (id == R.id.rb_exception) {
            activity.statusFilter = 4;
        } else if (id == R.id.rb_canceled) {
            // Canceled is 6 and rejected is 5, so the codes do not follow the order of these
            // branches.
            activity.statusFilter = 6;
        } else if (id == R.id.rb_rejected) {
            activity.statusFilter = 5;
        }
    }
}
