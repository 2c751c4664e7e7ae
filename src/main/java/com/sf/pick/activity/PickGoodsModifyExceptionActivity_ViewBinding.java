/*
 * Binds the edit-exception layout's views to the activity's public fields and routes clicks on the
 * save button, the back area and the date, reason and result fields to onViewClick. The
 * constructor looks each view up by id and casts it; a missing or wrongly typed view fails at bind
 * time with the given description. References to the five clickable views are kept so unbind can
 * detach their listeners and then null out the activity's fields.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.pick.R;

public class PickGoodsModifyExceptionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  public PickGoodsModifyExceptionActivity target;

  /**
   * This and the other View fields are kept only so unbind can remove their click listeners.
   */
  public View viewRight;

  public View viewBack;

  public View viewExceptionDate;

  public View viewExceptionReason;

  public View viewExceptionResult;

  public PickGoodsModifyExceptionActivity_ViewBinding(final PickGoodsModifyExceptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both fields and click targets are found once, cast, then given a listener;
    // plain fields use the combined find-and-cast call.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etBillNum'", EditText.class);
    target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
    target.etDeliveryGoodsType = Utils.findRequiredViewAsType(source, R.id.et_delivery_goods_type, "field 'etDeliveryGoodsType'", EditText.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_exception_date, "field 'etExceptionDate' and method 'onViewClick'");
    target.etExceptionDate = Utils.castView(view, R.id.et_exception_date, "field 'etExceptionDate'", EditText.class);
    viewExceptionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_exception_reason, "field 'etExceptionReason' and method 'onViewClick'");
    target.etExceptionReason = Utils.castView(view, R.id.et_exception_reason, "field 'etExceptionReason'", EditText.class);
    viewExceptionReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cause_result, "field 'etExceptionResult' and method 'onViewClick'");
    target.etExceptionResult = Utils.castView(view, R.id.et_cause_result, "field 'etExceptionResult'", EditText.class);
    viewExceptionResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etExceptionCount = Utils.findRequiredViewAsType(source, R.id.et_exception_piece_num, "field 'etExceptionCount'", EditText.class);
    target.etExceptionWeight = Utils.findRequiredViewAsType(source, R.id.et_exception_weight, "field 'etExceptionWeight'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    // The back area has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the member first makes a repeated unbind fail fast instead of
    // clearing twice.
    PickGoodsModifyExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etBillNum = null;
    target.etFlightNum = null;
    target.etDeliveryGoodsType = null;
    target.etStartSite = null;
    target.etExceptionDate = null;
    target.etExceptionReason = null;
    target.etExceptionResult = null;
    target.etExceptionCount = null;
    target.etExceptionWeight = null;
    target.etMark = null;

    // Listeners are removed so the views no longer reach the activity through them.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewExceptionDate.setOnClickListener(null);
    viewExceptionDate = null;
    viewExceptionReason.setOnClickListener(null);
    viewExceptionReason = null;
    viewExceptionResult.setOnClickListener(null);
    viewExceptionResult = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
