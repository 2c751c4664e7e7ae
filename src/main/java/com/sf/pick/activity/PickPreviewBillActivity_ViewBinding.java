/*
 * Binds the bill preview screen's title and image views to the activity and sends back-area clicks
 * to onViewClick. unbind clears both fields and detaches the listener.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.pick.R;

public class PickPreviewBillActivity_ViewBinding implements Unbinder {
  public PickPreviewBillActivity target;

  public View viewBack;

  public PickPreviewBillActivity_ViewBinding(final PickPreviewBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing or non-ImageView iv_bill fails here at bind time.
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.iv_bill, "field 'ivBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickPreviewBillActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBill = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
