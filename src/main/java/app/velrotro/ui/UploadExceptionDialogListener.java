/*
 * Confirm-dialog callback on the upload-exception screen. Cancel submits the exception with 0 and
 * then finishes the activity. Confirm submits it with 1 and leaves the screen open.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.UploadExceptionActivity;
import app.dialog.ConfirmDialog;

/**
 * 上传异常确认对话框回调
 *
 */
public class UploadExceptionDialogListener extends ConfirmDialog.ConfirmListener {

    public final UploadExceptionActivity activity;

    public UploadExceptionDialogListener(UploadExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        UploadExceptionActivity.submitException(activity, 0);
        // finish runs only after submitException has returned.
        activity.finish();
    }

    @Override
    public void onConfirm() {
        UploadExceptionActivity.submitException(activity, 1);
    }
}
