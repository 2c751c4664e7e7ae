package com.sf.pick.listener;

import a.b.a.t;

import android.view.View;

import com.sf.pick.activity.PickGoodsDetailActivity;

import java.util.Date;

public class PickGoodsBatchPickTimePickListener implements c.d.a.c.g_2 {
    public final PickGoodsDetailActivity activity;

    public PickGoodsBatchPickTimePickListener(PickGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // Unlike the other date listeners, this one passes an explicit pattern that includes
        // seconds. The same string is stored and shown.
        activity.batchPickupDt = t.a(date, "yyyy-MM-dd HH:mm:ss");
        activity.etBatchPickTime.setText(activity.batchPickupDt);
    }
}
