/*
 * Wires the finish and cancel buttons in the filter screen's date picker layout. Finish commits
 * the selection through returnData and closes the picker. Cancel only closes it, leaving the
 * previous flyDate in place.
 */
package app.delivery.listener;

import android.view.View;
import android.widget.TextView;

import com.sf.delivery.R;
import com.sf.delivery.activity.DeliveryGoodsFilterActivity;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * @Description: 筛选框两个按钮监听
 */
public class FilterButtonsListener implements CustomListener {
    public final DeliveryGoodsFilterActivity activity;

    public FilterButtonsListener(DeliveryGoodsFilterActivity activity) {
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
                activity.datePicker.returnData();
                activity.datePicker.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.datePicker.dismiss();
            }
        });
    }


}
