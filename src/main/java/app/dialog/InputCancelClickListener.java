/*
 * Click handler for the input dialog's cancel button: it reads the dialog's listener at tap time,
 * calls onCancel when one is set, and always dismisses afterwards.
 */
package app.dialog;

import android.view.View;

public class InputCancelClickListener implements View.OnClickListener {
    public final InputDialog dialog;

    public InputCancelClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputDialog.InputListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
        this.dialog.dismiss();
    }
}
