/*
 * Binds AlreadyPickFragment's refresh layout and recycler view by id from the inflated layout;
 * unbind nulls both fields, and a second unbind throws.
 */
package com.sf.velrotro.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.velrotro.R;

public class AlreadyPickFragment_ViewBinding implements Unbinder {
    public AlreadyPickFragment target;

    @UiThread
    public AlreadyPickFragment_ViewBinding(AlreadyPickFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_already_pick, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadyPickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.recyclerView = null;
    }
}
