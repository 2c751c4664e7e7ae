/*
 * Looks up the refresh layout and recycler view in source and stores them in the fragment's
 * fields, throwing if either id is missing or has another type; unbind clears both fields and the
 * stored fragment.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.velrotro.R;

public class AlreadyDeliveryFragment_ViewBinding implements Unbinder {
  public AlreadyDeliveryFragment target;

  public AlreadyDeliveryFragment_ViewBinding(AlreadyDeliveryFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_already_delivery, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyDeliveryFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefresh = null;
    target.recyclerView = null;
  }
}
