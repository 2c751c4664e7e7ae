/*
 * Takes the flight date picked on the filter screen and formats it with DateUtils' default
 * pattern. It keeps the text in flightDate and shows the same string in tvFlyDate.
 */
package com.sf.pick.listener;

import app.util.DateUtils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sf.pick.activity.PickGoodsFilterActivity;

import java.util.Date;

public class PickGoodsFilterFlyDatePickListener implements OnTimeSelectListener {
    public final PickGoodsFilterActivity activity;

    public PickGoodsFilterFlyDatePickListener(PickGoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.flightDate = DateUtils.formatDate(date);
        activity.tvFlyDate.setText(activity.flightDate);
    }
}
