/*
 * Handles the give-up action of an ElectronicTransferDialog by handing control to the
 * DriverDetailActivity behind the dialog's listener. It copies the dialog's unloaded-items flag
 * and flight names onto the activity, then either asks for confirmation or goes straight to
 * agreeHandover, and finally dismisses the dialog.
 */
package app.wellezo.dialog;

import android.view.View;

import app.dialog.ConfirmDialog;
import app.velrotro.ui.DriverDetailDialogListener;
import app.velrotro.ui.DriverFlagFilterAction;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.DriverDetailActivity;

public class GiveUpClickListener implements View.OnClickListener {
    public final ElectronicTransferDialog dialog;

    public GiveUpClickListener(final ElectronicTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            var hasGoods = dialog.hasUnloadedItems;
            var flightIds = dialog.flightNames;
            // The cast requires the listener to be a DriverDetailDialogListener; any other
            // listener type throws ClassCastException here.
            var activity = ((DriverDetailDialogListener) dialog.listener).activity;
            activity.pendingSubmit = hasGoods;
            activity.pendingSupplierId = flightIds;
            // With unloaded items the user must confirm through a ConfirmDialog built with
            // DriverFlagFilterAction as its action; otherwise the handover is agreed at once for
            // the activity's transferInfoList.
            if (activity.pendingSubmit) {
                ConfirmDialog.create(activity, activity.getResources().getString(R.string.tips_is_give_up_transfer, activity.pendingSupplierId), "",
                        activity.getResources().getString(R.string.yes),
                        activity.getResources().getString(R.string.no),
                        new DriverFlagFilterAction(activity)).show();
            } else {
                activity.agreeHandover(activity.transferInfoList);
            }
        }
        dialog.dismiss();
    }
}
