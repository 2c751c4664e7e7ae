/*
 * Turns a parsed PatchEntity into a PatchInfo and decides what to do with it. The outcomes are: no
 * update; wrong app version; a matching file already on disk, which is applied at once; or a
 * download. It shares state with PatchManager by writing downloadedFile and pendingPatch, which
 * the manager's onSuccess later reads to verify and apply the download. When the patch requires
 * Wi-Fi and the device is not on Wi-Fi, it returns without invoking any callback.
 */
package app.update.patch;

import app.util.DateUtils;

import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.device.AppUtils;

import app.common.util.text.EditTextUtils;

import com.sf.appupdater.entity.PatchEntity;
import com.sf.appupdater.entity.PatchInfo;

import common.network.util.NetworkUtils;

import java.io.File;

public class PatchEntityHandler implements PatchManager.PatchEntityListener {

    public final PatchManager updater;

    public PatchEntityHandler(PatchManager updater) {
        this.updater = updater;
    }

    public void handlePatchEntity(PatchEntity patchEntity) {
        AppUpdater.getInstance().getClient().info("热更新检测成功");
        // Copies the entity's fields into a fresh PatchInfo. localPath is left unset until a
        // verified file is known.
        PatchInfo patchInfo = new PatchInfo();
        patchInfo.hotfixPkgId = patchEntity.hotfixPkgId;
        patchInfo.hotfixUrl = patchEntity.hotfixUrl;
        patchInfo.hotfixHash = patchEntity.hotfixHash;
        patchInfo.upgradeType = patchEntity.upgradeType;
        patchInfo.needWifi = patchEntity.needWifi;
        patchInfo.upgradeContent = patchEntity.upgradeContent;
        patchInfo.versionCode = patchEntity.versionCode;
        patchInfo.hotfixVersionCode = patchEntity.hotfixVersionCode;
        patchInfo.hotfixVersionName = patchEntity.hotfixVersionName;
        // 1. 检测是否有更新
        if (!updater.hasUpdate(patchInfo)) {
            updater.callback.onNoUpdate();
            AppUpdater.getInstance().getClient().warn("没有新版本");
            return;
        }
        // 2. 检测更新版本是否跟当前App版本匹配
        boolean available = (patchInfo.versionCode == AppUtils.getVersionCode(updater.context));
        if (!available) {
            updater.callback.onIncompatible();
            AppUpdater.getInstance().getClient().error("此patch不是针对该app版本的");
            return;
        }

        // 3. 初始化下载链接、下载文件名、本地文件名
        String filename = null;
        // If the directory is null or cannot be created, this whole block is skipped and
        // downloadedFile keeps whatever value it already had.
        if (updater.patchDir != null && (updater.patchDir.exists() || updater.patchDir.mkdirs())) {
            // The base name comes from the URL. If that is empty, the patch hash is used, and if
            // the hash is also empty, a hash of the URL is used.
            filename = DateUtils.getFileBaseName(patchInfo.hotfixUrl);
            if (TextUtils.isEmpty(filename)) {
                if (!TextUtils.isEmpty(patchInfo.hotfixHash)) {
                    filename = patchInfo.hotfixHash;
                } else {
                    filename = DateUtils.hashOf(patchInfo.hotfixUrl);
                }
            }
            // The extension is taken after the last dot of the URL's file name. For example,
            // "fix.apk" gives "apk". "fix" with no dot, or "fix." ending in a dot, gives an empty
            // extension, which becomes "temp" below.
            String extension = null;
            String name = DateUtils.getFileName(patchInfo.hotfixUrl);
            if (name.length() == 0) {
                extension = "";
            } else {
                if (name.lastIndexOf(".") == -1) {
                    extension = "";
                } else {
                    extension = name.substring(name.lastIndexOf(".") + 1, name.length());
                }
            }
            if (TextUtils.isEmpty(extension)) {
                extension = "temp";
            }
            // The hotfix version code goes into the name, so each patch version gets its own local
            // file and a file from an older version is not mistaken for this one.
            StringBuilder builder = EditTextUtils.builder(filename, "_");
            builder.append(patchInfo.hotfixVersionCode).append(".").append(extension);
            filename = builder.toString();
            updater.downloadedFile = new File(updater.patchDir, filename);
        }
        // 4. 校验文件是否已经下载存在本地
        if (DateUtils.verifyFileHash(updater.downloadedFile, patchInfo.hotfixHash)) {
            patchInfo.localPath = updater.downloadedFile.getAbsolutePath();
            EditTextUtils.log("补丁本地已经存在");
            updater.applyPatch(patchInfo);
        } else {
            // Stored before the Wi-Fi check, so the pending patch is recorded even when the
            // download is deferred. onSuccess depends on this value being set before
            // startDownload.
            updater.pendingPatch = patchInfo;
            if (patchInfo.needWifi && !NetworkUtils.isWifi(updater.context)) {
                AppUpdater.getInstance().getClient().warn("需要在wifi下下载");
                return;
            } else {
                updater.startDownload(patchInfo.hotfixUrl);
            }
        }
    }
}
