/*
 * Fills the fragment's two view fields from the inflated layout and sets them back to null on
 * unbind.
 */
package com.sf.delivery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.delivery.R;

public class DeliveryWaitDeliveryFragment_ViewBinding implements Unbinder {
    public DeliveryWaitDeliveryFragment target;

    public DeliveryWaitDeliveryFragment_ViewBinding(DeliveryWaitDeliveryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_delivery_wait_delivery, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeliveryWaitDeliveryFragment target = this.target;
        // Only one unbind is allowed; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
