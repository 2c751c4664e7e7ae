package app.delivery.listener;

import android.view.View;

import app.util.DateUtils;
import app.picker.view.listener.DatePickerListener;

import com.sf.delivery.activity.ExceptionAddActivity;

import java.util.Date;

/**
 * @Description: 预计时间监听
 */
public class ExceptionDateListener implements DatePickerListener {
    public final ExceptionAddActivity activity;

    public ExceptionDateListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps exceptionDate and its text field equal to the formatted picked date.
     */
    @Override
    public void onDateChanged(Date date, View v) {
        activity.exceptionDate = DateUtils.formatDate(date);
        activity.etExceptionDate.setText(activity.exceptionDate);
    }
}
