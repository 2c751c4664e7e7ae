package com.sf.appupdater.entity;

/**
 * 当前补丁和上一补丁, kept in UpdateStorage.
 */
public class PatchInfoEx {

    public PatchInfo currentPatchInfo;

    public PatchInfo prePatchInfo;

    public PatchInfoEx(PatchInfo currentPatchInfo, PatchInfo prePatchInfo) {
        this.currentPatchInfo = currentPatchInfo;
        this.prePatchInfo = prePatchInfo;
    }
}
