/*
 * Wires the finish and cancel buttons of the modify-exception screen's custom picker layout to the
 * activity's pickerView. The picker calls customLayout with its inflated view, and each handler
 * reaches the picker through the activity at click time.
 */
package com.sf.pick.listener;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.sf.pick.R;
import com.sf.pick.activity.PickGoodsModifyExceptionActivity;

public class PickGoodsModifyButtonsBinder implements CustomListener {
    /**
     * This is read only when a button is clicked, so pickerView must be assigned on the activity
     * by then.
     */
    public final PickGoodsModifyExceptionActivity activity;

    public PickGoodsModifyButtonsBinder(PickGoodsModifyExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
        TextView cancelView = (TextView) v.findViewById(R.id.iv_cancel);

        // finish applies the selection and closes the picker; cancel only closes it
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // returnData hands the wheel's current selection to the picker's select listener,
                // such as the date, reason or result listener, before dismiss closes the picker.
                activity.pickerView.returnData();
                activity.pickerView.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.pickerView.dismiss();
            }
        });
    }
}
