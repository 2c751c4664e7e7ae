/*
 * Binds TaskRecordActivity's views by id into its public fields, and sends clicks on the back and
 * filter views to onViewClick through debounced listeners; unbind undoes all of this. The source
 * must already hold every listed id, because the required lookups throw when one is missing.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.velrotro.R;

public class TaskRecordActivity_ViewBinding implements Unbinder {
  public TaskRecordActivity target;

  /**
   * Holds the back view (ll_back) so unbind can detach its listener.
   */
  public View view;

  /**
   * Holds the filter button (tv_right) for the same reason.
   */
  public View view1;

  public TaskRecordActivity_ViewBinding(final TaskRecordActivity target, View source) {
    this.target = target;

    // This local shadows the field; the assignment to this.view below stores the back view in the
    // field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskRecordActivity target = this.target;
    // A second call to unbind throws instead of touching bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rlNavigationBar = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Both listeners are removed so the views no longer call into the released activity.
    view1.setOnClickListener(null);
    view1 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
