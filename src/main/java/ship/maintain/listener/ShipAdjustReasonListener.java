/*
 * Applies an adjust reason chosen in an option picker. The display text at the chosen index comes
 * from adjustReasonOptions. Its code is looked up in adjustReasonCodes, and the text is shown in
 * tvAdjustReason.
 */
package ship.maintain.listener;

import android.view.View;

import com.sf.maintain.activity.ShipMaintainDetailActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class ShipAdjustReasonListener implements OnOptionsSelectListener {
    public final ShipMaintainDetailActivity activity;

    public ShipAdjustReasonListener(ShipMaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.adjustReasonStr = activity.adjustReasonOptions.get(options1);
        // The code is found by the option's display text, so both collections must use the same
        // strings.
        activity.adjustReason = activity.adjustReasonCodes.get(activity.adjustReasonOptions.get(options1));
        // the clear option resets the selected reason
        if (activity.adjustReasonStr.equals("清空选项")) {
            // For the clear entry, the text is emptied and the code set to 0, so the label is
            // blanked.
            activity.adjustReasonStr = "";
            activity.adjustReason = 0;
        }
        activity.tvAdjustReason.setText(activity.adjustReasonStr);
    }
}
