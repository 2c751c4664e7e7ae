/*
 * Handles the close icon of InputTransferPlateDialog by dismissing it. Values already written into
 * the drivers list stay there.
 */
package app.wellezo.dialog;

import android.view.View;

/**
 * 关闭按钮点击事件监听
 */
public class TransferPlateCloseListener implements View.OnClickListener {
    public final InputTransferPlateDialog dialog;

    public TransferPlateCloseListener(InputTransferPlateDialog inputCarPlateDialog) {
        this.dialog = inputCarPlateDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
