/*
 * Keeps the ExceptionActivity given at construction so the dialog's confirm callback acts on that
 * same screen.
 */
package app.delivery.listener;

import app.dialog.ConfirmDialog;

import com.sf.delivery.activity.ExceptionActivity;

public class ExceptionBackListener extends ConfirmDialog.ConfirmListener {
    public final ExceptionActivity activity;

    public ExceptionBackListener(ExceptionActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirming the back dialog passes the activity to confirmObsolete.
     */
    @Override
    public void onConfirm() {
        ExceptionActivity.confirmObsolete(activity);
    }
}
