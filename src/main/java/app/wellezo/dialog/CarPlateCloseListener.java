/*
 * Handles the close icon of InputCarPlateDialog by dismissing the dialog without notifying the
 * callback, unlike the cancel and confirm listeners.
 */
package app.wellezo.dialog;

import android.view.View;

/**
 * 关闭按钮点击事件监听
 */
public class CarPlateCloseListener implements View.OnClickListener {
    public final InputCarPlateDialog dialog;

    public CarPlateCloseListener(InputCarPlateDialog inputCarPlateDialog) {
        this.dialog = inputCarPlateDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
