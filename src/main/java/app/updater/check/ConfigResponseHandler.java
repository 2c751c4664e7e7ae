/*
 * Receives the raw config-check response text and parses it with DateUtils.parseResult. On a
 * successful Result it runs ConfigCheckCallback.handleConfig through the checker's executor. Every
 * other outcome, whether empty text, an unparsed or unsuccessful result, or a transport failure,
 * reaches the consumer as onIncompatible.
 */
package app.updater.check;

import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.device.Logger;
import app.updater.net.TextCallback;

import com.sf.appupdater.entity.ConfigInfo;
import com.sf.appupdater.entity.Result;

import app.util.DateUtils;

public class ConfigResponseHandler implements TextCallback {

    public final ConfigChecker checker;
    public final ConfigChecker.ConfigCheckListener callback;

    public ConfigResponseHandler(ConfigChecker checker, ConfigChecker.ConfigCheckListener callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug("Tag.AppUpdater", "config check response=" + response);
        AppUpdater.getInstance().getClient().info("配置检测结果：" + "response=" + response);
        if (!TextUtils.isEmpty(response)) {
            final Result<ConfigInfo> result = DateUtils.parseResult(response, ConfigInfo.class);
            // The listener must be a ConfigCheckCallback, because both this path and the failure
            // paths cast it.
            if (result != null && result.success) {
                checker.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ((ConfigCheckCallback) callback).handleConfig(result.obj);
                    }
                });
                return;
            }
        }
        Logger.warn("Tag.AppUpdater", "config check failed");
        AppUpdater.getInstance().getClient().error("配置检测失败");
        ((ConfigCheckCallback) callback).updateCallback.onIncompatible();
    }

    @Override
    public void onFailure(Exception e) {
        // Network errors and non-2xx statuses from HttpClient arrive here and end in the same
        // onIncompatible call as a bad response.
        Logger.error("Tag.AppUpdater", "config check failed", e);
        AppUpdater.getInstance().getClient().error("配置检测失败：" + e.getMessage());
        ((ConfigCheckCallback) callback).updateCallback.onIncompatible();
    }

}
