/*
 * Binds a ShipApproveFilterActivity to its layout: the constructor looks up each required view in
 * source, assigns the activity's form fields, and sends clicks on the two date texts, the back
 * area and the clean and confirm buttons to the activity's onViewClick. The five click views are
 * also held in fields of this binding so unbind can detach their listeners. unbind nulls target
 * first and throws on any later call, then clears eleven activity fields and the five listeners.
 */
package com.sf.approve.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.approve.R;

public class ShipApproveFilterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public ShipApproveFilterActivity target;

  public View viewTvStartTime;

  public View viewTvEndTime;

  public View viewLlBack;

  public View viewBtCleanFilter;

  public View viewBtConfirmFilter;

  public ShipApproveFilterActivity_ViewBinding(final ShipApproveFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // Any of the fourteen ids missing from source makes the lookup throw, with the quoted field or
    // method name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.statusRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'statusRadioGroup'", RadioGroup.class);
    target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
    target.etEndSite = Utils.findRequiredViewAsType(source, R.id.et_end_site, "field 'etEndSite'", EditText.class);
    target.etFlyNum = Utils.findRequiredViewAsType(source, R.id.et_fly_num, "field 'etFlyNum'", EditText.class);
    // The date texts are both fields and click sources, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // Debounced so a fast double tap opens one date picker instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    target.rbReduce = Utils.findRequiredViewAsType(source, R.id.rb_reduce, "field 'rbReduce'", RadioButton.class);
    // The back area and both buttons are click-only with no activity field, so the binding's own
    // fields are their only references.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clean_filter, "method 'onViewClick'");
    viewBtCleanFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_filter, "method 'onViewClick'");
    viewBtConfirmFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShipApproveFilterActivity target = this.target;
    // Taking target into a local and nulling the field first makes a repeated unbind fail instead
    // of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.statusRadioGroup = null;
    target.etStartSite = null;
    target.etEndSite = null;
    target.etFlyNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rbAll = null;
    target.rbNormal = null;
    target.rbAdd = null;
    target.rbReduce = null;

    // Removing listeners stops the views from calling into the activity after unbinding.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtCleanFilter.setOnClickListener(null);
    viewBtCleanFilter = null;
    viewBtConfirmFilter.setOnClickListener(null);
    viewBtConfirmFilter = null;
  }
}
