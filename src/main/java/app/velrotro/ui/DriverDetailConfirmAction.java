/*
 * Confirm-dialog listener for the driver detail screen. Confirming submits flag value 1.
 * Cancelling submits flag value 0 and then finishes the activity.
 */
package app.velrotro.ui;

import app.dialog.ConfirmDialog;
import com.sf.velrotro.activity.DriverDetailActivity;

/**
 * DriverDetailActivity 确认/取消监听
 */
public class DriverDetailConfirmAction extends ConfirmDialog.ConfirmListener {

    public final DriverDetailActivity activity;

    public DriverDetailConfirmAction(DriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.submitFlagUpdate(1);
    }

    @Override
    public void onCancel() {
        activity.submitFlagUpdate(0);
        activity.finish();
    }
}
