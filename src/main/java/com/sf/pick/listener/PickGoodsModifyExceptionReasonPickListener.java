/*
 * Handles a choice in the modify-exception reason picker. It copies the chosen reason's name and
 * id onto the activity, shows the name, and asks the presenter to reload the list for that reason.
 * If reasons is null or empty, it shows a toast and leaves the fields as they were.
 */
package com.sf.pick.listener;

import android.view.View;

import app.common.CommonUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sf.pick.R;
import com.sf.pick.activity.PickGoodsModifyExceptionActivity;
import com.sf.pick.presenter.PickExceptionPresenter;

import java.util.HashMap;
import java.util.Map;

public class PickGoodsModifyExceptionReasonPickListener implements OnOptionsSelectListener {
    public final PickGoodsModifyExceptionActivity activity;

    public PickGoodsModifyExceptionReasonPickListener(PickGoodsModifyExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The request uses the exceptionReasonId assigned below, so those assignments must run
        // first. The type is always sent as the fixed value 1.
        if (null != activity.reasons && activity.reasons.size() != 0) {
            // options1 is the picked row's index into reasons, so an index of 1 takes the second
            // reason's name and id.
            activity.reasonName = activity.reasons.get(options1).getI18nItemsName();
            activity.exceptionReasonId = activity.reasons.get(options1).getTmAirExceptionId();
            activity.etExceptionReason.setText(activity.reasonName);
            Map<String, Object> params = new HashMap<>();
            params.put("type", 1);
            // exceptionTypeId is taken from the activity as already set. The cast after these
            // lines requires the activity's presenter to be a PickExceptionPresenter.
            params.put("exceptionModuleId", activity.exceptionTypeId);
            params.put("exceptionReasonId", activity.exceptionReasonId);
            ((PickExceptionPresenter) activity.presenter).loadExceptionList(params);
        } else {
            CommonUtils.showToastResId(R.string.pick_goods_tips_null_exception_reason);
        }
    }
}
