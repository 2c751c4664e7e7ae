/*
 * Shows a PDF from the path in the intent in a paged viewer, with a page counter. The pager is
 * built in initViews and added to pdfRoot; its adapter gives the page count, and a page change
 * listener receives this activity. onDestroy releases the adapter.
 */
package com.sf.pick.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.pick.listener.PreviewPageChangeListener;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.pick.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import pdf.pager.adapter.PdfPagerAdapter;

public class PickPreviewPDFActivity extends BaseActivity {
    public TextView tvTitle;
    public LinearLayout pdfRoot;
    public TextView tvPageNumber;

    public String billPath;
    public int currentPage = 1;
    public int pageCount = 1;
    public PDFViewPager pdfViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_preview_pdf;
    }

    @Override
    public void initViews() {
        if (this.getIntent() != null) {
            billPath = this.getIntent().getStringExtra("mBillPicPath");
            // With no path no pager is built, pageCount stays 1 and onDestroy skips the release.
            if (TextUtils.isEmpty(billPath)) {
                return;
            } else {
                pdfViewPager = new PDFViewPager(this, billPath);
                pdfRoot.addView(pdfViewPager);
                // Read once, right after the pager is built.
                pageCount = pdfViewPager.getAdapter().getCount();
                pdfViewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
            }
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.preview_main_bill);
        // For a five-page file this shows "1 / 5", since currentPage starts at 1.
        tvPageNumber.setText(currentPage + " / " + pageCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // releases the adapter of the pdf pager
        if (pdfViewPager != null) {
            ((PdfPagerAdapter) pdfViewPager.getAdapter()).release();
        }
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.ll_back) {
            this.finish();
        }
    }
}
