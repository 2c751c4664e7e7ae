/*
 * Receives the date chosen in the modify-exception date picker and formats it with DateUtils'
 * default pattern. It stores the text in exceptionDate and shows the same string in the date
 * field.
 */
package com.sf.pick.listener;

import app.util.DateUtils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sf.pick.activity.PickGoodsModifyExceptionActivity;

import java.util.Date;

public class PickGoodsModifyExceptionDatePickListener implements OnTimeSelectListener {
    public final PickGoodsModifyExceptionActivity activity;

    public PickGoodsModifyExceptionDatePickListener(PickGoodsModifyExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.exceptionDate = DateUtils.formatDate(date);
        activity.etExceptionDate.setText(activity.exceptionDate);
    }
}
