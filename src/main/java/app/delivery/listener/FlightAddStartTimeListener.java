package app.delivery.listener;

import app.util.DateUtils;
import android.view.View;

import com.sf.delivery.R;
import com.sf.delivery.activity.FlightAddActivity;

import app.common.CommonUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public class FlightAddStartTimeListener implements OnTimeSelectListener {
    public final FlightAddActivity activity;

    public FlightAddStartTimeListener(FlightAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date is kept only when its day equals turnFlightTime; otherwise takeTime
        // becomes empty and the start field is cleared.
        if (DateUtils.formatDate(date).equals(activity.turnFlightTime)) {
            activity.takeTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        } else {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_check_add_flight_start_date);
            activity.takeTime = "";
        }
        activity.tvStartTime.setText(activity.takeTime);
    }
}
