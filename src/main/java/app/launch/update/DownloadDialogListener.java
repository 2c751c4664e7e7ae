/*
 * Shows download progress in a DownloadProgressDialog. onStart creates and shows it unless the
 * activity is finishing. onProgress sets a whole-number percentage. onSuccess and onError dismiss
 * it. The null-and-showing checks handle callbacks that arrive when onStart skipped the dialog or
 * it was already closed.
 */
package app.launch.update;

import android.app.Activity;

import app.update.download.DownloadListener;
import app.update.error.UpdateRuntimeException;

import java.io.File;

public class DownloadDialogListener implements DownloadListener {

    public Activity activity;
    public DownloadProgressDialog progressDialog;

    public DownloadDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Multiplying before the integer division keeps precision: 512 of 2048 gives
            // 51200/2048 = 25. A total of 0 or less leaves the bar at 0 and avoids division by
            // zero.
            int progress = 0;
            if (total > 0) {
                progress = (int) (downloaded * 100 / total);
            }
            progressDialog.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onStart() {
        if (!activity.isFinishing()) {
            progressDialog = new DownloadProgressDialog(activity);
            progressDialog.show();
        }
    }

    @Override
    public void onSuccess(File apkFile) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(UpdateRuntimeException error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
