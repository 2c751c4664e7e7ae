/*
 * Connects ExceptionActivity to its layout. The constructor finds the title, the list and the add
 * button by id and stores them in the activity's fields. Clicks on the add button and the back
 * view go to onViewClick through debouncing listeners. unbind clears those fields and listeners,
 * and it throws if the binding was already cleared.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.delivery.R;

public class ExceptionActivity_ViewBinding implements Unbinder {
  public ExceptionActivity target;

  /**
   * These references are kept so unbind can remove the click listeners; the back view has no
   * activity field of its own.
   */
  public View viewAddException;

  public View viewBack;

  public ExceptionActivity_ViewBinding(final ExceptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exception, "field 'recyclerView'", RecyclerView.class);
    // Looked up once and used both for the btAddException field and as the click target.
    view = Utils.findRequiredView(source, R.id.bt_add_exception, "field 'btAddException' and method 'onViewClick'");
    target.btAddException = Utils.castView(view, R.id.bt_add_exception, "field 'btAddException'", Button.class);
    viewAddException = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    // A second unbind throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.btAddException = null;

    // Removing the listeners drops their captured reference to the activity.
    viewAddException.setOnClickListener(null);
    viewAddException = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
