/*
 * Connects WaitAuditFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up R.id.refresh and R.id.rv_wait_audit with findRequiredViewAsType, so a
 * missing view or a view of the wrong class fails at bind time.
 */
package com.sf.maintain.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.maintain.R;

public class WaitAuditFragment_ViewBinding implements Unbinder {
  public WaitAuditFragment target;

  public WaitAuditFragment_ViewBinding(WaitAuditFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvTabHome = Utils.findRequiredViewAsType(source, R.id.rv_wait_audit, "field 'rvTabHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitAuditFragment target = this.target;
    // unbind can succeed only once; it clears target first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvTabHome = null;
  }
}
