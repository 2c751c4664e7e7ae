/*
 * Receives Tinker patch results and reports them through the stat client held by the PatchManager
 * in SdkHolder. After the patch process is killed, success sends a hotfix_success event carrying
 * patchVersion, and failure sends hotfix_fail with errorCode -5 and a fixed message; both build
 * parameters from the current patch info and flush at once. A null result, or missing current
 * patch info, ends the handler without an event, the failure path logging a warning for the
 * latter.
 */
package com.sf.appupdater.tinkerpatch.service;

import app.sdk.holder.SdkHolder;
import app.update.patch.PatchManager;
import app.device.Logger;
import stat.core.StatCore;

import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.entity.PatchInfoEx;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.util.Map;

/**
 * 这里使用{@link DefaultTinkerResultService} 作为tinker结果接收器
 */
public class SfHotfixResultService extends DefaultTinkerResultService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            TinkerLog.e("Tinker.SampleResultService", "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.SampleResultService", "SampleResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        // The success branch returns at its end, so the failure report below runs only when
        // isSuccess is false; a success without current patch info is skipped silently.
        if (result.isSuccess) {
            String patchVersion = result.patchVersion;
            // 成功结果上报: hotfix_success with the patch's md5, flushed at once
            PatchManager manager = SdkHolder.client;
            PatchInfoEx current = manager.getCurrentPatchInfo();
            if (current != null && current.currentPatchInfo != null) {
                // The map from buildReportParams is extended in place, so it must be modifiable.
                Map<String, Object> params = manager.buildReportParams(current.currentPatchInfo);
                params.put("patchVersion", patchVersion);
                manager.settings.addEvent("hotfix_success", params);
                manager.settings.flush();
            }
            return;
        }
        PatchManager patchManager = SdkHolder.client;
        PatchInfoEx patchInfoEx = patchManager.getCurrentPatchInfo();
        if (patchInfoEx == null) {
            Logger.warn("Tag.AppUpdater", "reportFail, patchInfoEx == null");
        } else {
            PatchInfo currentPatchInfo = patchInfoEx.currentPatchInfo;
            if (currentPatchInfo == null) {
                Logger.warn("Tag.AppUpdater", "reportFail, patchInfo == null");
            } else {
                Map<String, Object> params = patchManager.buildReportParams(currentPatchInfo);
                params.put("errorCode", -5);
                params.put("msg", "SfHotfixResultService failed");
                StatCore statCore = patchManager.settings;
                statCore.addEvent("hotfix_fail", params);
                statCore.flush();
            }
        }
    }
}
