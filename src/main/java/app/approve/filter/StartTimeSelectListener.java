/*
 * Receives the date chosen in the start-time picker, stores it on the filter activity as formatted
 * text and shows it in the start-time label.
 */
package app.approve.filter;

import app.util.DateUtils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.approve.activity.ShipApproveFilterActivity;

import java.util.Date;

public class StartTimeSelectListener implements OnTimeSelectListener {
    public final com.sf.approve.activity.ShipApproveFilterActivity activity;
    public StartTimeSelectListener(ShipApproveFilterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTimeSelect(Date date, View v) {
        // The formatted string is stored first so the label shows exactly the value later read
        // from startDate.
        activity.startDate = DateUtils.formatDate(date);
        activity.tvStartTime.setText(activity.startDate);
    }
}
