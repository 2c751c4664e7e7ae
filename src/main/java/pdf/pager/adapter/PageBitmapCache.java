package pdf.pager.adapter;

import android.graphics.Bitmap;

/**
 * 页面位图缓存
 */
public interface PageBitmapCache {

    Bitmap getBitmap(int index);
}
