/*
 * Stores the batch pickup time picked on the detail screen as text in the form yyyy-MM-dd
 * HH:mm:ss, which includes seconds. The string goes into batchPickupDt and is shown in the batch
 * pick time field.
 */
package com.sf.pick.listener;

import app.util.DateUtils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sf.pick.activity.PickGoodsDetailActivity;

import java.util.Date;

public class PickGoodsBatchPickTimePickListener implements OnTimeSelectListener {
    public final PickGoodsDetailActivity activity;

    public PickGoodsBatchPickTimePickListener(PickGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.batchPickupDt = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        activity.etBatchPickTime.setText(activity.batchPickupDt);
    }
}
