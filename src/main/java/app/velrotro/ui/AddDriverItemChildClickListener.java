/*
 * Handles child clicks in the flight-group list. When the clicked child is the cb_flight_type
 * checkbox, its checked state is copied into the FlightGroupBean at the same position in the
 * activity's flightGroups.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.AddDriverActivity;

/**
 * 同步航班组的勾选状态
 */
public class AddDriverItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final AddDriverActivity activity;

    public AddDriverItemChildClickListener(AddDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The checkbox is found through the clicked view's parent, so the child must sit directly
        // inside a ConstraintLayout, or the cast throws ClassCastException.
        ConstraintLayout cv = (ConstraintLayout) view.getParent();
        CheckBox cbFlightType = cv.findViewById(R.id.cb_flight_type);
        //勾选与取消
        if (view.getId() == R.id.cb_flight_type) {
            // position indexes flightGroups directly, so the adapter must show that list in the
            // same order.
            activity.flightGroups.get(position).setChecked(cbFlightType.isChecked());
        }
    }


}
