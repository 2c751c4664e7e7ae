/*
 * Click handler for the input dialog's confirm button that passes the trimmed field text, so "
 * abc " arrives as "abc", to onSubmit and closes only when that returns true; with no listener the
 * dialog stays open.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

public class InputConfirmClickListener implements View.OnClickListener {
    public final InputDialog dialog;
    public final EditText input;

    public InputConfirmClickListener(InputDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        InputDialog.InputListener listener = dialog.listener;
        if (listener != null) {
            boolean success = listener.onSubmit(input.getText().toString().trim());
            if (success) {
                dialog.dismiss();
            }
        }
    }
}
