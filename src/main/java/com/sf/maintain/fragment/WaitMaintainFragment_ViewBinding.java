/*
 * Connects WaitMaintainFragment to the two views of its inflated layout and releases them again.
 * The lookups of R.id.refresh and R.id.rv_wait_maintain are required, so a missing view or one of
 * another class fails while binding.
 */
package com.sf.maintain.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.maintain.R;

public class WaitMaintainFragment_ViewBinding implements Unbinder {
  public WaitMaintainFragment target;

  public WaitMaintainFragment_ViewBinding(WaitMaintainFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvTabHome = Utils.findRequiredViewAsType(source, R.id.rv_wait_maintain, "field 'rvTabHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitMaintainFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvTabHome = null;
  }
}
