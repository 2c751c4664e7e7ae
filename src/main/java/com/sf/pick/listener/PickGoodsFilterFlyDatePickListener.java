package com.sf.pick.listener;

import a.b.a.t;

import android.view.View;

import com.sf.pick.activity.PickGoodsFilterActivity;

import java.util.Date;

public class PickGoodsFilterFlyDatePickListener implements c.d.a.c.g_2 {
    public final PickGoodsFilterActivity activity;

    public PickGoodsFilterFlyDatePickListener(PickGoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // flightDate is stored before display, so the filter value and the field hold the same
        // string.
        activity.flightDate = t.a(date);
        activity.tvFlyDate.setText(activity.flightDate);
    }
}
