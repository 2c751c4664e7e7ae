/*
 * Binds a WaitPickFragment's layout views to its fields and routes taps on the submit view to the
 * fragment's onViewClicked. The constructor looks up each required view under the given root and
 * writes it straight into the fragment's fields. unbind reverses all of this and may be called
 * only once per binding.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.velrotro.R;

public class WaitPickFragment_ViewBinding implements Unbinder {
    public WaitPickFragment target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    public View submitView;

    public WaitPickFragment_ViewBinding(final WaitPickFragment waitPickFragment, View view) {
        this.target = waitPickFragment;
        // Each required lookup throws, naming the field, if the id is absent or the view has
        // another type, so a layout mismatch shows up at bind time.
        waitPickFragment.mRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        waitPickFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_wait_pick, "field 'recyclerView'", RecyclerView.class);
        waitPickFragment.layoutBatch = Utils.findRequiredViewAsType(view, R.id.layout_batch, "field 'layoutBatch'", ConstraintLayout.class);
        waitPickFragment.tvBatchNumber = Utils.findRequiredViewAsType(view, R.id.tv_batch_num, "field 'tvBatchNumber'", TextView.class);
        View submit = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        this.submitView = submit;
        // ButterKnife's debouncing listener drops rapid repeated taps, so onViewClicked is not run
        // twice for one double tap.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                waitPickFragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WaitPickFragment waitPickFragment = this.target;
        // A null target means unbind already ran, and a second call falls through to the
        // exception.
        if (waitPickFragment != null) {
            this.target = null;
            waitPickFragment.mRefresh = null;
            waitPickFragment.recyclerView = null;
            waitPickFragment.layoutBatch = null;
            waitPickFragment.tvBatchNumber = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
