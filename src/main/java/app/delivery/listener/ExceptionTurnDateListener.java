/*
 * Stores the picked transfer flight date as a DateUtils-formatted string in turnFlightDate and
 * shows that same string in etTurnFlightDate.
 */
package app.delivery.listener;

import android.view.View;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.delivery.activity.ExceptionAddActivity;

import java.util.Date;

/**
 * @Description: 转运时间监听
 */
public class ExceptionTurnDateListener implements OnTimeSelectListener {
    public final ExceptionAddActivity activity;

    public ExceptionTurnDateListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.turnFlightDate = DateUtils.formatDate(date);
        activity.etTurnFlightDate.setText(activity.turnFlightDate);
    }
}
