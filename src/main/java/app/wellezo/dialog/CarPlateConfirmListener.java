/*
 * Handles the confirm button of InputCarPlateDialog by passing the trimmed text of the given
 * EditText to the callback's onConfirm.
 */
package app.wellezo.dialog;

import android.view.View;
import android.widget.EditText;

/**
 * 确认按钮点击事件监听
 */
public class CarPlateConfirmListener implements View.OnClickListener {
    public final InputCarPlateDialog dialog;
    public final EditText input;

    public CarPlateConfirmListener(InputCarPlateDialog inputCarPlateDialog, EditText input) {
        this.dialog = inputCarPlateDialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // 触发确认回调接口，同时关闭对话框
        if (null != dialog.callback) {
            dialog.callback.onConfirm(input.getText().toString().trim());
            // Dismissal sits inside the null check, so with no callback set the dialog stays open
            // after confirm.
            dialog.dismiss();
        }
    }
}
