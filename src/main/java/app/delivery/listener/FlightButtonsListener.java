/*
 * Wires the finish and cancel buttons in the flight start-time picker's layout on
 * FlightAddActivity. Finish commits the selection with returnData and closes the picker. Cancel
 * only closes it, leaving the earlier time in place.
 */
package app.delivery.listener;

import android.view.View;
import android.widget.TextView;

import com.sf.delivery.R;
import com.sf.delivery.activity.FlightAddActivity;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * @Description: 班次两个按钮监听
 */
public class FlightButtonsListener implements CustomListener {
    public final FlightAddActivity activity;

    public FlightButtonsListener(FlightAddActivity activity) {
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
                activity.startTimePicker.returnData();
                activity.startTimePicker.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startTimePicker.dismiss();
            }
        });
    }


}
