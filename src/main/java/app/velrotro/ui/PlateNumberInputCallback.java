/*
 * Receives the plate typed into InputCarPlateDialog. An empty value shows a reminder toast.
 * Otherwise the plate is stored in the activity's vehiclePlate and assigned drivers are reloaded.
 */
package app.velrotro.ui;

import android.text.TextUtils;

import app.common.CommonUtils;
import app.wellezo.dialog.InputCarPlateDialog;

import com.sf.velrotro.activity.DriverDetailActivity;

/**
 * DriverDetailActivity 车牌号输入回调
 */
public class PlateNumberInputCallback extends InputCarPlateDialog.InputCarPlateCallback {

    public final DriverDetailActivity activity;

    public PlateNumberInputCallback(DriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConfirm(String num) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches
        // vehiclePlate.
        if (TextUtils.isEmpty(num)) {
            CommonUtils.showToastResId(com.sf.velrotro.R.string.tips_please_input_actual_plate);
        } else {
            activity.vehiclePlate = num;
            activity.loadAssignedDrivers();
        }
        // true is returned for empty and non-empty input alike; empty input only produces the
        // toast.
        return true;
    }

    @Override
    public void onCancel() { /* no-op */ }
}
