/*
 * Binds AlreadyPassFragment's refresh layout and list view by view id and clears both fields on
 * unbind.
 */
package com.sf.maintain.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.maintain.R;

public class AlreadyPassFragment_ViewBinding implements Unbinder {
  public AlreadyPassFragment target;

  public AlreadyPassFragment_ViewBinding(AlreadyPassFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvTabHome = Utils.findRequiredViewAsType(source, R.id.rv_already_pass, "field 'rvTabHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyPassFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvTabHome = null;
  }
}
