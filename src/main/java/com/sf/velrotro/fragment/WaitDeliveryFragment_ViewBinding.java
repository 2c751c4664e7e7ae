/*
 * Wires the views of WaitDeliveryFragment. Four views are looked up by id and cast straight into
 * the fragment's fields. tv_submit has no field and only gets a debounced click listener that
 * forwards to onViewClicked. unbind nulls the fields and detaches that listener, and it throws
 * IllegalStateException when called a second time.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.velrotro.R;

public class WaitDeliveryFragment_ViewBinding implements Unbinder {
    public WaitDeliveryFragment target;

    /**
     * Held only so that unbind can remove the click listener from tv_submit.
     */
    public View submitView;

    public WaitDeliveryFragment_ViewBinding(final WaitDeliveryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts the view; the description string names the
        // field in the error raised when the id is missing.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wait_delivery, "field 'recyclerView'", RecyclerView.class);
        target.layoutBatch = Utils.findRequiredViewAsType(source, R.id.layout_batch, "field 'layoutBatch'", ConstraintLayout.class);
        target.tvBatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tvBatchNumber'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaitDeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.recyclerView = null;
        target.layoutBatch = null;
        target.tvBatchNumber = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
