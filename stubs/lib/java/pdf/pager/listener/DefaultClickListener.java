package pdf.pager.listener;

import android.view.View;

/**
 * Stand-in for pdfviewpager's EmptyClickListener (the library is not served): a page click that
 * does nothing until the caller sets its own.
 */
public class DefaultClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
