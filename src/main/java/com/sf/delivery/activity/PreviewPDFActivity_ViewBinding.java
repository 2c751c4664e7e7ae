/*
 * Butter Knife binder for PreviewPDFActivity: it binds the title, page label and pdfRoot
 * container, and routes debounced clicks on ll_back to onViewClick. unbind clears those fields and
 * the listener, and may run only once.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.delivery.R;

public class PreviewPDFActivity_ViewBinding implements Unbinder {
  public PreviewPDFActivity target;

  public View backView;

  public PreviewPDFActivity_ViewBinding(final PreviewPDFActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // pdfRoot must exist in the layout because the activity adds the pager to it at runtime.
    target.pdfRoot = Utils.findRequiredViewAsType(source, R.id.pdf_root, "field 'pdfRoot'", LinearLayout.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewPDFActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pdfRoot = null;
    target.tvPageNumber = null;

    // Detaching the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
