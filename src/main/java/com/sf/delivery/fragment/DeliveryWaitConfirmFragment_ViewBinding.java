/*
 * Connects DeliveryWaitConfirmFragment to its layout. The constructor finds the refresh layout and
 * recycler view in source and stores them on the fragment, and unbind clears those fields and the
 * target.
 */
package com.sf.delivery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.delivery.R;

public class DeliveryWaitConfirmFragment_ViewBinding implements Unbinder {
    public DeliveryWaitConfirmFragment target;

    public DeliveryWaitConfirmFragment_ViewBinding(DeliveryWaitConfirmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has the wrong type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_delivery_wait_confirm, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeliveryWaitConfirmFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
