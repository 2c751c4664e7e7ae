/*
 * Click handler that closes the given InputDialog without calling any InputListener callback; the
 * dialog uses it for its close icon.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final InputDialog dialog;

    public DismissClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
