/*
 * Handles a date chosen in the start-date picker. The date is formatted with DateUtils.formatDate,
 * stored in activity.startDate and shown in dateView. The activity window's alpha is then set to
 * 0.7.
 */
package app.velrotro.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sf.velrotro.activity.TaskRecordActivity;

import java.util.Date;

import app.util.DateUtils;

/**
 * 转运，选择开始日期
 *
 */
public class EndDatePickListener implements OnTimeSelectListener {

    public final TaskRecordActivity activity;
    public final TextView dateView;

    public EndDatePickListener(TaskRecordActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // startDate is the value FilterConfirmClickListener sends in its filter event, and the one
        // the start picker reopens on.
        activity.startDate = DateUtils.formatDate(date);
        dateView.setText(activity.startDate);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }
}
