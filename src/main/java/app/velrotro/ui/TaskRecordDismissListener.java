/*
 * When the filter popup closes, calls TaskRecordActivity.restoreWindowAlpha for the activity this
 * listener was built with.
 */
package app.velrotro.ui;

import android.widget.PopupWindow;
import com.sf.velrotro.activity.TaskRecordActivity;

/**
 * 筛选弹窗关闭回调
 *
 */
public class TaskRecordDismissListener implements PopupWindow.OnDismissListener {

    public final TaskRecordActivity activity;

    public TaskRecordDismissListener(TaskRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        TaskRecordActivity.restoreWindowAlpha(activity);
    }
}
