package app.delivery.listener;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import com.sf.delivery.activity.ExceptionAddActivity;

import java.util.Date;

/**
 * Keeps the transfer date the picker shows in pendingText, for the date check on confirm.
 */
public class ExceptionAddListener implements OnTimeSelectChangeListener {
    public final ExceptionAddActivity activity;

    public ExceptionAddListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        activity.pendingText = DateUtils.formatDate(date);
    }
}
