/*
 * Stores the date chosen in the time picker as the activity's effectiveDate, then shows the same
 * text in tvStartTime.
 */
package ship.maintain.listener;

import android.view.View;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.maintain.activity.ShipMaintainDetailActivity;

import java.util.Date;

public class ShipDetailStartTimeListener implements OnTimeSelectListener {
    public final ShipMaintainDetailActivity activity;

    public ShipDetailStartTimeListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The one-argument formatDate is used here, the same as for expirationDate, so both fields
        // share one format.
        activity.effectiveDate = DateUtils.formatDate(date);
        activity.tvStartTime.setText(activity.effectiveDate);
    }
}
