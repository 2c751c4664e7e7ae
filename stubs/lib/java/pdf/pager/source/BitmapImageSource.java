package pdf.pager.source;

import android.graphics.Bitmap;

/**
 * Stand-in for pdfviewpager's ImageSource.bitmap(..) (the library is not served): a page bitmap
 * handed to the zoomable image view.
 */
public class BitmapImageSource {

    public final Bitmap bitmap;
    public final boolean cached;

    public BitmapImageSource(Bitmap bitmap, boolean cached) {
        this.bitmap = bitmap;
        this.cached = cached;
    }
}
