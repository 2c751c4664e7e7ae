/*
 * Connects ExceptionModifyActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's public field, and routes clicks on the save text, the back area and
 * both spinners to onViewClick through debouncing listeners. The four clickable views are kept in
 * fields so unbind can detach them. unbind works once: it clears the target first, then nulls
 * every bound field and removes every listener, and a second call throws IllegalStateException.
 */
package com.sf.delivery.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.delivery.R;

public class ExceptionModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  public ExceptionModifyActivity target;

  /**
   * Kept only so unbind can remove its click listener and drop the reference.
   */
  public View viewTvRight;

  public View viewSpinnerExceptionReason;

  public View viewLlBack;

  public View viewSpinnerCauseResult;

  public ExceptionModifyActivity_ViewBinding(final ExceptionModifyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with the quoted description when an id is missing or has the
    // wrong view type, so the layout must keep these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // A debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a quick double tap on save gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etBillNum'", EditText.class);
    target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
    target.etDeliveryGoodsType = Utils.findRequiredViewAsType(source, R.id.et_goods_type, "field 'etDeliveryGoodsType'", EditText.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    target.etExceptionDate = Utils.findRequiredViewAsType(source, R.id.et_exception_date, "field 'etExceptionDate'", EditText.class);
    target.tvExceptionReason = Utils.findRequiredViewAsType(source, R.id.tv_exception_reason, "field 'tvExceptionReason'", TextView.class);
    target.tvExceptionResult = Utils.findRequiredViewAsType(source, R.id.tv_cause_result, "field 'tvExceptionResult'", TextView.class);
    target.etExceptionCount = Utils.findRequiredViewAsType(source, R.id.et_exception_num, "field 'etExceptionCount'", EditText.class);
    target.etExceptionWeight = Utils.findRequiredViewAsType(source, R.id.et_exception_weight, "field 'etExceptionWeight'", EditText.class);
    target.etDisposeResult = Utils.findRequiredViewAsType(source, R.id.et_exception_dispose_result, "field 'etDisposeResult'", EditText.class);
    target.cbReduceChargedWeight = Utils.findRequiredViewAsType(source, R.id.cb_reduce_charged_weight, "field 'cbReduceChargedWeight'", CheckBox.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark_info, "field 'etMark'", EditText.class);
    // Bound as a plain View because only its visibility is changed.
    target.turnLayout = Utils.findRequiredView(source, R.id.layout_turn, "field 'turnLayout'");
    target.turnFlightDate = Utils.findRequiredViewAsType(source, R.id.et_turn_flight_date, "field 'turnFlightDate'", EditText.class);
    target.dragGoodsTurnFlight = Utils.findRequiredViewAsType(source, R.id.et_drag_goods_turn_flight, "field 'dragGoodsTurnFlight'", EditText.class);
    target.turnMainBillNum = Utils.findRequiredViewAsType(source, R.id.et_turn_main_bill_num, "field 'turnMainBillNum'", EditText.class);
    // The back area and the two spinners are click targets only and go into no activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_exception_reason, "method 'onViewClick'");
    viewSpinnerExceptionReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_cause_result, "method 'onViewClick'");
    viewSpinnerCauseResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionModifyActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of writing to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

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
    target.turnLayout = null;
    target.turnFlightDate = null;
    target.dragGoodsTurnFlight = null;
    target.turnMainBillNum = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewSpinnerExceptionReason.setOnClickListener(null);
    viewSpinnerExceptionReason = null;
    viewSpinnerCauseResult.setOnClickListener(null);
    viewSpinnerCauseResult = null;
  }
}
