/*
 * Reset button of the filter popup. It clears the status radio group, refills both date texts and
 * empties the keyword box. It then checks the button stored for status -1, the value
 * StatusFilterListener gives rb_all. Finally it calls resetFilterValues and posts a
 * TabSwitchEvent(2) on the default EventBus.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sf.baselib.widget.LineWrapRadioGroup;
import com.sf.velrotro.activity.TaskRecordActivity;
import com.sf.velrotro.bean.event.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;

import app.util.DateUtils;

/**
 * 重置查询条件
 *
 */
public class ResetFilterClickListener implements View.OnClickListener {

    public final TaskRecordActivity activity;
    public final LineWrapRadioGroup group;
    public final TextView startDateView;
    public final TextView endDateView;
    public final EditText keywordInput;

    public ResetFilterClickListener(TaskRecordActivity activity, LineWrapRadioGroup group, TextView startDateView, TextView endDateView, EditText keywordInput) {
        this.activity = activity;
        this.group = group;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.keywordInput = keywordInput;
    }

    @Override
    public void onClick(View v) {
        //清空刷选条件并重置
        group.clearCheck();
        // These calls change only the displayed text, not activity.startDate or activity.endDate.
        startDateView.setText(DateUtils.dateAfterDays(-5));
        endDateView.setText(DateUtils.dateAfterDays(1));
        keywordInput.setText("");
        int id;
        // statusCheckIdMap.get returns a boxed value, so unboxing into id throws
        // NullPointerException if -1 has no entry.
        id = activity.statusCheckIdMap.get(-1);
        // clearCheck runs first so that checking this id is always a change of selection, even if
        // it was already checked.
        group.check(id);
        activity.resetFilterValues();
        //发送页签切换事件
        EventBus.getDefault().post(new TabSwitchEvent(2));
    }
}
