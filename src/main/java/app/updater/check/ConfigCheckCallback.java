/*
 * Turns a fetched ConfigInfo into at most one UpdateCallback call, using the ConfigChecker for the
 * version-range test and to load the previously saved config. For updates and rollbacks the
 * consumer receives a SaveConfigCallback, and the new config is persisted only when the consumer
 * calls its onDone.
 */
package app.updater.check;

import app.common.util.text.EditTextUtils;
import app.sdk.config.AppUpdater;
import app.update.download.UpdateCallback;
import app.update.model.UpgradeType;

import com.sf.appupdater.entity.ConfigInfo;
import com.sf.appupdater.entity.ConfigInfoEx;

public class ConfigCheckCallback implements ConfigChecker.ConfigCheckListener {

    public final UpdateCallback updateCallback;
    public final ConfigChecker checker;
    public final String configKey;

    public ConfigCheckCallback(ConfigChecker checker, UpdateCallback updateCallback, String configKey) {
        this.checker = checker;
        this.updateCallback = updateCallback;
        this.configKey = configKey;
    }

    public void handleConfig(ConfigInfo config) { // 配置检测成功
        AppUpdater.getInstance().getClient().info("配置检测成功");
        // The checks run in this order: new version first, then version range. An out-of-range
        // config with no new version therefore still reports no update.
        if (!config.hasNewVersion()) { // 没有新版本
            updateCallback.onNoUpdate();
            AppUpdater.getInstance().getClient().warn("没有新版本");
            return;
        }
        // 判断此配置版本是否适配本app版本
        boolean inRange = checker.isVersionInRange(config.targetVersionRange);
        if (!inRange) { // 不在目标版本范围内
            updateCallback.onIncompatible();
            AppUpdater.getInstance().getClient().error("此配置不是针对该app版本的");
            return;
        }
        // 获取本地保存的配置信息
        ConfigInfoEx localConfig = checker.loadConfigInfo(configKey);
        ConfigInfo currentConfig = null;
        if (localConfig != null) {
            currentConfig = localConfig.currentConfigInfo;
        }
        // Pairs the incoming config with the one last saved under configKey, or with null when
        // none was saved or the stored copy failed verification.
        ConfigInfoEx configInfo = new ConfigInfoEx(config, currentConfig);
        ConfigChecker.SaveConfigCallback saveConfigCallback = new ConfigChecker.SaveConfigCallback(checker.storage, configKey, configInfo);
        int upgradeType = config.upgradeType;
        // Any other upgrade type code falls through with no callback, and nothing is saved.
        if (upgradeType == UpgradeType.COMMON_UPDATE.code || // 普通更新
                upgradeType == UpgradeType.FORCE_UPDATE.code) { // 强制更新
            EditTextUtils.log("完成，回调升级接口");
            updateCallback.onUpdate(saveConfigCallback, config);
        } else if (upgradeType == UpgradeType.ROLLBACK.code) { // 回滚
            EditTextUtils.log("完成，回调回滚接口");
            updateCallback.onRollback(saveConfigCallback, config);
        }
    }

}
