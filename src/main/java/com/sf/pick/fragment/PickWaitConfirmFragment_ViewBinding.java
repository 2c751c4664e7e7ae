package com.sf.pick.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.c.c_2;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sf.pick.R;

/**
 * Fills and later clears the fragment's mRefresh and mRecyclerView fields.
 */
public class PickWaitConfirmFragment_ViewBinding implements Unbinder {
  public PickWaitConfirmFragment target;

  public PickWaitConfirmFragment_ViewBinding(PickWaitConfirmFragment target, View source) {
    this.target = target;

    target.mRefresh = c_2.b(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Views come from source by the refresh and rv_pick_wait_confirm ids; the strings name the
    // target fields.
    target.mRecyclerView = c_2.b(source, R.id.rv_pick_wait_confirm, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void a() {
    PickWaitConfirmFragment target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
