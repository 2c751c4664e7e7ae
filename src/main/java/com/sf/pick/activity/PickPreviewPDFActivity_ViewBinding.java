/*
 * Binds the PDF preview screen's title, container and page counter views to the activity and
 * routes back-area clicks to onViewClick. unbind nulls those fields, removes the listener and
 * throws if called twice.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.pick.R;

public class PickPreviewPDFActivity_ViewBinding implements Unbinder {
  public PickPreviewPDFActivity target;

  public View viewBack;

  public PickPreviewPDFActivity_ViewBinding(final PickPreviewPDFActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // pdf_root must be a LinearLayout, since the activity adds the pager to it.
    target.pdfRoot = Utils.findRequiredViewAsType(source, R.id.pdf_root, "field 'pdfRoot'", LinearLayout.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewBack = view;
    // Debounced, so rapid taps on back are handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickPreviewPDFActivity target = this.target;
    // Throws on a second call, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pdfRoot = null;
    target.tvPageNumber = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
