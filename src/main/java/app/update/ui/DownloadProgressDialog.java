/*
 * Shows download progress in a horizontal, non-cancelable dialog driven by the DownloadListener
 * callbacks. onStart creates the dialog only for a live Activity. If it does not, progressDialog
 * stays null and the null checks make every other callback do nothing.
 */
package app.update.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import app.update.download.DownloadListener;
import app.update.error.UpdateRuntimeException;

import java.io.File;

/**
 * 描述：下载进度ui
 */
public class DownloadProgressDialog implements DownloadListener {
    public Context context;
    public ProgressDialog progressDialog;
    public DownloadProgressDialog(Context context){
        this.context = context;
    }
    @Override
    public void onProgress(long current, long total) {
        if(progressDialog != null && progressDialog.isShowing()){
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
            // 2048 = 25. A total of zero or less shows 0 instead of dividing by zero.
            int progress = (total > 0) ? (int) (current * 100 / total) : 0;
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onError(UpdateRuntimeException e) {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // 只在未结束的Activity中显示进度弹窗
        if(context instanceof Activity && !((Activity) context).isFinishing()){
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("下载中...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.show();
        }
    }

    @Override
    public void onSuccess(File apk) {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
