/*
 * Stores the picked cause result's display name in exceptionResult and its id in leadToResultId,
 * then shows the name. ExceptionAddButtonsListener reads exceptionResult when checking the
 * transfer date.
 */
package app.delivery.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sf.delivery.activity.ExceptionAddActivity;

/**
 * @Description: 处理结果
 */
public class ExceptionResultListener implements OnOptionsSelectListener {
    public final ExceptionAddActivity activity;

    public ExceptionResultListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.exceptionResult =activity.causeResults.get(options1).getI18nItemsName();
        activity.leadToResultId = activity.causeResults.get(options1).getTmAirExceptionId();
        activity.tvExceptionResult.setText(activity.exceptionResult);
    }
}
