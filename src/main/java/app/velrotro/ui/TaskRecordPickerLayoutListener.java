/*
 * Wires the finish and cancel buttons of the custom picker layout to activity.leftOptionsPicker.
 * Finish passes the selected date back through returnData and then closes the picker; cancel only
 * closes it.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * 时间选择器自定义布局
 *
 */
public class TaskRecordPickerLayoutListener implements CustomListener {

    public final TaskRecordActivity activity;

    public TaskRecordPickerLayoutListener(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {

        // The click handlers read activity.leftOptionsPicker when tapped, not here, so it may
        // still be unset while this layout is being prepared.
        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        // returnData runs before dismiss, so the time-select listener receives the wheel date
        // before the picker closes and its dismiss listener fires.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回传选中的时间
                activity.leftOptionsPicker.returnData();
                activity.leftOptionsPicker.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.leftOptionsPicker.dismiss();
            }
        });
    }
}
