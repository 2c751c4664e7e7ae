/*
 * Connects the confirm and cancel buttons of a custom picker layout to the detail activity's
 * startTimePicker. Confirm first hands out the picker's current value through returnData and then
 * closes the picker. Cancel only closes it, so no date is delivered.
 */
package ship.maintain.listener;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import com.sf.maintain.R;
import com.sf.maintain.activity.ShipMaintainDetailActivity;

public class ShipDetailPickerListener implements CustomListener {
    /**
     * This is the activity whose startTimePicker both buttons act on.
     */
    public final ShipMaintainDetailActivity activity;

    public ShipDetailPickerListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is delivered before dismiss, while the picker is still showing.
                activity.startTimePicker.returnData();
                activity.startTimePicker.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without returnData leaves effectiveDate and the start field unchanged.
                activity.startTimePicker.dismiss();
            }
        });
    }
}
