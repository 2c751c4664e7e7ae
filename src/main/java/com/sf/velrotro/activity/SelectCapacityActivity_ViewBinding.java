/*
 * Connects an inflated SelectCapacityActivity layout to the activity: the title, back view,
 * select-all box, list and count label become fields, and clicks on ll_back and tv_submit go to
 * onViewClicked(View). unbind() clears those fields and listeners once; a second call throws.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class SelectCapacityActivity_ViewBinding implements Unbinder {
  public SelectCapacityActivity target;

  public View viewLlBack;

  public View viewTvSubmit;

  public SelectCapacityActivity_ViewBinding(final SelectCapacityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ll_back is both stored as backView and given a listener here; a View holds only one click
    // listener, so any later setOnClickListener on backView replaces this one.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'backView' and method 'onViewClicked'");
    target.backView = view;
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_check_box, "field 'allCheckBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wait_delivery, "field 'recyclerView'", RecyclerView.class);
    target.tvBatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tvBatchNumber'", TextView.class);
    // tv_submit has no field; its listener is the only route into the submit branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCapacityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backView = null;
    target.allCheckBox = null;
    target.recyclerView = null;
    target.tvBatchNumber = null;

    // The stored views let the listeners be removed after the activity's fields have been nulled.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
