/*
 * Looks up the refresh layout and the RecyclerView by id and stores them into RecordsPickFragment.
 * unbind sets both fields to null and throws if it is called twice. No click listeners are
 * attached here, so those two fields are all there is to release.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.velrotro.R;

public class RecordsPickFragment_ViewBinding implements Unbinder {

    public RecordsPickFragment target;

    public RecordsPickFragment_ViewBinding(RecordsPickFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; initViews and
        // initData dereference both fields.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task_record, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecordsPickFragment target = this.target;
        // A repeated unbind finds target null and throws before touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.recyclerView = null;
    }
}
