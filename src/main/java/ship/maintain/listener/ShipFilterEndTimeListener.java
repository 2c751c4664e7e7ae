/*
 * Stores the date chosen in the time picker as the filter activity's endDate, then shows the same
 * text in tvEndTime.
 */
package ship.maintain.listener;

import android.view.View;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.maintain.activity.ShipMaintainFilterActivity;

import java.util.Date;

public class ShipFilterEndTimeListener implements OnTimeSelectListener {
    public final ShipMaintainFilterActivity activity;

    public ShipFilterEndTimeListener(ShipMaintainFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The one-argument formatDate is used here, the same as for startDate, so both filter
        // bounds share one format.
        activity.endDate = DateUtils.formatDate(date);
        activity.tvEndTime.setText(activity.endDate);
    }
}
