/*
 * Update configuration record; hasNewVersion treats any positive upgradeType as an available
 * update, so zero and negative values both mean none.
 */
package com.sf.appupdater.entity;

public class ConfigInfo {
    /**
     * 0无更新
     */
    public int upgradeType;

    /**
     * 配置文件版本号
     */
    public int configVersion;

    public String targetVersionRange;

    public String config;


    public boolean hasNewVersion() {
        return upgradeType > 0;
    }

    @Override
    public String toString() {
        return "ConfigInfo{" +
                "upgradeType=" + upgradeType +
                ", configVersion=" + configVersion +
                ", targetVersionRange='" + targetVersionRange + '\'' +
                ", config='" + config + '\'' +
                '}';
    }
}
