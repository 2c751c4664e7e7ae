/*
 * Dismisses the ArrivalStatusDialog it holds on any click; the dialog attaches it to its cancel
 * icon.
 */
package app.wellezo.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final ArrivalStatusDialog dialog;

    public CancelClickListener(final ArrivalStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
