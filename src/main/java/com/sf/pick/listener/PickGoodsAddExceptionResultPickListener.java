/*
 * Stores the result chosen in the add-exception result picker. The row at index options1 of
 * exceptionResultList supplies the display name and the id saved as leadToResultId, and the name
 * is shown in the result field.
 */
package com.sf.pick.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.pick.activity.PickGoodsAddExceptionActivity;

public class PickGoodsAddExceptionResultPickListener implements OnOptionsSelectListener {
    public final PickGoodsAddExceptionActivity activity;

    public PickGoodsAddExceptionResultPickListener(PickGoodsAddExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.exceptionResult = activity.exceptionResultList.get(options1).getI18nItemsName();
        activity.leadToResultId = activity.exceptionResultList.get(options1).getTmAirExceptionId();
        activity.etExceptionResult.setText(activity.exceptionResult);
    }
}
