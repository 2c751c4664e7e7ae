package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import pdf.pager.adapter.PdfPagerAdapter;

/**
 * Stand-in for pdfviewpager's PDFViewPager (the library is not served): a ViewPager over the pages
 * of a local PDF file, through the project's own PdfPagerAdapter.
 */
public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PdfPagerAdapter(context, pdfPath, null));
    }
}
