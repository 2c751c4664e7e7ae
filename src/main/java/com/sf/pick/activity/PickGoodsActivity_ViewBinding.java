/*
 * Binds PickGoodsActivity's views by id from the given root view into its public fields, and
 * routes clicks on the back area and the right title text to onViewClick through debounced
 * listeners. unbind reverses this once: it nulls the fields, detaches both click listeners and
 * refuses a second call.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.pick.R;

public class PickGoodsActivity_ViewBinding implements Unbinder {
    public PickGoodsActivity target;

    public View rightView;
    public View backView;

    public PickGoodsActivity_ViewBinding(final PickGoodsActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the layout lacks the
        // id, so a missing view shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(rightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.rightView = rightView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
        // filter screen twice.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSlidingTabLayout =
                Utils.findRequiredViewAsType(source, R.id.tl_activity_pick, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_activity_pick, "field 'mViewPager'", ViewPager.class);
        View backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PickGoodsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.mSlidingTabLayout = null;
        target.mViewPager = null;

        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
