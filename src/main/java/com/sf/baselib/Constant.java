/*
 * Holds the download directory, resolved once when the class loads: the app's external Downloads
 * files directory, or the internal files directory when that is unavailable, plus a fixed
 * sub-directory name.
 */
package com.sf.baselib;

import android.os.Environment;

import app.http.AppInitializer;

import java.io.File;

public class Constant {
    public static String downloadDir;
    public static String subDirName;

    static {
        // AppInitializer must already hold a context when this class is first used.
        File externalFilesDir = AppInitializer.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir != null) {
            downloadDir = externalFilesDir.getAbsolutePath();
        } else {
            downloadDir = AppInitializer.getContext().getFilesDir().getAbsolutePath();
        }
        subDirName = "delivery";
    }
}
