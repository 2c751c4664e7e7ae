/*
 * Receives the text response of a patch check. A non-empty response that parses into a successful
 * Result goes to PatchEntityHandler.handlePatchEntity. A request failure, an empty response, an
 * unparseable response or success=false is logged and reported through the manager callback's
 * onIncompatible.
 */
package app.update.patch;

import app.util.DateUtils;

import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.device.Logger;

import app.updater.net.TextCallback;

import app.common.util.text.EditTextUtils;

import com.sf.appupdater.entity.PatchEntity;
import com.sf.appupdater.entity.Result;

public class PatchCheckListener implements TextCallback {

    /**
     * Both callbacks cast this field to PatchEntityHandler, so it has to be one; any other
     * PatchEntityListener implementation would fail with a ClassCastException.
     */
    public final PatchManager.PatchEntityListener listener;

    public PatchCheckListener(PatchManager manager, PatchManager.PatchEntityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.warn("Tag.AppUpdater", "patch check failed", e);
        AppUpdater.getInstance().getClient().error(EditTextUtils.builder("热更新检测失败：").append(e.getMessage()).toString());
        // 7. 业务有异常就直接回调不兼容接口
        ((PatchEntityHandler) listener).updater.callback.onIncompatible();
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug("Tag.AppUpdater", "patch check response=" + response);
        AppUpdater.getInstance().getClient().info("热更新检测结果：response=" + response);
        // Every path that does not return here ends in the failure branch below, so onIncompatible
        // fires exactly once per response that is not handled.
        if (!TextUtils.isEmpty(response)) {
            Result<PatchEntity> result = DateUtils.parseResult(response, PatchEntity.class);
            if (result != null && result.success) {
                ((PatchEntityHandler) listener).handlePatchEntity(result.obj);
                return;
            }
        }
        Logger.error("Tag.AppUpdater", "patch check failed");
        AppUpdater.getInstance().getClient().error("热更新检测失败");
        ((PatchEntityHandler) listener).updater.callback.onIncompatible();
    }
}
