/*
 * Transfer-plate dialog callback that only stores the upload-exception activity and a boolean
 * array. The array is held by reference, so any other holder of the same array sees writes made
 * here.
 */
package app.velrotro.ui;

import app.wellezo.dialog.InputTransferPlateDialog;

import com.sf.velrotro.activity.UploadHandoverExceptionActivity;

/**
 * UploadHandoverExceptionActivity 弹窗回调，持有页面与选中状态数组
 */
public class ExceptionDialogState extends InputTransferPlateDialog.TransferPlateCallback {

    public final UploadHandoverExceptionActivity activityRef;
    public final boolean[]                       checkedFlags;

    public ExceptionDialogState(UploadHandoverExceptionActivity activity, boolean[] checkedFlags) {
        this.activityRef = activity;
        this.checkedFlags = checkedFlags;
    }
}
