/*
 * Manages downloading and applying hot-fix patches. The constructor picks the storage directory
 * and the downloader: the DownloadManager-based one by default, or OkHttp when the directory lies
 * in app-private storage. PatchEntityHandler fills pendingPatch and downloadedFile and then calls
 * startDownload. Download events return here, where the file is hash-checked and passed to
 * applyPatch. applyPatch calls callback.onUpdate or callback.onRollback with a LocalVersionSaver,
 * and the stored version record changes only when that saver's onDone runs. callback is never
 * assigned in this class, so it must be set before a check starts.
 */
package app.update.patch;

import app.util.DateUtils;

import android.content.Context;
import android.os.Environment;

import app.sdk.config.AppUpdater;
import app.device.AppUtils;

import app.common.util.text.EditTextUtils;

import app.update.download.Callback;
import app.update.download.DownloadListener;
import app.update.download.DownloadManagerDownloader;
import app.update.download.Downloader;
import app.update.download.MainThreadDownloadListener;
import app.update.download.OkHttpDownloader;
import app.update.download.UpdateCallback;
import app.update.download.UpdateStorage;

import app.update.error.UpdateException;
import app.update.error.UpdateRuntimeException;

import app.update.model.UpdateErrorCode;
import app.update.model.UpgradeType;

import stat.core.StatCore;

import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.entity.PatchInfoEx;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 补丁更新管理类
 */
public class PatchManager implements DownloadListener {

    public Context context;
    public File patchDir;
    public StatCore settings;
    /**
     * The patch waiting for its download; onSuccess verifies the file against its hash and applies
     * it.
     */
    public PatchInfo pendingPatch;
    /**
     * The planned download target, replaced in onSuccess by the file the downloader actually
     * reports.
     */
    public File downloadedFile;

    public Downloader downloader;

    /**
     * Not assigned in this class. applyPatch compares it with the hotfix version of the stored
     * current patch to decide whether this instance may apply a patch.
     */
    public int hotfixVersionCode;

    public int preVersion;

    public UpdateStorage localStore;

    public UpdateCallback<PatchInfo> callback;

    public PatchManager(Context context) {
        this.context = context.getApplicationContext();
        // 下载器有DownloadManager下载器和OkHttp下载器两种实现
        this.downloader = new DownloadManagerDownloader(this.context);
        // 1. 设置补丁本地保存的目录
        File updateDir = null;
        // A fallback chain of directories: each next candidate is tried only when the previous one
        // is null or does not exist.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 1.1 /storage/sdcard0/Android/data/[packageName]/files/acme_patch
            updateDir = this.context.getExternalFilesDir("acme_patch");
            if (updateDir == null || !updateDir.exists()) {
                // 1.2 /storage/sdcard0/Android/data/[packageName]/cache
                updateDir = this.context.getExternalCacheDir();
            }
            if (updateDir == null || !updateDir.exists()) {
                // 1.3 /storage/sdcard0/acme_patch
                updateDir = Environment.getExternalStoragePublicDirectory("acme_patch");
            }
        }
        // The last resort is the internal files directory, which is created if it is missing.
        if (updateDir == null || !updateDir.exists()) {
            // 1.4 /data/data/[packageName]/files/acme_patch
            updateDir = new File(this.context.getFilesDir(), "acme_patch");
            if (!updateDir.exists()) {
                updateDir.mkdirs();
            }
        }
        patchDir = updateDir;
        localStore = new UpdateStorage(this.context);
        // 判断补丁是否是保存在本地
        // 如果是就使用OkHttp下载器
        boolean localDirectory = false;
        // The directory counts as local when its path starts with the parent of filesDir, compared
        // case-insensitively. For example, with filesDir /data/data/pkg/files the parent is
        // /data/data/pkg, so /data/data/pkg/files/acme_patch is local and an external storage path
        // is not.
        File baseDir = this.context.getFilesDir();
        if (baseDir != null) {
            File fileDir = this.context.getFilesDir();
            String filesDir = null;
            if (fileDir != null && (filesDir = fileDir.getParent()) != null) {
                if (updateDir.getAbsolutePath() != null) {
                    localDirectory = updateDir.getAbsolutePath().toLowerCase().startsWith(filesDir.toLowerCase());
                }
            }
        }
        if (localDirectory) {
            OkHttpDownloader.Config config = new OkHttpDownloader.Config();
            // The OkHttp downloader runs on the executor shared through the AppUpdater singleton.
            config.executor = AppUpdater.getInstance().getExecutor();
            downloader = new OkHttpDownloader(config);
        }
        AppUpdater appUpdater = AppUpdater.getInstance();
        // Created lazily on the singleton, so every PatchManager shares one StatCore instance.
        if (appUpdater.localCache == null) {
            appUpdater.localCache = new StatCore(appUpdater.context);
        }
        settings = appUpdater.localCache;
    }

    @Override
    public void onStart() {
        EditTextUtils.log("开始下载");
    }

    @Override
    public void onProgress(long readLength, long countLength) {
        // 不处理下载进度
    }

    @Override
    public void onSuccess(File target) {
        EditTextUtils.log("下载完成");
        // 文件是null
        if (target == null) {
            new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_UNKNOWN);
            // A null file is reported as incompatible, and processing stops before pendingPatch is
            // touched.
            callback.onIncompatible();
            return;
        }
        // Later verification, localPath and deletion all use the file the downloader actually
        // produced.
        this.downloadedFile = target;
        // 验证补丁文件是否正确
        if (DateUtils.verifyFileHash(this.downloadedFile, pendingPatch.hotfixHash)) {
            EditTextUtils.log("补丁校验成功");
            pendingPatch.localPath = downloadedFile.getAbsolutePath();
            applyPatch(pendingPatch);
        } else {
            AppUpdater.getInstance().getClient().error("补丁校验失败");
            callback.onIncompatible();
            // A file that fails verification is removed, so the next check's cached-file test does
            // not find it again.
            if (downloadedFile != null && downloadedFile.exists()) {
                downloadedFile.delete();
            }
        }
    }

    @Override
    public void onError(UpdateRuntimeException error) {
        // Every download error is reported the same way, as incompatible; the error itself is not
        // inspected.
        callback.onIncompatible();
    }

    /**
     * 检测更新
     */
    public final boolean hasUpdate(PatchInfo info) {
        // Any code other than 0 counts as an update, including rollback (3) and values outside
        // UpgradeType.
        return info.upgradeType != UpgradeType.NO_UPDATE.code;
    }

    /**
     * Report fields describing the patch, together with the installed app's version code and name.
     */
    public final Map<String, Object> buildReportParams(PatchInfo info) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotfixPkgId", info.hotfixPkgId);
        params.put("hotfixVersionCode", info.hotfixVersionCode);
        params.put("hotfixVersionName", info.hotfixVersionName);
        params.put("appVersionCode", AppUtils.getVersionCode(context));
        params.put("appVersionName", AppUtils.getVersionName(context));
        return params;
    }

    /**
     * 应用补丁
     */
    public final void applyPatch(PatchInfo info) {
        PatchInfoEx original = getCurrentPatchInfo();
        // 防止多实例修复补丁
        if (original == null || original.currentPatchInfo == null || original.currentPatchInfo.hotfixVersionCode == hotfixVersionCode) {
            PatchInfo currentPatchInfo = null;
            if (original != null)
                currentPatchInfo = original.currentPatchInfo;
            // The new record combines the incoming patch info with the previously stored current
            // patch info.
            PatchInfoEx current = new PatchInfoEx(info, currentPatchInfo);
            // 更新本地记录的版本信息
            LocalVersionSaver saver = new LocalVersionSaver(localStore, current);
            // 如果升级类型是普通更新或者强制更新：完成，回调升级接口
            if (info.upgradeType == UpgradeType.COMMON_UPDATE.code || info.upgradeType == UpgradeType.FORCE_UPDATE.code) {
                EditTextUtils.log("完成，回调升级接口");
                // The callback receives the saver; the record is stored only if the callback later
                // calls onDone.
                callback.onUpdate(saver, info);
            } else if (info.upgradeType == UpgradeType.ROLLBACK.code) {
                EditTextUtils.log("完成，回调回滚接口");
                // 如果升级类型是回滚：完成，回调回滚接口
                callback.onRollback(saver, info);
            }
        } else {
            EditTextUtils.log("多实例热修复");
            // 回调无更新接口
            callback.onNoUpdate();
        }
    }

    /**
     * 获取补丁信息
     */
    public final PatchInfoEx getCurrentPatchInfo() {
        PatchInfoEx local = null;
        try {
            // If the stored record cannot be read, it is cleared and null is returned, which
            // applyPatch treats as having no record.
            local = localStore.getPatchInfo();
        } catch (UpdateException e) {
            e.printStackTrace();
            localStore.clearPatchInfo();
            AppUpdater.getInstance().getClient().warn("本地版本信息遭到破坏");
        }
        return local;
    }

    /**
     * 启动下载
     */
    public final void startDownload(String url) {
        AppUpdater.getInstance().getClient().info(EditTextUtils.builder("调用下载方法，downloader=").append(downloader.getClass()).toString());
        // The file is written to downloadedFile. Progress and results come back to this object's
        // DownloadListener methods through the MainThreadDownloadListener wrapper.
        this.downloader.download(url, downloadedFile, new MainThreadDownloadListener(this));
    }

    /*****************************
     * Inner Class
     *****************************/
    public interface PatchEntityListener {
    }

    /**
     * 补丁信息保存回调
     */
    public static class LocalVersionSaver implements Callback {
        public UpdateStorage localStore;
        public PatchInfoEx patchInfo;

        public LocalVersionSaver(UpdateStorage localStore, PatchInfoEx patchInfo) {
            this.localStore = localStore;
            this.patchInfo = patchInfo;
        }

        @Override
        public void onDone() {
            // Persists the combined record, so the current patch info becomes the one later read
            // by getCurrentPatchInfo.
            localStore.savePatchInfo(patchInfo);
            AppUpdater.getInstance().getClient().info("保存本地版本信息成功");
        }
    }
}
