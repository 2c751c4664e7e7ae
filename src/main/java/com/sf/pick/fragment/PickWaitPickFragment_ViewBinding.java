/*
 * Binds the fragment's mRefresh and mRecyclerView to the views with ids refresh and
 * rv_pick_wait_pick inside the given root view, and sets both fields back to null on unbind.
 */
package com.sf.pick.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.pick.R;

public class PickWaitPickFragment_ViewBinding implements Unbinder {
  public PickWaitPickFragment target;

  public PickWaitPickFragment_ViewBinding(PickWaitPickFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the field
    // in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pick_wait_pick, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickWaitPickFragment target = this.target;
    // Because target is nulled below, a second unbind call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
