/*
 * When the exception-type dialog is dismissed, clears the activity's exceptionTypeName and its
 * text view, unless the first element of checkedFlags is true.
 */
package app.velrotro.ui;

import android.content.DialogInterface;

import com.sf.velrotro.activity.UploadHandoverExceptionActivity;

/**
 * UploadHandoverExceptionActivity 选择异常类型弹窗关闭监听：未确认时清空异常类型
 */
public class UploadExceptionDismissListener implements DialogInterface.OnDismissListener {

    public final UploadHandoverExceptionActivity activity;
    public final boolean[]                       checkedFlags;

    public UploadExceptionDismissListener(UploadHandoverExceptionActivity activity, boolean[] checkedFlags) {
        this.activity = activity;
        this.checkedFlags = checkedFlags;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only index 0 is read, so the array needs at least one element. A true value there leaves
        // the chosen type untouched.
        if (!checkedFlags[0]) {
            activity.exceptionTypeName = "";
            activity.tvExceptionType.setText(activity.exceptionTypeName);
        }
    }
}
