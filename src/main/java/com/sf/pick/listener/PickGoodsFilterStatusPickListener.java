/*
 * Sets the filter screen's exception status from the options picker. options1 indexes
 * statusOptions, the string found there becomes exceptionStatus, and it fills the status field; an
 * index of 0 picks the first status.
 */
package com.sf.pick.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.pick.activity.PickGoodsFilterActivity;

public class PickGoodsFilterStatusPickListener implements OnOptionsSelectListener {
    public final PickGoodsFilterActivity activity;

    public PickGoodsFilterStatusPickListener(PickGoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.exceptionStatus = activity.statusOptions.get(options1);
        activity.etStatus.setText(activity.exceptionStatus);
    }
}
