/*
 * Looks up the refresh layout and the recycler view in an AlreadyCancelFragment's view and stores
 * them in the fragment's public fields. findRequiredViewAsType fails at once if an id is missing
 * or has the wrong type. initViews needs both fields, so the binding has to run before it.
 */
package com.sf.approve.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.approve.R;

public class AlreadyCancelFragment_ViewBinding implements Unbinder {
  public AlreadyCancelFragment target;

  public AlreadyCancelFragment_ViewBinding(AlreadyCancelFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_already_cancel, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyCancelFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
