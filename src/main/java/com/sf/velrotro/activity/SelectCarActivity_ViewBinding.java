/*
 * Fills the title, search box and list fields of a SelectCarActivity from its inflated layout.
 * Clicks on ll_back and bt_add go to onViewClicked(View), which branches on the id. unbind() nulls
 * the fields, detaches both listeners, and throws if called again.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class SelectCarActivity_ViewBinding implements Unbinder {
  public SelectCarActivity target;

  /**
   * Neither ll_back nor bt_add is stored on the activity, so these fields are the only references
   * used to detach their listeners.
   */
  public View viewLlBack;

  public View viewBtAdd;

  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicked'");
    viewBtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarActivity target = this.target;
    // Nulling target first marks the binding as cleared for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchEdit = null;
    target.recyclerview = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
  }
}
