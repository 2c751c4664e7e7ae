package app.wellezo.dialog;

import android.view.View;

import com.sf.velrotro.activity.DriverDetailActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final ArrivalStatusDialog dialog;

    public ConfirmClickListener(final ArrivalStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback is cast to ArrivalTipsCallback, so any other DialogCallback set here fails
        // on click. The dialog closes after the callback runs.
        if (dialog.callback != null) ((DriverDetailActivity.ArrivalTipsCallback) dialog.callback).onConfirm();
        dialog.dismiss();
    }
}
