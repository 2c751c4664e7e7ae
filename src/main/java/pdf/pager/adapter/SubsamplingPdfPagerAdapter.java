/*
 * Variant of PdfPagerAdapter that puts each page into a SubsamplingScaleImageView instead of a
 * plain ImageView. Loading, the bitmap cache and release come unchanged from the base class. Each
 * page view forwards clicks to clickListener.
 */
package pdf.pager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import com.sf.delivery.R;
import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView;
import pdf.pager.source.BitmapImageSource;
import pdf.pager.listener.DefaultClickListener;

public class SubsamplingPdfPagerAdapter extends PdfPagerAdapter {

    public PageZoomListener zoomListener = new PageZoomListener();
    /**
     * The listener set in instantiateItem reads this field on every click, so replacing it also
     * affects views already created.
     */
    public View.OnClickListener clickListener = new DefaultClickListener();

    public SubsamplingPdfPagerAdapter(Context context, String filepath, PdfLoadListener listener) {
        super(context, filepath, listener); // 加载pdf
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.view_pdf_page,container,false);
        final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id.subsamplingImageView);

        if (renderer!=null){
            if (getCount() >= position){
                PdfRenderer pdfRenderer= renderer;
                final PdfRenderer.Page page = pdfRenderer.openPage(position);

                // Slots are shared by position modulo the cache size, as in the base adapter.
                final Bitmap bitmap = ((RingBitmapCache) pageCache).getBitmap(position);
                if (bitmap == null) {
                    throw new NullPointerException("Bitmap must not be null");
                }
                // The view gets the cached bitmap before the page is rendered into that same
                // bitmap below; the page is closed right after rendering.
                imageView.setImage(new BitmapImageSource(bitmap, false));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onClick(view);
                    }
                });
                page.render(bitmap,null,null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                container.addView(view,0);
            }
        }
        return view;
    }

    @Override
    public void release() {
        super.release();
    }
}
