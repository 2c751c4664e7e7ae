/*
 * Stores the date chosen in the time picker as the activity's expirationDate, then shows the same
 * text in tvEndTime.
 */
package ship.maintain.listener;

import android.view.View;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.sf.maintain.activity.ShipMaintainDetailActivity;

import java.util.Date;

public class ShipDetailEndTimeListener implements OnTimeSelectListener {
    public final ShipMaintainDetailActivity activity;

    public ShipDetailEndTimeListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The one-argument formatDate is used here, without the explicit seconds pattern used for
        // flight times.
        activity.expirationDate = DateUtils.formatDate(date);
        activity.tvEndTime.setText(activity.expirationDate);
    }
}
