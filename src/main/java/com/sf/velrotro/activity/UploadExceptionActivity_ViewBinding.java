/*
 * Binds UploadExceptionActivity's title, save, type and description views into its public fields,
 * and sends clicks on the save, back and exception-type views to onViewClicked through debounced
 * listeners. unbind clears those fields and detaches all three listeners. Every lookup is
 * required, so the source must contain each id or construction throws.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.velrotro.R;

public class UploadExceptionActivity_ViewBinding implements Unbinder {
  public UploadExceptionActivity target;

  /**
   * Holds the back view (ll_back) so unbind can detach its listener.
   */
  public View view;

  /**
   * Holds the save view (tv_right).
   */
  public View view1;

  /**
   * Holds the exception-type row (ll_exception_type).
   */
  public View view2;

  public UploadExceptionActivity_ViewBinding(final UploadExceptionActivity target, View source) {
    this.target = target;

    // This local shadows the field; the assignment to this.view below stores the back view in the
    // field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExceptionType = Utils.findRequiredViewAsType(source, R.id.tv_exception_type, "field 'tvExceptionType'", TextView.class);
    target.etExceptionDesc = Utils.findRequiredViewAsType(source, R.id.et_exception_desc, "field 'etExceptionDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exception_type, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadExceptionActivity target = this.target;
    // A second call to unbind throws instead of touching bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvExceptionType = null;
    target.etExceptionDesc = null;

    // Each kept view has its listener removed so it no longer calls into the released activity.
    view1.setOnClickListener(null);
    view1 = null;
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
