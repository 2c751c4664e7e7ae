/*
 * Binds DeliveryGoodsActivity's views and click handlers from the inflated layout and undoes the
 * binding later. The constructor looks up each required view by id and fails if one is missing. It
 * routes both the back and the right-text clicks to onViewClick through debouncing listeners.
 * unbind clears the target's view fields and removes those listeners, and it can run only once.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.sf.delivery.R;

public class DeliveryGoodsActivity_ViewBinding implements Unbinder {
  public DeliveryGoodsActivity target;

  /**
   * These references are kept so unbind can detach the click listeners after the target's fields
   * are nulled.
   */
  public View llBackView;

  public View tvRightView;

  public DeliveryGoodsActivity_ViewBinding(final DeliveryGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the tvRight field and the click wiring, hence the combined
    // description used in error messages.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_activity_delivery, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_activity_delivery, "field 'mViewPager'", ViewPager.class);
    // The back view is used only for its click, so no target field is assigned for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryGoodsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
