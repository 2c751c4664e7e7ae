/*
 * Stores the result chosen in the modify-exception result picker. The entry at index options1 of
 * resultReasons gives the display name kept as resultName and the id kept as leadToResultId, and
 * the name is shown in the result field.
 */
package com.sf.pick.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.pick.activity.PickGoodsModifyExceptionActivity;

public class PickGoodsModifyExceptionResultPickListener implements OnOptionsSelectListener {
    public final PickGoodsModifyExceptionActivity activity;

    public PickGoodsModifyExceptionResultPickListener(PickGoodsModifyExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.resultName = activity.resultReasons.get(options1).getI18nItemsName();
        activity.leadToResultId = activity.resultReasons.get(options1).getTmAirExceptionId();
        activity.etExceptionResult.setText(activity.resultName);
    }
}
