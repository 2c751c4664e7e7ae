/*
 * Applies a bill type chosen on the detail screen's type picker. The entry at index options1 of
 * pickGoodsTypes supplies a name, which is only shown in the type field, and a value, which is
 * stored on the activity as getBillType.
 */
package com.sf.pick.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.pick.activity.PickGoodsDetailActivity;

public class PickGoodsTypePickListener implements OnOptionsSelectListener {
    public final PickGoodsDetailActivity activity;

    public PickGoodsTypePickListener(PickGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String pickGoodsType = activity.pickGoodsTypes.get(options1).getName();
        activity.getBillType = activity.pickGoodsTypes.get(options1).getValue();
        activity.etPickGoodsType.setText(pickGoodsType);
    }
}
