/*
 * Binds the activity's title, save text, type text and description fields by id. Clicks on the
 * save text, back row and type row go to onViewClicked through debouncing listeners. unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.sf.velrotro.R;

public class UploadHandoverExceptionActivity_ViewBinding implements Unbinder {
  public UploadHandoverExceptionActivity target;

  public View rightView;

  public View backView;

  public View exceptionTypeView;

  public UploadHandoverExceptionActivity_ViewBinding(final UploadHandoverExceptionActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field or method description in its message, if
    // source lacks the id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a rapid double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExceptionType = Utils.findRequiredViewAsType(source, R.id.tv_exception_type, "field 'tvExceptionType'", TextView.class);
    target.etExceptionDesc = Utils.findRequiredViewAsType(source, R.id.et_exception_desc, "field 'etExceptionDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exception_type, "method 'onViewClicked'");
    exceptionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadHandoverExceptionActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvExceptionType = null;
    target.etExceptionDesc = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the detached activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    exceptionTypeView.setOnClickListener(null);
    exceptionTypeView = null;
  }
}
