package app.delivery.listener;

import android.view.View;

import com.sf.delivery.R;
import com.sf.delivery.activity.FlightAddActivity;

import app.common.CommonUtils;
import c.d.a.c.g_2;

import java.util.Date;

public class FlightAddStartTimeListener implements g_2 {
    public final FlightAddActivity activity;

    public FlightAddStartTimeListener(FlightAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // The picked date is kept only when t.a(date) equals turnFlightTime; otherwise takeTime
        // becomes empty and the start field is cleared.
        if (a.b.a.t.a(date).equals(activity.turnFlightTime)) {
            activity.takeTime = a.b.a.t.a(date, "yyyy-MM-dd HH:mm:ss");
        } else {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_check_add_flight_start_date);
            activity.takeTime = "";
        }
        activity.tvStartTime.setText(activity.takeTime);
    }
}
