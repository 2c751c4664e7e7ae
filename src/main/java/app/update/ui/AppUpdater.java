/*
 * Runs one in-app update cycle: checkUpdate asks the checker for version JSON, handleVersionJson
 * parses it into updateInfo, and showUpdatePrompt decides whether to prompt and fixes the temp and
 * APK paths. onUpdateClicked then installs an APK already on disk that passes the hash check, or
 * starts a download. Download results come back through this class's DownloadListener methods. A
 * diff is handed to a bound patch service, whose completion broadcast reaches onPatchComplete; a
 * full package is moved into place and installed. The shared fields updateInfo, tempFile, apkFile,
 * patching and downloading carry state between steps, so showUpdatePrompt must run before any
 * download or install.
 */
package app.update.ui;

import app.util.DateUtils;
import common.network.util.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.common.CommonUtils;
import app.common.util.text.EditTextUtils;
import app.sdk.config.PatchInterface;
import app.device.AppUtils;
import app.device.DeviceUtils;
import app.device.Logger;
import app.update.download.DownloadListener;
import app.update.download.DownloadManagerDownloader;
import app.update.download.Downloader;
import app.update.download.ErrorListener;
import app.update.download.FinishCallback;
import app.update.download.MainThreadDownloadListener;
import app.update.download.MainThreadErrorListener;
import app.update.download.MainThreadExecutor;
import app.update.download.OkHttpDownloader;
import app.update.download.UpdateStorage;
import app.update.download.WakeLockReleaser;
import app.updater.net.HttpClient;
import app.update.error.DiskFullException;
import app.update.error.UpdateRuntimeException;
import app.update.model.UpdateErrorCode;

import com.sf.appupdater.appupdate.PatchService;
import com.sf.appupdater.entity.UpdateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Set;
import java.util.concurrent.Executor;

public class AppUpdater implements UpdateMarker, UpdateEvent, DownloadListener {
    public Context context;
    public String url;
    /**
     * Copied from builder.hash and passed to the checker together with url.
     */
    public byte[] signature;
    public DownloadListener listener;
    public UpdateInfoParser parser;
    public Downloader downloader;
    public UpdateChecker checker;
    public UpdatePrompter prompter;
    public ErrorListener errorListener;
    /**
     * The constructor overwrites this default with builder.autoInstall; when false, install still
     * reports completion but launches no installer.
     */
    public boolean autoInstall = true;
    public UpdateStorage ignoreStore;
    public FinishCallback completeListener;
    public File downloadDir;
    public File apkFile;
    /**
     * Starts as the app hash plus ".temp" in downloadDir; onSuccess replaces it with the file the
     * downloader reports.
     */
    public File tempFile;
    public UpdateCallback promptListener;
    /**
     * Used only to move showUpdatePrompt onto the main thread when handleVersionJson is called
     * from another thread.
     */
    public Executor executor = new MainThreadExecutor();
    public UpdateInfo updateInfo;
    /**
     * Blocks repeat taps in onUpdateClicked; cleared by both wrapper listeners and by a 30 second
     * timer.
     */
    public boolean downloading;
    /**
     * When true, showUpdatePrompt still reports the new version to promptListener but ends the
     * cycle without showing a prompt.
     */
    public boolean skipPrompt;
    /**
     * Set by download to record whether a diff or a full package was requested, so onSuccess knows
     * whether to patch or install.
     */
    public boolean patching;

    /**
     * Throws RuntimeException when the builder has no url; every other collaborator falls back to
     * a default when the builder leaves it null.
     */
    public AppUpdater(final UpdaterBuilder builder) {
        this.context = builder.context;
        this.ignoreStore = new UpdateStorage(this.context);
        if (!TextUtils.isEmpty(builder.url)) {
            this.url = builder.url;
            this.signature = builder.hash;
            this.listener = (builder.listener != null) ? builder.listener : new DownloadProgressDialog(this.context);
            this.parser = (builder.parser != null) ? builder.parser : new UpdateInfoParser();
            if (builder.downloader != null) {
                // When DeviceUtils.isDownloadManagerDisabled returns true, OkHttpDownloader is
                // used even if the builder supplied a downloader.
                this.downloader = DeviceUtils.isDownloadManagerDisabled(context) ? new OkHttpDownloader() : builder.downloader;
            } else if (DeviceUtils.isDownloadManagerDisabled(context)) {
                this.downloader = new OkHttpDownloader();
            } else {
                this.downloader = new DownloadManagerDownloader(context);
            }
            this.checker = (builder.checker != null) ? builder.checker : new VersionChecker(HttpClient.getInstance(context).okHttp);
            this.prompter = (builder.prompter != null) ? builder.prompter : new UpdateDialogPresenter(context);

            // Errors pass through ErrorCallbackWrapper, which clears downloading, and then through
            // MainThreadErrorListener to the builder's listener.
            this.errorListener = new ErrorCallbackWrapper(new MainThreadErrorListener(builder.errorListener));

            // With no builder directory, this tries the external cache dir, then the app's
            // external Downloads dir, then the public Downloads dir, keeping the first that
            // exists. The result is null when none exists or no SD card is mounted, and
            // showUpdatePrompt then reports SDCARD_INVALID_DIRECTORY.
            File dir = builder.downloadDir;
            if (dir == null) {
                if (DeviceUtils.isSdcardMounted()) {
                    dir = context.getExternalCacheDir();
                    if (dir == null || !dir.exists()) {
                        dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (dir == null || !dir.exists()) {
                            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            if (dir == null || !dir.exists()) {
                                dir = null;
                            }
                        }
                    }
                } else {
                    dir = null;
                }
            }
            this.downloadDir = dir;
            this.autoInstall = builder.autoInstall;
            this.promptListener = builder.promptListener;
            // Completion passes through CompleteCallbackWrapper, which clears downloading, then
            // WakeLockReleaser, before reaching the builder's completeListener.
            this.completeListener = new CompleteCallbackWrapper(new WakeLockReleaser(builder.completeListener));
        } else {
            throw new RuntimeException("url can't be null or empty");
        }
    }

    /**
     * Without network this reports CHECK_NO_NETWORK and never contacts the server. Otherwise
     * checker is cast to VersionChecker, so a checker supplied by the builder must be one, or a
     * ClassCastException follows.
     */
    public void checkUpdate() {
        EditTextUtils.log("开始检查升级");
        if (!CommonUtils.isNetworkAvailable(context)) {
            app.sdk.config.AppUpdater.getInstance().getClient().error("没有网络，无法升级");
            errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.CHECK_NO_NETWORK));
            return;
        }

        ((VersionChecker) checker).checkVersion(this, this.url, this.signature);
    }

    /**
     * Parse exceptions are only printed. updateInfo then keeps its previous value, null on a first
     * check, and a null value reports PARSE_CHECK_VERSION_JSON_FAILURE.
     */
    public void handleVersionJson(String json) {
        try {
            updateInfo = parser.parseUpdateInfo(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (updateInfo != null) {
            // showUpdatePrompt drives prompts and dialogs, so it runs directly on the main thread
            // or is posted there through executor.
            if (DateUtils.isMainThread()) {
                showUpdatePrompt();
            } else {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        showUpdatePrompt();
                    }
                });
            }
        } else {
            errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.PARSE_CHECK_VERSION_JSON_FAILURE));
            app.sdk.config.AppUpdater.getInstance().getClient().error("升级JSON解析错误");
        }
    }

    public final void showUpdatePrompt() {
        // An update counts only if hasNewVersion is true and the offered versionCode is strictly
        // greater than the installed one. For example, installed 120 with 120 offered ends the
        // cycle as "no new version".
        if (!updateInfo.hasNewVersion() || updateInfo.versionCode <= AppUtils.getVersionCode(context)) {
            if (promptListener != null) {
                promptListener.promptNoNewVersion();
            }
            completeListener.onDone();
            app.sdk.config.AppUpdater.getInstance().getClient().info("没有新版本");
            return;
        }

        if (promptListener != null) {
            promptListener.updatable(updateInfo);
        }

        if (skipPrompt) {
            completeListener.onDone();
            return;
        }

        // Ignored versions are stored as strings, so versionCode is turned into a string before
        // the lookup.
        if (ignoreStore.getIgnoredVersions().contains("" + updateInfo.versionCode)) {
            completeListener.onDone();
            app.sdk.config.AppUpdater.getInstance().getClient().warn("该版本已经忽略");
            return;
        }

        // A null directory, or one that does not exist and cannot be created, stops the cycle with
        // SDCARD_INVALID_DIRECTORY before any file path is set.
        if (downloadDir == null) {
            errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.SDCARD_INVALID_DIRECTORY));
            return;
        } else if (!downloadDir.exists() && !downloadDir.mkdirs()) {
            errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.SDCARD_INVALID_DIRECTORY));
            return;
        } else {
            // The temp name comes from appHash, or from a hash of appUrl when appHash is empty, so
            // the same package maps to the same temp path on every run.
            String apkHash = !TextUtils.isEmpty(updateInfo.appHash) ? updateInfo.appHash : DateUtils.hashOf(updateInfo.appUrl);
            this.tempFile = new File(downloadDir, EditTextUtils.concat(apkHash, ".temp"));
            // The APK name is the base name of appUrl plus "-", versionCode and ".apk"; a base
            // name "app" with version 57 gives "app-57.apk". An empty base name is replaced by the
            // appUrl hash.
            String fileNameOnStore = DateUtils.getFileBaseName(this.updateInfo.appUrl);
            if (!TextUtils.isEmpty(fileNameOnStore)) {
                fileNameOnStore = EditTextUtils.appendAndBuild(EditTextUtils.builder(fileNameOnStore, "-"), this.updateInfo.versionCode, ".apk");
            } else {
                fileNameOnStore = EditTextUtils.appendAndBuild(new StringBuilder().append(DateUtils.hashOf(this.updateInfo.appUrl)).append("-"), this.updateInfo.versionCode, ".apk");
            }
            apkFile = new File(downloadDir, fileNameOnStore);
        }

        // 只允许在wifi条件下才能升级
        if (updateInfo.needWifi && !NetworkUtils.isWifi(context)) {
            // Without Wi-Fi, a wifi-only update is offered only when an APK that passes the hash
            // check is already on disk, since installing it needs no download. Otherwise the cycle
            // ends quietly.
            if (DateUtils.verifyFileHash(apkFile, updateInfo.appHash)) {
                EditTextUtils.log("升级弹窗，开始调用updatePrompter.prompt方法");
                prompter.prompt(this);
            } else {
                completeListener.onDone();
                app.sdk.config.AppUpdater.getInstance().getClient().warn("需要wifi才能升级");
            }
        } else {
            EditTextUtils.log("升级弹窗，开始调用updatePrompter.prompt方法");
            prompter.prompt(this);
        }
    }

    /**
     * Adds versionCode as a string to the set saved under "key_ignored_version", which
     * showUpdatePrompt checks on later cycles, then ends the cycle.
     */
    public void ignoreVersion() {
        Logger.debug("Tag.AppUpdater", "ignore targetVersion=" + updateInfo.versionCode);
        app.sdk.config.AppUpdater.getInstance().getClient().warn(EditTextUtils.builder("用户忽略了该版本，versionCode=").append(updateInfo.versionCode).toString());
        int versionCode = updateInfo.versionCode;
        Set<String> ignoredVersions = ignoreStore.getIgnoredVersions();
        if (!ignoredVersions.contains(versionCode)) {
            ignoredVersions.add("" + versionCode);
            ignoreStore.prefs.edit().putStringSet("key_ignored_version", ignoredVersions).apply();
        }
        completeListener.onDone();
    }

    public void onUpdateClicked() {
        if (downloading) {
            app.sdk.config.AppUpdater.getInstance().getClient().warn("正在升级中，本次升级忽略");
            return;
        }

        // The flag is set before any work starts, so a second tap during this cycle is ignored.
        downloading = true;

        // After 30000 ms the flag clears even if the download is still running, so a tap after
        // that can start another download.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                downloading = false;
            }
        }, 30000);

        app.sdk.config.AppUpdater.getInstance().getClient().info("用户点击了弹窗上的升级按钮");
        // An APK that already passes the hash check is installed with verify false, skipping a
        // second check. Otherwise download(true) tries a diff before a full package.
        if (DateUtils.verifyFileHash(apkFile, updateInfo.appHash)) {
            app.sdk.config.AppUpdater.getInstance().getClient().info("APP文件本地已经存在，不需要下载");
            install(false);
        } else {
            download(true);
        }
    }

    /**
     * Forwards to the UI listener, which defaults to a DownloadProgressDialog.
     */
    @Override
    public void onStart() {
        listener.onStart();
        app.sdk.config.AppUpdater.getInstance().getClient().info("开始下载");
    }

    /**
     * A diff is used only when tryPatch is true and updateInfo.hasDiff() is true; otherwise appUrl
     * is used. The URL is trimmed before isValidUrl, so surrounding spaces do not make it invalid.
     */
    public final void download(boolean tryPatch) {
        String downloadUrl;
        if (tryPatch && updateInfo.hasDiff()) {
            patching = true;
            downloadUrl = updateInfo.diffUrl;
            EditTextUtils.log("进行增量更新");
        } else {
            patching = false;
            downloadUrl = updateInfo.appUrl;
            EditTextUtils.log("进行全量更新");
        }
        if (downloadUrl != null) {
            downloadUrl = downloadUrl.trim();
        }
        if (DateUtils.isValidUrl(downloadUrl)) {
            app.sdk.config.AppUpdater.getInstance().getClient().info(EditTextUtils.builder("调用下载方法，downloader=").append(downloader.getClass()).toString());
            try {
                downloadFrom(downloadUrl);
            } catch (Exception ex) {
                // A DownloadManagerDownloader failure replaces downloader with OkHttpDownloader
                // for the rest of this instance and retries once. An exception from that retry is
                // not caught here.
                if (downloader instanceof DownloadManagerDownloader) {
                    // Failed when use DownloadManagerDownloader, transfer to use OkHttpDownloader
                    downloader = new OkHttpDownloader();
                    downloadFrom(downloadUrl);
                } else {
                    app.sdk.config.AppUpdater.getInstance().getClient().error("下载失败");
                    errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_UNKNOWN));
                }
            }
        } else {
            errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_URL_INVALID));
            Logger.warn("Tag.AppUpdater", "下载地址无效，url=" + downloadUrl);
            app.sdk.config.AppUpdater.getInstance().getClient().error("下载地址无效，url=" + downloadUrl);
        }
    }

    /**
     * Always writes to tempFile. The MainThreadDownloadListener wraps this object, so this class's
     * onProgress, onSuccess and onError receive the progress and results.
     */
    public final void downloadFrom(String url) {
        this.downloader.download(
                url,
                tempFile,
                new MainThreadDownloadListener(this)
        );
    }

    @Override
    public void onProgress(long progress, long total) {
        listener.onProgress(progress, total);
    }

    /**
     * A null or missing file is sent to this class's onError, so both the UI listener and the
     * error chain hear of it.
     */
    @Override
    public void onSuccess(File file) {
        EditTextUtils.log("下载完成");
        if (file == null) {
            app.sdk.config.AppUpdater.getInstance().getClient().error("下载完成，但文件为null");
            this.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_FILE_NULL));
            return;
        }

        if (!file.exists()) {
            app.sdk.config.AppUpdater.getInstance().getClient().error("下载完成，但文件不存在");
            this.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_FILE_NOT_EXIST));
            return;
        }

        listener.onSuccess(file);

        // Later steps use the path the downloader reported instead of the name chosen in
        // showUpdatePrompt.
        tempFile = file;

        // Removes any APK at the target path before the patch output, rename or copy writes to it.
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }

        if (patching) {

            // The receiver is registered before the service is bound, so it is listening before
            // the patch can finish; onPatchComplete unregisters it.
            patchReceiver = new PatchCompleteReceiver();
            // 注册增量更新完成广播
            IntentFilter filter = new IntentFilter("com.sf.appupdater.intent.action.PATCH_COMPLETE");
            context.getApplicationContext().registerReceiver(patchReceiver, filter);

            // The patch combines the installed app's APK with the downloaded diff and writes the
            // result to apkFile.
            String oldApkPath = AppUtils.getApkPath(context);
            String newApkPath = apkFile.getAbsolutePath();
            String patchPath = tempFile.getAbsolutePath();
            patchConnection = new PatchServiceConnection(oldApkPath, newApkPath, patchPath);
            app.sdk.config.AppUpdater.getInstance().getClient().info("启动增量合成服务");
            Intent intent = new Intent(context, PatchService.class);
            context.getApplicationContext().bindService(intent, patchConnection, Context.BIND_AUTO_CREATE);

        } else {
            // A rename is tried first. If it fails, the temp file is copied instead and left in
            // place after the copy.
            if (!tempFile.renameTo(apkFile)) {
                // rename failed, fall back to copying the file
                if (!tempFile.exists()) {
                    throw new RuntimeException("source文件不存在");
                }
                File parentFile = apkFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                boolean copied;
                FileChannel input = null;
                FileChannel output = null;
                try {
                    input = new FileInputStream(tempFile).getChannel();
                    output = new FileOutputStream(apkFile).getChannel();
                    // Copies input.size() bytes into apkFile, starting at offset 0.
                    output.transferFrom(input, 0L, input.size());
                    copied = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    copied = false;
                } finally {
                    CommonUtils.closeQuietly(input);
                    CommonUtils.closeQuietly(output);
                }
                // A failed copy reports DOWNLOAD_FILE_RENAME and skips install.
                if (!copied) {
                    app.sdk.config.AppUpdater.getInstance().getClient().error("下载完成，文件重命名失败");
                    errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_FILE_RENAME));
                    return;
                }
            }

            // Passes true so the full package is checked against appHash before install.
            install(true);
        }
    }

    /**
     * With verify true, a hash mismatch reports DOWNLOAD_FILE_VERIFY_ERROR and installs nothing.
     * Callers pass false when they have just checked the hash. Completion is signalled before the
     * installer starts.
     */
    public final void install(boolean verify) {
        if (verify && !DateUtils.verifyFileHash(apkFile, updateInfo.appHash)) {
            errorListener.onError(new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_FILE_VERIFY_ERROR));
            Logger.warn("Tag.AppUpdater", "apk文件hash值校验错误");
            app.sdk.config.AppUpdater.getInstance().getClient().error("apk文件hash值校验错误");
        } else {
            EditTextUtils.log("准备安装");
            completeListener.onDone();
            if (autoInstall) {
                EditTextUtils.log("调用安装方法");
                updateInfo.isForce();
                Logger.debug("Tag.AppUpdater", "apkFile=" + apkFile.getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Below API 24 a plain file URI is used. From API 24 the file goes through a
                // FileProvider at packageName + ".updatefileprovider" with a read grant. NEW_TASK
                // is needed because context may not be an Activity.
                if (Build.VERSION.SDK_INT < 24) {
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apkFile),
                            "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 进行增量合成
     */
    public class PatchServiceConnection implements ServiceConnection {
        /**
         * Path of the installed app's APK, used as the base for the patch.
         */
        public final String oldApkPath;
        /**
         * Path the patched APK is written to, which is apkFile.
         */
        public final String newApkPath;
        /**
         * Path of the downloaded diff file.
         */
        public final String patchPath;
        public PatchInterface patchService;

        public PatchServiceConnection(String oldApkPath, String newApkPath, String patchPath) {
            this.oldApkPath = oldApkPath;
            this.newApkPath = newApkPath;
            this.patchPath = patchPath;
        }

        /**
         * The remote call only starts the patch; its result arrives through the PATCH_COMPLETE
         * broadcast. A RemoteException goes straight to onPatchComplete(false), which falls back
         * to a full download.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            patchService = PatchInterface.PatchInterfaceStub.asInterface(service);
            try {
                app.sdk.config.AppUpdater.getInstance().getClient().info("调用远程增量合成方法");
                patchService.applyPatch(oldApkPath, newApkPath, patchPath);
            } catch (RemoteException e) {
                onPatchComplete(false);
                Logger.error("Tag.AppUpdater", "增量合成失败", e);
                app.sdk.config.AppUpdater.getInstance().getClient().error(EditTextUtils.builder("增量合成失败：").append(e.getMessage()).toString());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            patchService = null;
        }
    }

    /**
     * Set in onSuccess when a patch starts, and unbound in onPatchComplete.
     */
    public ServiceConnection patchConnection;

    /**
     * Registered in onSuccess for a patch, and unregistered in onPatchComplete.
     */
    public BroadcastReceiver patchReceiver;

    /**
     * 增量合成结束
     */
    public final void onPatchComplete(boolean isSuccessful) {
        // Errors from unregistering or unbinding are only logged, so cleanup problems never block
        // the install or the fallback.
        try {
            context.getApplicationContext().unregisterReceiver(patchReceiver);
            context.getApplicationContext().unbindService(patchConnection);
        } catch (Exception ex) {
            Logger.debug("Tag.AppUpdater", EditTextUtils.builder("注销广播或Service失败:").append(ex.getMessage()).toString());
        }

        // The diff file is deleted whatever the outcome, because it has no use after the patch
        // attempt.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        // Success needs both the service's flag and a patched APK that matches appHash. Any
        // failure deletes the partial APK and restarts with download(false) for the full package.
        if (isSuccessful && DateUtils.verifyFileHash(apkFile, updateInfo.appHash)) {
            Logger.debug("Tag.AppUpdater", "增量合成成功");
            app.sdk.config.AppUpdater.getInstance().getClient().info("增量合成成功");
            install(false);
        } else {
            Logger.warn("Tag.AppUpdater", "增量合成失败");
            app.sdk.config.AppUpdater.getInstance().getClient().error("增量合成失败，进入全量下载流程");
            if (apkFile.exists()) {
                apkFile.delete();
            }
            download(false);
        }
    }

    public class PatchCompleteReceiver extends BroadcastReceiver {
        public PatchCompleteReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "isSuccessful" extra reads as false and is handled as a failed patch.
            boolean isSuccessful = intent.getBooleanExtra("isSuccessful", false);
            onPatchComplete(isSuccessful);
        }
    }

    /**
     * Logs, notifies the UI listener, then forwards the same exception through errorListener,
     * whose wrapper clears downloading.
     */
    @Override
    public void onError(UpdateRuntimeException exception) {
        app.sdk.config.AppUpdater.getInstance().getClient().error("下载失败");
        listener.onError(exception);
        if (exception != null
                && exception instanceof DiskFullException) {
            // disk-full errors get no special handling here
        }

        errorListener.onError(exception);
    }

    /**
     * Only some fields have setters; the others are public and can be assigned directly before
     * build.
     */
    public static class UpdaterBuilder {
        public Context context;
        public String url;
        public byte[] hash;
        public DownloadListener listener;
        public UpdateInfoParser parser;
        public Downloader downloader;
        public UpdateChecker checker;
        public UpdatePrompter prompter;
        public ErrorListener errorListener;
        public File downloadDir;
        public boolean autoInstall = true;
        public UpdateCallback promptListener;
        public FinishCallback completeListener;
        public boolean onlyDownload;

        public UpdaterBuilder(Context context) {
            this.context = context;
        }

        /**
         * Throws IllegalArgumentException when onlyDownload is set, because a prompter cannot be
         * used in that mode.
         */
        public UpdaterBuilder setPrompter(UpdatePrompter stub) {
            if (onlyDownload) {
                throw new IllegalArgumentException("OnlyDownloadMode模式下不能设置UpdatePrompter");
            }
            this.prompter = stub;
            return this;
        }

        public UpdaterBuilder setPromptListener(UpdateCallback promptListener) {
            this.promptListener = promptListener;
            return this;
        }

        public UpdaterBuilder setDownloadListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public UpdaterBuilder setDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }

    /**
     * Clears downloading before forwarding, so an error ends the guard in onUpdateClicked at once
     * instead of after 30 seconds.
     */
    public class ErrorCallbackWrapper implements ErrorListener {
        public ErrorListener delegate;

        public ErrorCallbackWrapper(ErrorListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onError(UpdateRuntimeException exception) {
            downloading = false;
            delegate.onError(exception);
        }
    }

    /**
     * Clears downloading before forwarding, so every completed or skipped cycle allows a new tap.
     */
    public class CompleteCallbackWrapper implements FinishCallback {
        public FinishCallback delegate;

        public CompleteCallbackWrapper(FinishCallback callback) {
            this.delegate = callback;
        }

        @Override
        public void onDone() {
            downloading = false;
            delegate.onDone();
        }
    }
}
