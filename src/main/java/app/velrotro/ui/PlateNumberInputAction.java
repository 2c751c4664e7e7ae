/*
 * Handles the plate confirmation on the driver detail screen. Confirming sets the activity's flag
 * to 1 and loads assigned drivers at once. Cancelling sets flag to 0 and opens an
 * InputCarPlateDialog, whose PlateNumberInputCallback stores the typed plate and then loads
 * drivers.
 */
package app.velrotro.ui;

import app.dialog.ConfirmDialog;
import app.wellezo.dialog.InputCarPlateDialog;

import com.sf.velrotro.activity.DriverDetailActivity;

/**
 * DriverDetailActivity 车牌确认监听，取消时弹出实际车牌输入框
 */
public class PlateNumberInputAction extends ConfirmDialog.ConfirmListener {

    public final DriverDetailActivity activity;

    public PlateNumberInputAction(DriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.flag = 1;
        activity.loadAssignedDrivers();
    }

    @Override
    public void onCancel() {
        // flag is set to 0 before the dialog opens, so it already reads 0 when the plate callback
        // later calls loadAssignedDrivers.
        activity.flag = 0;
        String title = activity.getString(com.sf.velrotro.R.string.tips_please_input_actual_plate);
        String vehicleType = activity.getString(com.sf.velrotro.R.string.tips_single_input);
        String txtRight = activity.getString(com.sf.velrotro.R.string.confirm);
        String txtLeft = activity.getString(com.sf.velrotro.R.string.cancel);

        InputCarPlateDialog mInputCarPlateDialog = new InputCarPlateDialog(activity, title, vehicleType,
                txtRight, txtLeft, new PlateNumberInputCallback(activity));
        mInputCarPlateDialog.show();
    }
}
