/*
 * Carries the cache radius, the bitmap width and height, and the bitmap format, which is ARGB_8888
 * unless changed.
 */
package pdf.pager.adapter;

import android.graphics.Bitmap;

/**
 * 渲染配置信息
 */
public class RenderOptions {
    public int radius;
    public int width;
    public int height;
    public Bitmap.Config bitmapConfig = defaultBitmapConfig;

    public static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888; // 渲染类型

}
