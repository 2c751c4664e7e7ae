/*
 * Car action listener for CarAdapter that holds SelectCarActivity. VehiclePlateSearchAction
 * reaches that activity through this listener's field.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.SelectCarActivity;
import com.sf.velrotro.adapter.CarAdapter;

/**
 * SelectCarActivity 车辆列表适配器监听
 */

public class CarItemListener implements CarAdapter.CarActionListener {

    public final SelectCarActivity activity;

    public CarItemListener(SelectCarActivity activity) {
        this.activity = activity;
    }


}
