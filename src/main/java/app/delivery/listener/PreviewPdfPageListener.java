/*
 * Keeps a one-based page counter for a PDF ViewPager. Each scroll event updates the activity's
 * currentPage and shows it against pageCount.
 */
package app.delivery.listener;

import androidx.viewpager.widget.ViewPager;

import com.sf.delivery.activity.PreviewPDFActivity;

public class PreviewPdfPageListener implements ViewPager.OnPageChangeListener {
    public final PreviewPDFActivity activity;

    public PreviewPdfPageListener(PreviewPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager positions start at 0, so the page at position 2 is shown as "3 / pageCount".
        activity.currentPage = position + 1;
        activity.tvPageNumber.setText(activity.currentPage + " / " + activity.pageCount);
    }

    /**
     * This is left empty; the counter is refreshed from onPageScrolled instead.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
