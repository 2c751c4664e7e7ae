/*
 * Wires the finish and cancel buttons in the expected-time picker's custom layout. Finish commits
 * the current selection through returnData and closes the picker. Cancel closes it without
 * committing, so the earlier date stays.
 */
package app.delivery.listener;

import android.view.View;
import android.widget.TextView;

import com.sf.delivery.R;
import com.sf.delivery.activity.ExceptionAddActivity;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * @Description: 预计时间两个按钮监听
 */
public class ExceptionAddPickerListener implements CustomListener {
    public final ExceptionAddActivity activity;

    public ExceptionAddPickerListener(ExceptionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        TextView finishButton = view.findViewById(R.id.tv_finish);
        TextView cancelButton = view.findViewById(R.id.iv_cancel);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this call finish would behave exactly like cancel.
                activity.exceptionDatePicker.returnData();
                activity.exceptionDatePicker.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.exceptionDatePicker.dismiss();
            }
        });
    }


}
