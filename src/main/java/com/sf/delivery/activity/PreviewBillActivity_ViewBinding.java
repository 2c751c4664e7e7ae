/*
 * Butter Knife binder for PreviewBillActivity: it binds the title and image views into the
 * activity and sends debounced clicks on ll_back to onViewClick. unbind clears them and throws if
 * called twice.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.delivery.R;

public class PreviewBillActivity_ViewBinding implements Unbinder {
  public PreviewBillActivity target;

  public View backView;

  public PreviewBillActivity_ViewBinding(final PreviewBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id or a wrong view type makes the lookup throw while the screen is being bound.
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.iv_bill, "field 'ivBill'", ImageView.class);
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
    PreviewBillActivity target = this.target;
    // Clearing target first marks the binder as used, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBill = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
