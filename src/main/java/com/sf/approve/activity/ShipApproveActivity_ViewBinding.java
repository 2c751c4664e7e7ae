/*
 * Binds ShipApproveActivity's views by id into its fields and routes clicks on tv_right and
 * ll_back, through debouncing listeners, to onViewClick; unbind reverses this. Each required
 * lookup fails with the quoted field or method description if the id is missing from the layout.
 */
package com.sf.approve.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.approve.R;

public class ShipApproveActivity_ViewBinding implements Unbinder {
  public ShipApproveActivity target;

  public View rightView;
  public View backView;

  public ShipApproveActivity_ViewBinding(ShipApproveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners.
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_activity_approve, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_activity_approve, "field 'mViewPager'", ViewPager.class);
    // ll_back gets a listener but no field; only backView holds it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShipApproveActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are cleared at most once.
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
