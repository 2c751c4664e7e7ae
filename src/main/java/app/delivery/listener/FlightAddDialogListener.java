/*
 * Connects the confirm and cancel buttons of a custom time-picker layout to the activity's
 * endTimePicker. Confirm first hands the picker's current value out through returnData and then
 * closes the picker. Cancel only closes it, so no value is delivered.
 */
package app.delivery.listener;

import android.view.View;
import android.widget.TextView;

import com.sf.delivery.R;
import com.sf.delivery.activity.FlightAddActivity;

import com.bigkoo.pickerview.listener.CustomListener;

public class FlightAddDialogListener implements CustomListener {
    /**
     * This is the activity whose endTimePicker both buttons act on. The listener keeps it for as
     * long as the listener itself lives.
     */
    public final FlightAddActivity activity;

    public FlightAddDialogListener(FlightAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // returnData is called before dismiss, so the value is delivered while the picker
                // is still showing.
                activity.endTimePicker.returnData();
                activity.endTimePicker.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing without returnData leaves landTime and the end field unchanged.
                activity.endTimePicker.dismiss();
            }
        });
    }
}
