/*
 * Handles a submit click on an ElectronicTransferDialog: it calls the dialog listener's onSubmit
 * when a listener is set, then dismisses the dialog.
 */
package app.wellezo.dialog;

import android.view.View;

public class ConfirmCallbackClickListener implements View.OnClickListener {
    public final ElectronicTransferDialog dialog;

    public ConfirmCallbackClickListener(final ElectronicTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSubmit();
        }
        dialog.dismiss();
    }
}
