package com.sf.pick.listener;

import a.b.a.t;

import android.view.View;

import com.sf.pick.activity.PickGoodsAddExceptionActivity;

import java.util.Date;

public class PickGoodsAddExceptionDatePickListener implements c.d.a.c.g_2 {
    public final PickGoodsAddExceptionActivity activity;

    public PickGoodsAddExceptionDatePickListener(PickGoodsAddExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        // The same string goes to exceptionDate and to the field, so the stored value and the
        // shown text match after each pick.
        activity.exceptionDate = t.a(date);
        activity.etExceptionDate.setText(activity.exceptionDate);
    }
}
