package app.delivery.listener;

import android.view.View;

import com.sf.delivery.activity.FlightAddActivity;

import c.d.a.c.g_2;

import java.util.Date;

public class FlightAddEndTimeListener implements g_2 {
    public final FlightAddActivity activity;

    public FlightAddEndTimeListener(FlightAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // Any picked date is accepted here; unlike the start listener, there is no check against
        // turnFlightTime.
        activity.landTime = a.b.a.t.a(date, "yyyy-MM-dd HH:mm:ss");
        activity.tvEndTime.setText(activity.landTime);
    }
}
