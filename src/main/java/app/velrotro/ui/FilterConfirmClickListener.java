/*
 * Query button of the filter popup. It reads the keyword field into driverName and closes
 * filterPopup. It then posts a RecordsFilterEvent on the default EventBus carrying the start and
 * end dates, driver name, current tab type and status filter.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.EditText;

import com.sf.velrotro.activity.TaskRecordActivity;
import com.sf.velrotro.bean.event.RecordsFilterEvent;

import org.greenrobot.eventbus.EventBus;

import app.common.util.text.EditTextUtils;

/**
 * 搜索筛选栏，在对话框中点击查询
 *
 */
public class FilterConfirmClickListener implements View.OnClickListener {

    public final TaskRecordActivity activity;
    public final EditText input;

    public FilterConfirmClickListener(TaskRecordActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // driverName is overwritten on every query, so an empty box sends the empty text rather
        // than an earlier name.
        activity.driverName = EditTextUtils.getText(input);
        // The event is built from the activity's fields, so the date and status listeners must
        // already have stored their values there.
        activity.filterPopup.dismiss();
        //发送筛选事件
        EventBus.getDefault().post(new RecordsFilterEvent(activity.startDate, activity.endDate, activity.driverName, activity.currentTabType, activity.statusFilter));
    }
}
