/*
 * Holds the application context, an UpdateStorage and an executor that the response handler and
 * ConfigCheckCallback share, and provides the version-range test and the loading of saved config.
 * Its nested SaveConfigCallback defers writing a config to storage until onDone is called.
 */
package app.updater.check;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.device.AppUtils;
import app.update.download.Callback;
import app.update.download.MainThreadExecutor;
import app.update.download.UpdateStorage;
import app.update.error.UpdateException;

import com.sf.appupdater.entity.ConfigInfoEx;

import java.util.concurrent.Executor;

public class ConfigChecker {

    public Context context;
    public UpdateStorage storage;
    public Executor executor = new MainThreadExecutor();

    public ConfigChecker(Context context) {
        this.context = context.getApplicationContext();
        storage = new UpdateStorage(this.context);
    }

    /**
     * A record that fails verification is deleted under the same key format that UpdateStorage
     * uses, so the next load returns null instead of throwing again.
     */
    public final ConfigInfoEx loadConfigInfo(String key) {
        ConfigInfoEx config = null;
        try {
            config = storage.getConfigInfo(key);
        } catch (UpdateException e) {
            e.printStackTrace();
            storage.prefs.edit().remove("key_local_config_info_" + storage.SUFFIX_VERSION + "_" + key).apply();
            AppUpdater.getInstance().getClient().warn("本地版本信息遭到破坏");
        }
        return config;
    }

    /**
     * Range text is min:max of version codes, with -1 meaning unbounded on that side. For example,
     * 100:200 admits 150 and -1:-1 admits every version. Empty text, or any count of parts other
     * than two, returns false.
     */
    public final boolean isVersionInRange(String range) { // 判断此配置版本是否适配本app版本
        if (TextUtils.isEmpty(range)) return false;
        String[] split = range.split(":");
        if (split != null && split.length == 2) {
            int min = Integer.MAX_VALUE;
            int max = 0;
            try {
                min = Integer.parseInt(split[0]);
                max = Integer.parseInt(split[1]);
                min = min == -1 ? 0 : min;
                max = max == -1 ? Integer.MAX_VALUE : max;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int versionCode = AppUtils.getVersionCode(context);
            // 判断app的版本号是否在范围内
            return versionCode >= min && versionCode <= max;
        }
        return false;
    }

    public interface ConfigCheckListener {
    }

    public static class SaveConfigCallback implements Callback {

        public ConfigInfoEx configInfo;
        public UpdateStorage storage;
        public String configKey;

        public SaveConfigCallback(UpdateStorage storage, String configKey, ConfigInfoEx configInfo) {
            this.storage = storage;
            this.configKey = configKey;
            this.configInfo = configInfo;
        }

        @Override
        public void onDone() {
            storage.saveConfigInfo(configKey, configInfo);
            AppUpdater.getInstance().getClient().info("保存本地版本信息成功");
        }

    }
}
