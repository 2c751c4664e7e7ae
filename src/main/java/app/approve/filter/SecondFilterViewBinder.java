/*
 * Wires the two buttons of the end-time picker's custom layout. Finish delivers the chosen time
 * and closes the picker; cancel only closes it.
 */
package app.approve.filter;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import com.sf.approve.R;
import com.sf.approve.activity.ShipApproveFilterActivity;

public class SecondFilterViewBinder  implements CustomListener {
    public final ShipApproveFilterActivity activity;
    public SecondFilterViewBinder(ShipApproveFilterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void customLayout(View view) {
        TextView tv_finish = view.findViewById(R.id.tv_finish);
        TextView iv_cancel = view.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData runs before dismiss so the current selection reaches the picker's
                // time-select listener while the picker is still live.
                activity.endPicker.returnData();
                activity.endPicker.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without returnData leaves the previously chosen end date and its label
                // untouched.
                activity.endPicker.dismiss();
            }
        });
    }
}
