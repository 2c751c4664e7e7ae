package com.sf.appupdater.entity;

/**
 * 补丁信息, the obj of the hotfixCheck reply.
 */
public class PatchEntity {

    public String hotfixPkgId;

    public String hotfixUrl;

    public String hotfixHash;

    public int upgradeType;

    public boolean needWifi;

    public String upgradeContent;

    /**
     * app versionCode the patch is made for
     */
    public int versionCode;

    public int hotfixVersionCode;

    public String hotfixVersionName;
}
