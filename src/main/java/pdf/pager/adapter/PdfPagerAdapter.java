/*
 * ViewPager adapter that shows one PDF page per item. The constructor opens the file, creates a
 * PdfRenderer and measures page 0 at the zoom factor to size a RingBitmapCache. Each
 * instantiateItem then renders its page into a bitmap from that cache and shows it in an
 * ImageView. Load failures are reported through listener.onLoadError. release recycles the cached
 * bitmaps and closes the renderer.
 */
package pdf.pager.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import es.voghdev.pdfviewpager.library.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;

/**
 * 渲染整个pdf的分页适配器
 */
public class PdfPagerAdapter extends PagerAdapter {

    /**
     * With radius 1 the cache holds 2*1+1 = 3 bitmaps.
     */
    public int cacheRadius;  // 渲染缓存大小
    public float zoom;  // 缩放

    public String path;  // pdf路径
    public PdfRenderer renderer;
    public Context context;
    public LayoutInflater inflater;
    public PageBitmapCache pageCache;
    /**
     * Defaults to a fresh listener so onLoadError can be called even when the caller passes null.
     */
    public PdfLoadListener listener=new PdfLoadListener();  // 加载回调

    public PdfPagerAdapter(Context context, String filepath, PdfLoadListener listener) {
        path = filepath;
        this.context = context;
        zoom = 2.0f;
        cacheRadius = 1;
        if (listener != null) { // 加载回调
            this.listener = listener;
        }
        try {
            ParcelFileDescriptor parcelFileDescriptor = openDescriptor(filepath);
            try {
                renderer = new PdfRenderer(parcelFileDescriptor);
            } catch (IOException e) {
                // The descriptor is closed here because the renderer that would own it was never
                // created; the exception then reaches the outer catch.
                parcelFileDescriptor.close();
                throw e;
            }
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PdfRenderer pdfRenderer = renderer;
            float renderZoom = zoom;
            PdfRenderer.Page page = pdfRenderer.openPage(0);
            RenderOptions options = new RenderOptions();
            options.radius = cacheRadius;
            // Every page's bitmap uses page 0's size. For example, a 612 by 792 point page at zoom
            // 2 gives 1224 by 1584 pixels.
            options.width = (int) (page.getWidth() * renderZoom);
            options.height = (int) (page.getHeight() * renderZoom);
            page.close();
            // 容量 缓存渲染
            pageCache = new RingBitmapCache(options);

        } catch (IOException e) {
            // FileNotFoundException is also an IOException and lands here. renderer or pageCache
            // may then stay null, and getCount() returns 0.
            this.listener.onLoadError();
        }
    }

    public ParcelFileDescriptor openDescriptor(String path) throws FileNotFoundException {
        ParcelFileDescriptor fd = null;
        File f = new File(path);

        if (f.exists()) {
            fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        } else {
            if (!path.startsWith("/")) {
                fd = ParcelFileDescriptor.open(new File(context.getCacheDir(), path), ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                URI uri = URI.create(String.format("file://%s", path));
                ContentResolver cr = context.getContentResolver();
                String uriStr = uri.toString();
                fd = cr.openFileDescriptor(Uri.parse(uriStr), "rw");
            }
        }

        return fd;
    }

    // 页数
    @Override
    public int getCount() {
        int count = 0;
        if (renderer != null) {
            count = renderer.getPageCount();
        }
        return count;
    }

    // 判断视图是否属于该页
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == ((View) o);
    }

    // 创建页面视图
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_pdf_page, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.imageView);

        if (renderer != null) {
            if (getCount() >= position) {
                PdfRenderer pdfRenderer = renderer;
                PdfRenderer.Page page = pdfRenderer.openPage(position);

                // The slot is position modulo the cache size. With 3 slots, pages 1 and 4 share
                // one bitmap, so rendering one redraws the other.
                Bitmap bitmap = ((RingBitmapCache) pageCache).getBitmap(position);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();

                iv.setImageBitmap(bitmap);
                container.addView(view, 0);
            }
        }
        return view;
    }

    // 销毁页面视图
    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    public void release() {
        if (pageCache != null) {
            RingBitmapCache ringBitmapCache = (RingBitmapCache) pageCache;
            // Slots are set to null after recycling so that getBitmap allocates fresh bitmaps
            // instead of reusing recycled ones.
            for (int index = 0; index < ringBitmapCache.size; index++) {
                if (ringBitmapCache.bitmaps[index] != null) {
                    ringBitmapCache.bitmaps[index].recycle();
                    ringBitmapCache.bitmaps[index] = null;
                }
            }
        }

        if (renderer != null) {
            renderer.close();
        }
    }

}
