/*
 * Dismiss callback for the date picker. It calls TaskRecordActivity.dimWindow for its activity and
 * ignores the dismissed item.
 */
package app.velrotro.ui;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * 日期选择器关闭回调
 *
 */
public class TaskRecordRefreshListener implements OnDismissListener {

    public final TaskRecordActivity activity;

    public TaskRecordRefreshListener(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object item) {
        TaskRecordActivity.dimWindow(activity);
    }
}
