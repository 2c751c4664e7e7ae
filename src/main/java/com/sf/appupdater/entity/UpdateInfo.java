package com.sf.appupdater.entity;

import android.text.TextUtils;

import app.update.model.UpgradeType;

/**
 * 版本更新信息, the obj of the checkVersion reply.
 */
public class UpdateInfo {

    /**
     * 0无更新, 1普通更新, 2强制更新
     */
    public int upgradeType;

    public int versionCode;

    public String versionName;

    /**
     * 全量安装包地址
     */
    public String appUrl;

    /**
     * 安装包MD5
     */
    public String appHash;

    /**
     * 增量包地址, empty when there is no patch
     */
    public String diffUrl;

    public boolean needWifi;

    public String upgradeContent;

    /**
     * 是否允许「不再提示」
     */
    public boolean ignorable;

    public boolean hasNewVersion() {
        return upgradeType > UpgradeType.NO_UPDATE.code;
    }

    public boolean isForce() {
        return upgradeType == UpgradeType.FORCE_UPDATE.code;
    }

    public boolean hasDiff() {
        return !TextUtils.isEmpty(diffUrl);
    }
}
