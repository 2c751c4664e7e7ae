package app.delivery.listener;

import android.view.View;

import com.sf.delivery.activity.FlightAddActivity;

import c.d.a.c.e_2;

import java.util.List;

public class FlightAddTransitListener implements e_2 {
    public final FlightAddActivity activity;
    public final List options;

    public FlightAddTransitListener(FlightAddActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {
        // Only the first wheel index is used, and options must hold Strings, or the cast throws
        // ClassCastException.
        activity.isStop = (String) options.get(options1);
        activity.tvTransit.setText(activity.isStop);
    }
}
