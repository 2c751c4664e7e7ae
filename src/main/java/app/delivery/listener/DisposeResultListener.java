/*
 * Applies the picked processing-result option to ExceptionAddActivity by storing the option string
 * in disposeResult and showing it in etDisposeResult.
 */
package app.delivery.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sf.delivery.activity.ExceptionAddActivity;

/**
 * @Description: 处理结果
 */
public class DisposeResultListener implements OnOptionsSelectListener {
    public final ExceptionAddActivity activity;

    public DisposeResultListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.disposeResult = activity.disposeResultOptions.get(options1);
        activity.etDisposeResult.setText(activity.disposeResult);
        // The first matched value sets processResult 1 and shows turnTransportLayout. The second
        // sets 2 and hides it. Any other value leaves processResult and visibility as they were.
        if ("转运".equals(activity.disposeResult)) {
            activity.processResult = 1;
            activity.turnTransportLayout.setVisibility(View.VISIBLE);
        }else if ("退运".equals(activity.disposeResult)){
            activity.processResult = 2;
            activity.turnTransportLayout.setVisibility(View.GONE);
        }

    }
}
