package ship.maintain.listener;

import android.view.View;

import a.b.a.t;

import c.d.a.c.g_2;

import com.sf.maintain.activity.ShipMaintainDetailActivity;

import java.util.Date;

public class ShipDetailEndTimeListener implements g_2 {
    public final ShipMaintainDetailActivity activity;

    public ShipDetailEndTimeListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // There is no ordering check against effectiveDate; any picked date is accepted.
        activity.expirationDate = t.a(date);
        activity.tvEndTime.setText(activity.expirationDate);
    }
}
