package app.velrotro.ui;

import app.widget.picker.listener.ItemCallback;

import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * TaskRecordActivity 选择器回调
 */
public class TaskRecordRefreshCallback implements ItemCallback {

    public final TaskRecordActivity activity;

    public TaskRecordRefreshCallback(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(Object item) {
        // The item argument is ignored. Every refresh only calls dimActivityWindow on the held
        // activity.
        TaskRecordActivity.dimActivityWindow(activity);
    }
}
