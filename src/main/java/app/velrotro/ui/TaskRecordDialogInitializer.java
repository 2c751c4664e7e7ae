/*
 * Binds the custom layout of the task record options picker. The finish view returns the picker's
 * current selection and then closes the picker. The cancel view closes it without returning data.
 * Both handlers read activity.rightOptionsPicker when clicked, not when bound.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import com.sf.velrotro.R;
import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * TaskRecordActivity 选择器自定义布局：绑定完成与取消按钮
 */

public class TaskRecordDialogInitializer implements CustomListener {

    public final TaskRecordActivity activity;

    public TaskRecordDialogInitializer(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View customView) {
        TextView tvFinish = customView.findViewById(R.id.tv_finish);
        // customView must contain both ids. findViewById returns null for a missing id, and the
        // following setOnClickListener call would then throw.
        TextView ivCancel = customView.findViewById(R.id.iv_cancel);

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData runs before dismiss, so the selection is delivered before the picker
                // closes.
                activity.rightOptionsPicker.returnData();
                activity.rightOptionsPicker.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.rightOptionsPicker.dismiss();
            }
        });
    }
}
