/*
 * On confirm, sends the stored plate to updateOfficer on the SelectCarActivity presenter, in a
 * one-entry map keyed vehiclePlate. The activity is reached through the CarItemListener given at
 * construction.
 */
package app.velrotro.ui;

import app.dialog.ConfirmDialog;

import com.sf.velrotro.activity.SelectCarActivity;
import com.sf.velrotro.presenter.OfficerSelectPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * SelectCarActivity 车辆选择确认监听
 */
public class VehiclePlateSearchAction extends ConfirmDialog.ConfirmListener {

    public final CarItemListener listener;
    public final String          plate;

    public VehiclePlateSearchAction(CarItemListener listener, String plate) {
        this.listener = listener;
        this.plate = plate;
    }

    @Override
    public void onConfirm() {
        // The presenter is cast to OfficerSelectPresenter, which throws ClassCastException for any
        // other presenter type.
        Map<String, String> data = new HashMap<>();
        data.put("vehiclePlate", plate);
        ((OfficerSelectPresenter) SelectCarActivity.getPresenter(listener.activity)).updateOfficer(data);
    }
}
