/*
 * Applies a plane type picked for one flight row. The chosen entry in planeTypeList is stored in
 * pendingDate and written to that row's planeType. The adapter then receives the list again so it
 * redraws.
 */
package ship.maintain.listener;

import android.view.View;

import com.sf.maintain.activity.ShipMaintainDetailActivity;
import com.sf.maintain.bean.FlightInfoBean;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class ShipPlaneTypeListener implements OnOptionsSelectListener {
    public final ShipMaintainDetailActivity activity;
    /**
     * This row index is fixed when the listener is made, and it must still be valid in
     * flightInfoList when the choice arrives.
     */
    public final int position;

    public ShipPlaneTypeListener(ShipMaintainDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.pendingDate = activity.planeTypeList.get(options1);
        FlightInfoBean bean = activity.flightInfoList.get(position);
        bean.planeType = activity.pendingDate;
        // The bean is changed in place, so the same list is passed back to the adapter to refresh
        // the rows.
        activity.flightTypeAdapter.setNewData(activity.flightInfoList);
    }
}
