/*
 * Binds the form's views to ExceptionAddActivity's public fields by id and routes every clickable
 * one to onViewClick. Each lookup is required and fails when its id is missing from the inflated
 * layout. Views that are only click targets are kept in this object's own fields. unbind reverses
 * both steps by nulling the activity's view fields and removing each click listener; it works
 * once, and a second call throws IllegalStateException.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.delivery.R;

/**
 * Holds the activity and every view that got a click listener, so unbind can detach exactly those.
 */
public class ExceptionAddActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is also how a repeated unbind is detected.
   */
  public ExceptionAddActivity target;

  public View tvRightView;
  public View etExceptionDateView;
  public View disposeResultView;
  public View turnFlightDateView;
  public View mainBillChangeView;
  public View dragTurnFlightView;
  public View causeResultView;
  public View backView;
  public View exceptionReasonView;

  /**
   * Each description string names the field and method for the error thrown when an id is missing.
   * A view that is both a field and a click target is looked up once, cast, stored and given a
   * listener.
   */
  public ExceptionAddActivity_ViewBinding(final ExceptionAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView plus castView is used where the same view also needs a listener;
    // findRequiredViewAsType looks up and casts in one call for field-only views.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClick, which switches on the clicked view's
        // id.
        target.onViewClick(p0);
      }
    });
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etBillNum'", EditText.class);
    target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
    target.etDeliveryGoodsType = Utils.findRequiredViewAsType(source, R.id.et_goods_type, "field 'etDeliveryGoodsType'", EditText.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_exception_date, "field 'etExceptionDate' and method 'onViewClick'");
    target.etExceptionDate = Utils.castView(view, R.id.et_exception_date, "field 'etExceptionDate'", EditText.class);
    etExceptionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvExceptionReason = Utils.findRequiredViewAsType(source, R.id.tv_exception_reason, "field 'tvExceptionReason'", TextView.class);
    target.tvExceptionResult = Utils.findRequiredViewAsType(source, R.id.tv_cause_result, "field 'tvExceptionResult'", TextView.class);
    target.etExceptionCount = Utils.findRequiredViewAsType(source, R.id.et_exception_num, "field 'etExceptionCount'", EditText.class);
    target.etExceptionWeight = Utils.findRequiredViewAsType(source, R.id.et_exception_weight, "field 'etExceptionWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_exception_dispose_result, "field 'etDisposeResult' and method 'onViewClick'");
    target.etDisposeResult = Utils.castView(view, R.id.et_exception_dispose_result, "field 'etDisposeResult'", EditText.class);
    disposeResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cbReduceChargedWeight = Utils.findRequiredViewAsType(source, R.id.cb_reduce_charged_weight, "field 'cbReduceChargedWeight'", CheckBox.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark_info, "field 'etMark'", EditText.class);
    target.turnTransportLayout = Utils.findRequiredViewAsType(source, R.id.layout_turn, "field 'turnTransportLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.et_turn_flight_date, "field 'etTurnFlightDate' and method 'onViewClick'");
    target.etTurnFlightDate = Utils.castView(view, R.id.et_turn_flight_date, "field 'etTurnFlightDate'", EditText.class);
    turnFlightDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_main_bill_change, "field 'cbMainBillChange' and method 'onViewClick'");
    target.cbMainBillChange = Utils.castView(view, R.id.cb_main_bill_change, "field 'cbMainBillChange'", CheckBox.class);
    mainBillChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTurnBillNum = Utils.findRequiredViewAsType(source, R.id.tv_turn_main_bill_num, "field 'tvTurnBillNum'", TextView.class);
    target.etTurnBillNumPre = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num_prefix, "field 'etTurnBillNumPre'", EditText.class);
    target.etTurnBillNum = Utils.findRequiredViewAsType(source, R.id.et_turn_main_bill_num, "field 'etTurnBillNum'", EditText.class);
    // Bound as a plain View because only its visibility is changed.
    target.llEtTurnBillNum = Utils.findRequiredView(source, R.id.layout_main_bill_num, "field 'llEtTurnBillNum'");
    view = Utils.findRequiredView(source, R.id.et_drag_goods_turn_flight, "field 'etDragGoodsTurnFlight' and method 'onViewClick'");
    target.etDragGoodsTurnFlight = Utils.castView(view, R.id.et_drag_goods_turn_flight, "field 'etDragGoodsTurnFlight'", EditText.class);
    dragTurnFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The result row is both a field, so initData can disable it, and a click target.
    view = Utils.findRequiredView(source, R.id.spinner_cause_result, "field 'causeResultLayout' and method 'onViewClick'");
    target.causeResultLayout = Utils.castView(view, R.id.spinner_cause_result, "field 'causeResultLayout'", ConstraintLayout.class);
    causeResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back and the reason row are click targets only; no activity field holds them, so only this
    // object keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_exception_reason, "method 'onViewClick'");
    exceptionReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and then cleared first, so a second call hits the guard instead of running
    // again.
    ExceptionAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the finished activity no longer holds its views.
    target.tvTitle = null;
    target.tvRight = null;
    target.etBillNum = null;
    target.etFlightNum = null;
    target.etDeliveryGoodsType = null;
    target.etStartSite = null;
    target.etExceptionDate = null;
    target.tvExceptionReason = null;
    target.tvExceptionResult = null;
    target.etExceptionCount = null;
    target.etExceptionWeight = null;
    target.etDisposeResult = null;
    target.cbReduceChargedWeight = null;
    target.etMark = null;
    target.turnTransportLayout = null;
    target.etTurnFlightDate = null;
    target.cbMainBillChange = null;
    target.tvTurnBillNum = null;
    target.etTurnBillNumPre = null;
    target.etTurnBillNum = null;
    target.llEtTurnBillNum = null;
    target.etDragGoodsTurnFlight = null;
    target.causeResultLayout = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from reaching the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    etExceptionDateView.setOnClickListener(null);
    etExceptionDateView = null;
    disposeResultView.setOnClickListener(null);
    disposeResultView = null;
    turnFlightDateView.setOnClickListener(null);
    turnFlightDateView = null;
    mainBillChangeView.setOnClickListener(null);
    mainBillChangeView = null;
    dragTurnFlightView.setOnClickListener(null);
    dragTurnFlightView = null;
    causeResultView.setOnClickListener(null);
    causeResultView = null;
    backView.setOnClickListener(null);
    backView = null;
    exceptionReasonView.setOnClickListener(null);
    exceptionReasonView = null;
  }
}
