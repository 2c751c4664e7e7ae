/*
 * Stores the date chosen in the time picker as the filter activity's startDate, then shows the
 * same text in tvStartTime.
 */
package ship.maintain.listener;

import android.view.View;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.maintain.activity.ShipMaintainFilterActivity;

import java.util.Date;

public class ShipFilterStartTimeListener implements OnTimeSelectListener {
    public final ShipMaintainFilterActivity activity;

    public ShipFilterStartTimeListener(ShipMaintainFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The one-argument formatDate is used here, the same as for endDate, so both filter bounds
        // share one format.
        activity.startDate = DateUtils.formatDate(date);
        activity.tvStartTime.setText(activity.startDate);
    }
}
