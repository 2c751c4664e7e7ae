package ship.maintain.listener;

import android.view.View;

import a.b.a.t;

import c.d.a.c.g_2;

import com.sf.maintain.activity.ShipMaintainDetailActivity;

import java.util.Date;

public class ShipDetailStartTimeListener implements g_2 {
    public final ShipMaintainDetailActivity activity;

    public ShipDetailStartTimeListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // There is no ordering check against expirationDate; any picked date is accepted.
        activity.effectiveDate = t.a(date);
        activity.tvStartTime.setText(activity.effectiveDate);
    }
}
