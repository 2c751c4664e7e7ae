/*
 * Callback for the electronic transfer dialog that keeps the DriverDetailActivity it was created
 * for.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.DriverDetailActivity;

import app.wellezo.dialog.ElectronicTransferDialog;

/**
 * 司机详情对话框回调
 *
 */
public class DriverDetailDialogListener extends ElectronicTransferDialog.ElectronicTransferCallback {

    public final DriverDetailActivity activity;

    public DriverDetailDialogListener(DriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit() {
    }
}
