/*
 * Keeps the PDF preview's page label in step with the ViewPager. As pages scroll, it converts the
 * zero-based position into a one-based currentPage and shows that number over pageCount.
 */
package com.sf.pick.listener;

import androidx.viewpager.widget.ViewPager;

import com.sf.pick.activity.PickPreviewPDFActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PickPreviewPDFActivity activity;

    public PreviewPageChangeListener(PickPreviewPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs many times while a swipe is in progress, so the label changes mid-drag. A
        // position of 0 shows "1 / " followed by pageCount.
        activity.currentPage = position + 1;
        activity.tvPageNumber.setText(activity.currentPage + " / " + activity.pageCount);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
