/*
 * Shows a PDF from the path in the mBillPicPath extra inside a PDFViewPager added at runtime to
 * pdfRoot, with a 'current / total' page label. The page count comes from the pager's adapter
 * right after creation, and page changes go to PreviewPdfPageListener, which receives this
 * activity. With an empty path no pager is created and the label keeps its defaults of 1 / 1. When
 * a pager exists, its adapter is released on destroy.
 */
package com.sf.delivery.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import app.delivery.listener.PreviewPdfPageListener;

import es.voghdev.pdfviewpager.library.PDFViewPager;

/**
 * PDF预览页面
 */

public class PreviewPDFActivity extends BaseActivity {
    
    public TextView tvTitle;
    public LinearLayout pdfRoot;
    public TextView tvPageNumber;
    public PDFViewPager pdfViewPager;
    /**
     * One-based page shown in the label; pageCount starts at 1 so the label stays valid without a
     * document.
     */
    public int currentPage = 1;
    public int pageCount = 1;
    public String billPicPath;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_pdf;
    }
    
    @Override
    public void initViews() {
//1.初始化显示
        if (getIntent() != null) {
            billPicPath = getIntent().getStringExtra("mBillPicPath");
            // An empty or missing path leaves pdfViewPager null, which onDestroy checks before
            // releasing.
            if (TextUtils.isEmpty(billPicPath)){
                return;
            }
            pdfViewPager = new PDFViewPager(this,billPicPath);
            pdfRoot.addView(pdfViewPager);
            pageCount = pdfViewPager.getAdapter().getCount();
            pdfViewPager.addOnPageChangeListener(new PreviewPdfPageListener(this));
        }
    }
    
    @Override
    public void initEvents() {
        
    }
    
    @Override
    public void initListeners() {
        
    }
    
    @Override
    public void initData() {
        tvTitle.setText(R.string.preview_main_bill);
        // The label is built from the current fields, e.g. the first of five pages reads '1 / 5'.
        tvPageNumber.setText(currentPage+" / "+pageCount);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pdfViewPager!=null){
            // 释放PDF适配器资源
            pdf.pager.adapter.PdfPagerAdapter adapter = (pdf.pager.adapter.PdfPagerAdapter) pdfViewPager.getAdapter();
            adapter.release();
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
    
}
