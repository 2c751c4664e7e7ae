/*
 * Stores a date chosen in the time picker on the activity as landTime, then shows the same text in
 * tvEndTime.
 */
package app.delivery.listener;

import app.util.DateUtils;
import android.view.View;

import com.sf.delivery.activity.FlightAddActivity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public class FlightAddEndTimeListener implements OnTimeSelectListener {
    public final FlightAddActivity activity;

    public FlightAddEndTimeListener(FlightAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The pattern keeps the full time down to seconds. For example, half past two in the
        // afternoon becomes "... 14:30:00".
        activity.landTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        activity.tvEndTime.setText(activity.landTime);
    }
}
