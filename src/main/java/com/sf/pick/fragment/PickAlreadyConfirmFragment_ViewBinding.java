/*
 * Binds the fragment's refresh layout and recycler view from the inflated view into its public
 * fields, and unbind sets them back to null. The lookups are required, so a missing or wrongly
 * typed view fails at bind time.
 */
package com.sf.pick.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.pick.R;

public class PickAlreadyConfirmFragment_ViewBinding implements Unbinder {
  public PickAlreadyConfirmFragment target;

  public PickAlreadyConfirmFragment_ViewBinding(PickAlreadyConfirmFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pick_already_confirm, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickAlreadyConfirmFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
