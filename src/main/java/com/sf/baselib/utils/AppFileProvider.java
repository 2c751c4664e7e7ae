/*
 * Extends the AndroidX FileProvider without adding or overriding anything.
 */
package com.sf.baselib.utils;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
