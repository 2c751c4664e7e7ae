/*
 * Driver action listener for DriverAdapter that holds SelectDriverActivity.
 * DriverUserIdSearchAction reaches that activity and its presenter through this field.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.SelectDriverActivity;
import com.sf.velrotro.adapter.DriverAdapter;

/**
 * SelectDriverActivity 司机列表适配器监听
 */
public class DriverItemListener implements DriverAdapter.DriverActionListener {

    public final SelectDriverActivity activity;

    public DriverItemListener(SelectDriverActivity activity) {
        this.activity = activity;
    }


}
