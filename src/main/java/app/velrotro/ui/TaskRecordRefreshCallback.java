/*
 * When the task record picker is dismissed, calls the activity's static dimWindow with the
 * activity. The dismissed item argument is not used.
 */
package app.velrotro.ui;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * TaskRecordActivity 选择器回调
 */
public class TaskRecordRefreshCallback implements OnDismissListener {

    public final TaskRecordActivity activity;

    public TaskRecordRefreshCallback(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object item) {
        TaskRecordActivity.dimWindow(activity);
    }
}
