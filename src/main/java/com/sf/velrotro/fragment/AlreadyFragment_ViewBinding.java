/*
 * Binds the seven views AlreadyFragment marks with @BindView. Each one is looked up by id in the
 * inflated layout and assigned to the matching public field, and unbind sets all of them back to
 * null.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.velrotro.R;

public class AlreadyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    public AlreadyFragment target;

    @UiThread
    public AlreadyFragment_ViewBinding(AlreadyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // puts the quoted field name into the message.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_already, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_already, "field 'mViewPager'", ViewPager.class);
        target.lLCitySelect = Utils.findRequiredViewAsType(source, R.id.ll_city_already, "field 'lLCitySelect'", LinearLayout.class);
        target.lLSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'lLSearch'", LinearLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.driver_name_edit, "field 'searchEdit'", EditText.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadyFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.lLCitySelect = null;
        target.lLSearch = null;
        target.searchEdit = null;
        target.tvStart = null;
        target.tvEnd = null;
    }
}
