/*
 * Handles the cancel button of InputCarPlateDialog. It calls onCancel on the dialog's callback
 * when one is set, then dismisses the dialog whether or not a callback exists.
 */
package app.wellezo.dialog;

import android.view.View;

/**
 * 取消按钮点击事件监听
 */
public class CarPlateCancelListener implements View.OnClickListener {
    public final InputCarPlateDialog dialog;

    public CarPlateCancelListener(InputCarPlateDialog inputCarPlateDialog) {
        this.dialog = inputCarPlateDialog;
    }

    @Override
    public void onClick(View v) {
        // 触发取消回调接口，同时关闭对话框
        if (null != dialog.callback) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
