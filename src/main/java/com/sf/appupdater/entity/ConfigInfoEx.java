package com.sf.appupdater.entity;

/**
 * 当前配置和上一配置, kept in UpdateStorage.
 */
public class ConfigInfoEx {

    public ConfigInfo currentConfigInfo;

    public ConfigInfo preConfigInfo;

    public ConfigInfoEx(ConfigInfo currentConfigInfo, ConfigInfo preConfigInfo) {
        this.currentConfigInfo = currentConfigInfo;
        this.preConfigInfo = preConfigInfo;
    }
}
