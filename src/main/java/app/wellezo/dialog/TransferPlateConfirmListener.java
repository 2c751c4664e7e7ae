/*
 * Checks every row of InputTransferPlateDialog before accepting it: each driver needs a non-empty
 * piece count and a chosen state. The first failing row shows a toast and leaves the dialog open.
 * When all rows pass and a callback is set, the list is copied into the caller's state and the
 * dialog closes.
 */
package app.wellezo.dialog;

import android.text.TextUtils;
import android.view.View;

import app.velrotro.ui.ExceptionDialogState;
import app.common.CommonUtils;

import com.sf.velrotro.R;
import com.sf.velrotro.bean.DriverDetailBean;

import java.util.List;

/**
 * 确认按钮点击事件监听
 */
public class TransferPlateConfirmListener implements View.OnClickListener {
    public final InputTransferPlateDialog dialog;

    public TransferPlateConfirmListener(InputTransferPlateDialog inputCarPlateDialog) {
        this.dialog = inputCarPlateDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the piece count and the state are checked here, so a row with an empty weight still
        // passes.
        for (int i = 0; i < dialog.drivers.size(); i++) {
            if (TextUtils.isEmpty(dialog.drivers.get(i).getHandoverPiece())) {
                CommonUtils.showToastResId(R.string.tips_please_input_transfer_piece);
                return;
            }
            if (!dialog.drivers.get(i).isSelectState()) {
                CommonUtils.showToastResId(R.string.tips_please_select_transfer_state);
                return;
            }
        }
        if (null != dialog.callback) {
            // 将填写完成的交接信息写回调用方，并标记为已确认
            List<DriverDetailBean> drivers = dialog.drivers;
            // The callback is cast to ExceptionDialogState. The edited list replaces
            // activityRef.delayedDriverList, and checkedFlags[0] tells the caller the data was accepted.
            ExceptionDialogState state = (ExceptionDialogState) dialog.callback;
            // The target list is refilled in place rather than replaced, so other holders of that
            // list object see the new contents.
            state.activityRef.delayedDriverList.clear();
            state.activityRef.delayedDriverList.addAll(drivers);
            state.checkedFlags[0] = true;
            dialog.dismiss();
        }

    }
}
