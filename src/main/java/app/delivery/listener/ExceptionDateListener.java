/*
 * Stores the picked expected time as a DateUtils-formatted string in exceptionDate and shows that
 * same string in etExceptionDate.
 */
package app.delivery.listener;

import android.view.View;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.delivery.activity.ExceptionAddActivity;

import java.util.Date;

/**
 * @Description: 预计时间监听
 */
public class ExceptionDateListener implements OnTimeSelectListener {
    public final ExceptionAddActivity activity;

    public ExceptionDateListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.exceptionDate = DateUtils.formatDate(date);
        activity.etExceptionDate.setText(activity.exceptionDate);
    }
}
