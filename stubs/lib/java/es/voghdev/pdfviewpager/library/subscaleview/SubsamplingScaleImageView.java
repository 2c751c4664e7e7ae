package es.voghdev.pdfviewpager.library.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import pdf.pager.source.BitmapImageSource;

/**
 * Stand-in for pdfviewpager's SubsamplingScaleImageView (the library is not served): shows the
 * page bitmap it is given, without its deep zoom.
 */
public class SubsamplingScaleImageView extends ImageView {

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(BitmapImageSource source) {
        setImageBitmap(source.bitmap);
    }
}
