package com.sf.appupdater.entity;

/**
 * 本地补丁信息: the server's PatchEntity plus where the file lies.
 */
public class PatchInfo extends PatchEntity {

    public String localPath;
}
