/*
 * Handles the ArrivalStatusDialog confirm button, shown for the outside-area status, by calling
 * the dialog's onTakePhoto callback when one is set.
 */
package app.wellezo.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final ArrivalStatusDialog dialog;

    public ConfirmClickListener(final ArrivalStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes after the callback runs.
        if (dialog.callback != null) dialog.callback.onTakePhoto();
        dialog.dismiss();
    }
}
