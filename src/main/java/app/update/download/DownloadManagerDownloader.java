/*
 * Hands a download to the Android system DownloadManager and turns the download's row in the
 * downloads provider into DownloadListener callbacks. download builds and enqueues a request, then
 * registers a ProgressObserver built with the id that enqueue returned. On every change
 * notification the observer re-queries that row and maps its status to onStart, onProgress,
 * onSuccess or onError. The observer unregisters itself after success, after failure, or when the
 * row disappears.
 */
package app.update.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import app.sdk.report.SdkReporter;
import app.sdk.config.AppUpdater;
import app.device.Logger;
import app.update.error.DiskFullException;
import app.update.error.UpdateRuntimeException;
import app.update.model.UpdateErrorCode;

import java.io.File;

/**
 * 基于DownloadManager实现的下载器
 */
public class DownloadManagerDownloader implements Downloader {

    /**
     * This URI is observed with descendants included, so a change to any download under it wakes
     * every registered observer. Each observer then filters by its own download id.
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");

    public Context context;

    public DownloadManagerDownloader(Context context) {
        this.context = context;
    }

    /**
     * Enqueues the download with the system DownloadManager and reports back through a content
     * observer. Exceptions are logged and reported to the listener as a download error.
     */
    @Override
    public void download(String url, File destFile, DownloadListener listener) {
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String tmpToken = SdkReporter.createTimeToken();
            // The voucher and appCode headers are sent together, and only when a time token could
            // be created; otherwise the request goes out with neither header.
            if (tmpToken != null) {
                request.addRequestHeader("voucher", tmpToken);
                request.addRequestHeader("appCode", AppUpdater.getInstance().appCode);
            }
            // The system writes straight to destFile, and no download notification is shown to the
            // user.
            request.setDestinationUri(Uri.fromFile(destFile));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            long downloadId = manager.enqueue(request);
            Uri uri = DOWNLOADS_URI;
            // Registration happens after enqueue, so changes made before it are not delivered; the
            // first onChange after registering reads the current row anyway.
            ProgressObserver observer = new ProgressObserver(this.context, manager, downloadId, listener);
            context.getContentResolver().registerContentObserver(uri, true, observer);
        } catch (Exception e) {
            Logger.error("DownloadManager", "e=" + e);
            if (listener != null) {
                listener.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_UNKNOWN));
            }
        }
    }

    /**
     * Bridges one DownloadManager row to a listener, and stays registered until a terminal status
     * or a missing row makes it unregister itself.
     */
    public static class ProgressObserver extends ContentObserver {

        public Context context;

        public DownloadManager manager;

        public DownloadManager.Query query;

        public DownloadListener listener;

        /**
         * Keeps onStart to a single call, even though RUNNING is seen again on every progress
         * change.
         */
        public boolean started;

        public ProgressObserver(Context context, DownloadManager manager, long downloadId, DownloadListener listener) {
            // No Handler is given, so onChange runs on whichever thread delivers the notification
            // rather than being posted to a looper.
            super(null);
            this.context = context;
            this.manager = manager;
            this.listener = listener;
            this.query = new DownloadManager.Query();
            this.query.setFilterById(downloadId);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Cursor cursor = manager.query(query);
            // A null cursor is ignored and the observer stays registered, waiting for the next
            // change.
            if (cursor == null) {
                return;
            }
            try {
                // If there is no row, the download was removed, nothing is reported and the observer
                // unregisters itself.
                if (cursor.moveToFirst()) {
                    long fileCurrent = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long fileTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // PENDING and PAUSED have no case here, so they produce no callback and the
                    // observer stays registered.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            if (this.listener != null) {
                                // The system's local URI column is parsed back to a path, so the
                                // File passed on names where the system actually stored the data.
                                String path = Uri.parse(cursor.getString(cursor.getColumnIndex("local_uri"))).getPath();
                                this.listener.onSuccess(new File(path));
                            }
                            this.context.getContentResolver().unregisterContentObserver(this);
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            if (!this.started && this.listener != null) {
                                this.listener.onStart();
                                this.started = true;
                            }
                            // DownloadManager reports -1 while the total size is unknown, so
                            // progress is held back until it is known. For example, 512000 of -1
                            // sends nothing, while 512000 of 2048000 sends onProgress(512000,
                            // 2048000).
                            if (fileTotal != -1) {
                                if (this.listener != null) {
                                    this.listener.onProgress(fileCurrent, fileTotal);
                                }
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            UpdateRuntimeException e;
                            int errorCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                            // Only a lack of storage gets its own exception type; every other
                            // failure reason maps to DOWNLOAD_UNKNOWN.
                            if (errorCode == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                                e = new DiskFullException();
                            } else {
                                e = new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_UNKNOWN);
                            }
                            if (this.listener != null) {
                                this.listener.onError(e);
                            }
                            this.context.getContentResolver().unregisterContentObserver(this);
                            break;
                    }
                    // These lines are logged for every status, including statuses that produced no
                    // callback.
                    Logger.debug("Tag.AppUpdater", "current=" + fileCurrent);
                    Logger.debug("Tag.AppUpdater", "total=" + fileTotal);
                    Logger.debug("Tag.AppUpdater", "status=" + status);
                } else {
                    this.context.getContentResolver().unregisterContentObserver(this);
                }
            } finally {
                cursor.close();
            }
        }

    }

}
