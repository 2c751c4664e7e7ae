/*
 * Holds the context and relative path for the nearest-access request, plus the shared debug flag
 * and the blank-string test used by NearestAccessCallback.
 */
package net.draravel;

import android.content.Context;

import app.http.engine.HttpEngine;

/**
 * 功能说明：向服务器获取“最近接入点”信息
 */
public class NearestAccessConfig {

    public static final boolean DEBUG = HttpEngine.debug;

    public String accessUrl;
    public Context context;

    public NearestAccessConfig(Context context,String url) {
        this.context = context;
        this.accessUrl = url;
    }

    public static boolean isBlank(String s) {
        // Null, empty and whitespace-only strings all count as blank.
        return s == null || s.trim().equals("");
    }
}
