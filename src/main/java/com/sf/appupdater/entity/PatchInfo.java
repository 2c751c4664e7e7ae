package com.sf.appupdater.entity;

/**
 * 本地补丁信息: the server's PatchEntity plus where the file lies.
 */
public class PatchInfo {

    public String hotfixPkgId;

    public String hotfixUrl;

    public String hotfixHash;

    public int upgradeType;

    public boolean needWifi;

    public String upgradeContent;

    public int versionCode;

    public int hotfixVersionCode;

    public String hotfixVersionName;

    public String localPath;
}
