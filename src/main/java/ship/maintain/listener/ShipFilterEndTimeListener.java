package ship.maintain.listener;

import android.view.View;

import a.b.a.t;

import c.d.a.c.g_2;

import com.sf.maintain.activity.ShipMaintainFilterActivity;

import java.util.Date;

public class ShipFilterEndTimeListener implements g_2 {
    public final ShipMaintainFilterActivity activity;

    public ShipFilterEndTimeListener(ShipMaintainFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // There is no ordering check against startDate; any picked date is accepted.
        activity.endDate = t.a(date);
        activity.tvEndTime.setText(activity.endDate);
    }
}
