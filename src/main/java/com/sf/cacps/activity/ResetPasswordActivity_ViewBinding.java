/*
 * Connects ResetPasswordActivity's fields and click handler to its layout. The constructor finds
 * each required view in source and casts it into the activity's fields. It attaches debounced
 * click listeners that send confirm, send-code and back taps to onViewClick. unbind undoes all of
 * this, and it may be called only once.
 */
package com.sf.cacps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.cacps.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as already cleared.
   */
  public ResetPasswordActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  public View btConfirmView;

  public View sendSmsCodeView;

  public View backView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'etPasswordRepeat'", EditText.class);
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'onViewClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    sendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The back view is looked up only for its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etMsgCode = null;
    target.etPassword = null;
    target.etPasswordRepeat = null;
    target.btConfirm = null;
    target.tvSendSmsCode = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
