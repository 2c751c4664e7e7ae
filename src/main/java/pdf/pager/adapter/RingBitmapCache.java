/*
 * Fixed pool of 2*radius+1 bitmaps of equal size, indexed by page position modulo the pool size.
 * Each slot is created on first use and reused afterwards.
 */
package pdf.pager.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 环形位图缓存
 */
public class RingBitmapCache implements PageBitmapCache {

    public int size;
    public int width;
    public int height;
    public Bitmap.Config config;
    public Bitmap[] bitmaps;

    public RingBitmapCache(RenderOptions options) {
        size = options.radius * 2 + 1;  // 大小
        width = options.width;  // 宽度
        height = options.height; // 高度
        this.config = options.bitmapConfig;
        bitmaps = new Bitmap[size];
    }

    public Bitmap getBitmap(int index) {
        int actualIndex = index % size; // 获取位图
        if (bitmaps[actualIndex] == null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            bitmaps[actualIndex] = bitmap;
        }
        // The bitmap is erased on every fetch so the previous page's pixels do not show under the
        // new rendering.
        bitmaps[actualIndex].eraseColor(Color.TRANSPARENT);  // 透明
        return bitmaps[actualIndex];
    }
}
