/*
 * Applies a picked exception reason to ExceptionAddActivity. It stores the reason's display name
 * and id from the same list entry and shows the name. It then asks the presenter for exception
 * types using the activity's from state, type 2, the module id and the new reason id.
 */
package app.delivery.listener;

import android.view.View;

import app.common.CommonUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sf.delivery.R;
import com.sf.delivery.activity.ExceptionAddActivity;
import com.sf.delivery.presenter.ExceptionPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 异常原因
 */
public class ExceptionReasonListener implements OnOptionsSelectListener {
    public final ExceptionAddActivity activity;

    public ExceptionReasonListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // An empty list (nothing to pick) leaves the screen as it was.
        if (options1 < 0 || options1 >= activity.exceptionReasons.size()) {
            return;
        }
        activity.exceptionReason = activity.exceptionReasons.get(options1).getI18nItemsName();
        activity.exceptionReasonId = activity.exceptionReasons.get(options1).getTmAirExceptionId();
        activity.tvExceptionReason.setText(activity.exceptionReason);
        if (activity.exceptionReasons != null && activity.exceptionReasons.size() != 0) {
            // The map is built fresh on each pick, so the request carries the newest reason id.
            // The presenter field is cast, so it must hold an ExceptionPresenter.
            Map<String, Object> map = new HashMap<>();
            map.put("state", activity.from);
            map.put("type", 2);
            map.put("exceptionModuleId", activity.exceptionTypeId);
            map.put("exceptionReasonId", activity.exceptionReasonId);
            ((ExceptionPresenter) activity.presenter).queryExceptionTypes(map);
        } else {
            CommonUtils.showToastResId(R.string.delivery_goods_tips_null_exception_reason);
        }
    }
}
