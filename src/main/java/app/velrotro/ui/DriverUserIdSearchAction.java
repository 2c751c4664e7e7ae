/*
 * On confirm, sends the stored driverUserId to deleteOfficer on the SelectDriverActivity
 * presenter. The activity is reached through the DriverItemListener passed to the constructor.
 */
package app.velrotro.ui;

import app.dialog.ConfirmDialog;

import com.sf.velrotro.activity.SelectDriverActivity;
import com.sf.velrotro.presenter.OfficerSelectPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * SelectDriverActivity 司机选择确认监听
 */
public class DriverUserIdSearchAction extends ConfirmDialog.ConfirmListener {

    public final DriverItemListener listener;
    public final String             driverUserId;

    public DriverUserIdSearchAction(DriverItemListener listener, String driverUserId) {
        this.listener = listener;
        this.driverUserId = driverUserId;
    }

    @Override
    public void onConfirm() {
        // The map carries a single key, driverUserId. The presenter is cast to
        // OfficerSelectPresenter, so any other presenter type makes onConfirm throw
        // ClassCastException.
        Map<String, String> data = new HashMap<>();
        data.put("driverUserId", driverUserId);
        ((OfficerSelectPresenter) SelectDriverActivity.getPresenter(listener.activity)).deleteOfficer(data);
    }
}
