/*
 * Looks up five views by id in the inflated layout and assigns them to the matching fields of
 * WaitFragment. unbind sets those fields back to null and drops the target, so a second call
 * fails.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.velrotro.R;

public class WaitFragment_ViewBinding implements Unbinder {
    public WaitFragment target;

    /**
     * Each lookup fails if the view is missing or has a different type. The string names the field
     * for that error.
     */
    public WaitFragment_ViewBinding(WaitFragment target, View source) {
        this.target = target;

        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_wait, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.lLCitySelect = Utils.findRequiredViewAsType(source, R.id.ll_city_wait, "field 'lLCitySelect'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_wait, "field 'mViewPager'", ViewPager.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEnd'", TextView.class);
    }

    @Override
    public void unbind() {
        WaitFragment target = this.target;
        // The target is cleared after the first call, which makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.lLCitySelect = null;
        target.mViewPager = null;
        target.tvStart = null;
        target.tvEnd = null;
    }
}
