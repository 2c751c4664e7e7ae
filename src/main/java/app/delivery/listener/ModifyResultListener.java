/*
 * Stores the picked result's display name in resultName and its id in leadToResultId, both from
 * the same resultReasons entry, then shows the name in tvExceptionResult.
 */
package app.delivery.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sf.delivery.activity.ExceptionModifyActivity;

/**
 * @Description: 处理结果
 */
public class ModifyResultListener implements OnOptionsSelectListener {
    public final ExceptionModifyActivity activity;

    public ModifyResultListener(ExceptionModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.resultName = activity.resultReasons.get(options1).getI18nItemsName();
        activity.leadToResultId = activity.resultReasons.get(options1).getTmAirExceptionId();
        activity.tvExceptionResult.setText(activity.resultName);
    }
}
