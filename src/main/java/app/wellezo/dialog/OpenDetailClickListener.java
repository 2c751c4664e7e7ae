/*
 * Opens the handover-exception screen through the DriverDetailActivity held by the dialog's
 * listener, which must be a DriverDetailDialogListener, then dismisses the
 * ElectronicTransferDialog; with no listener it only dismisses.
 */
package app.wellezo.dialog;

import android.view.View;

import app.velrotro.ui.DriverDetailDialogListener;
import com.sf.velrotro.activity.DriverDetailActivity;

public class OpenDetailClickListener implements View.OnClickListener {
    public final ElectronicTransferDialog dialog;

    public OpenDetailClickListener(final ElectronicTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            ((DriverDetailDialogListener) dialog.listener).activity.openHandoverException();
        }
        dialog.dismiss();
    }
}
