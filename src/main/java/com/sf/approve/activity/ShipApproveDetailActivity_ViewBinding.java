/*
 * Binds a ShipApproveDetailActivity to its layout: the constructor looks up each required view in
 * source, stores it in the activity's fields, and sends clicks on the right title view and the
 * back area to the activity's onViewClick. unbind reverses this by clearing those fields and
 * detaching both listeners, and may run only once per binding.
 */
package com.sf.approve.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.approve.R;

public class ShipApproveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to reject a second call.
   */
  public ShipApproveDetailActivity target;

  public View viewTvRight;

  /**
   * The back area has no field in the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  public View viewLlBack;

  public ShipApproveDetailActivity_ViewBinding(final ShipApproveDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field cast and the listener, since this view is a field and a
    // click source; findRequiredView throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
    target.tvCabinType = Utils.findRequiredViewAsType(source, R.id.tv_cabin_type, "field 'tvCabinType'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // The cast is checked against EditText, so the view at tv_plan_num must be an EditText or
    // binding fails.
    target.tvPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tvPlanNum'", EditText.class);
    target.etPracticalNum = Utils.findRequiredViewAsType(source, R.id.et_practical_num, "field 'etPracticalNum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShipApproveDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.tvStartDate = null;
    target.tvBookTime = null;
    target.tvStartCity = null;
    target.tvEndCity = null;
    target.tvCabinType = null;
    target.tvMark = null;
    target.tvPlanNum = null;
    target.etPracticalNum = null;
    target.etRemark = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
