/*
 * Lets a user reset a password with a phone number, an SMS code and the new password typed twice.
 * Four text watchers call updateConfirmButton after every edit, so the confirm button is enabled
 * only while all four fields are non-empty. Tapping send-code checks the phone, asks the presenter
 * to send a code, sets smsCodeSent and starts a countdown. Confirm needs that flag and matching
 * passwords before it sends the change request. The presenter answers through the LoginView
 * callbacks: hideLoading2 reports the code sent, navigateToHome reports success and closes, and
 * onLoginFailed shows the error.
 */
package com.sf.cacps.activity;

import app.util.DateUtils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.CommonUtils;
import app.launch.password.ResetPasswordCountdown;
import app.launch.view.LoginView;

import app.common.util.text.EditTextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.cacps.R;
import com.sf.cacps.bean.LoginResponse;
import com.sf.cacps.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码-重置密码
 */
public class ResetPasswordActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_msg_code)
    public EditText etMsgCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_password_repeat)
    public EditText etPasswordRepeat;
    @BindView(R.id.bt_confirm)
    public Button btConfirm;
    @BindView(R.id.tv_send_sms_code)
    public TextView tvSendSmsCode;
    /**
     * Set to true only in the send-code branch of onViewClick and never cleared in this class;
     * confirm is refused while it is false.
     */
    public boolean smsCodeSent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // Starts disabled with the shadow background, the same state updateConfirmButton picks
        // when every field is empty.
        btConfirm.setEnabled(false);
        btConfirm.setBackground(getResources().getDrawable(R.drawable.bg_btn_shape_shadow_dark_blue));

        // Each of the four watchers below does the same thing after any edit: it re-runs
        // updateConfirmButton, so the button always reflects all four fields and not just the one
        // edited.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton(ResetPasswordActivity.this);
            }
        });
        etMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton(ResetPasswordActivity.this);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton(ResetPasswordActivity.this);
            }
        });
        etPasswordRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton(ResetPasswordActivity.this);
            }
        });
    }

    @Override
    public void initListeners() {
        // The presenter must exist before any click, because both onViewClick branches call it;
        // addObserver ties it to this activity's lifecycle events.
        presenter = new LoginPresenter();  // 创建相应的 Presenter 实例
        getLifecycle().addObserver(presenter);  // 将 Presenter 绑定到生命周期
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.reset_password);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void onLoginSuccess(LoginResponse vo) {

    }

    @Override
    public void onLoginFailed(String error) {
        // Shows the error text the presenter passes back, for either request.
        CommonUtils.showToast(error, 0);
    }

    @Override
    public void showLoading2() {

    }

    /**
     * On this screen, the hide-loading callback follows the code request's success: it says the
     * code was sent. It does not close the activity.
     */
    @Override
    public void hideLoading2() {
        CommonUtils.showSuccessToast(getString(R.string.sms_code_sent));
    }

    /**
     * The password was reset: shows the reset-success message and then closes this screen.
     */
    @Override
    public void navigateToHome() {
        CommonUtils.showSuccessToast(getString(R.string.reset_password_success));
        finish();
    }

    @Override
    public void navigateToRegister() {

    }


    @OnClick({R.id.iv_back, R.id.bt_confirm, R.id.tv_send_sms_code})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_confirm:
                String phone = EditTextUtils.getText(etPhone);
                String msgCode = EditTextUtils.getText(etMsgCode);
                String password = EditTextUtils.getText(etPassword);
                String passwordRepeat = EditTextUtils.getText(etPasswordRepeat);

                // Checks run in this order: code sent, then passwords equal. Empty fields need no
                // check here because the button stays disabled unless all four have text. For
                // example, "abc1" and "abc2" show password_differs and no request is made.
                if (!smsCodeSent) {
                    CommonUtils.showToast(getString(R.string.please_get_sms_code_first), 0);
                    return;
                }
                if (!passwordRepeat.equals(password)) {
                    CommonUtils.showToastResId(R.string.password_differs);
                    return;
                }
                // The phone goes as userName unchanged. The password goes through
                // DateUtils.encryptPassword. The SMS code's bytes, in the platform default
                // charset, go through DateUtils.hashBytes and then DateUtils.encodeToString.
                String encodePwd = DateUtils.encryptPassword(password);
                Map<String, String> params = new HashMap<>();
                params.put("userName", phone);
                params.put("password", encodePwd);
                params.put("verifyCode", DateUtils.encodeToString(DateUtils.hashBytes(msgCode.getBytes())));
                presenter.changePassword(params);
                break;

            case R.id.tv_send_sms_code:
                phone = EditTextUtils.getText(etPhone);
                // Only emptiness and length are checked. A 10-character entry is rejected, while
                // 11 or more characters pass even if they are not digits.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    CommonUtils.showToastResId(R.string.illegular_phone_number);
                    return;
                }
                // 手机号校验完成，发送验证码
                Map<String, String> params4 = new HashMap<>();
                params4.put("userName", phone);
                presenter.resetPassword(params4);

                // 设置已经发送了短信验证码
                smsCodeSent = true;
                // 开始倒计时发送按钮
                tvSendSmsCode.setEnabled(false);
                int delaySeconds = 60;
                DateUtils.startCountdown(delaySeconds, 0, 1, TimeUnit.SECONDS, new ResetPasswordCountdown(ResetPasswordActivity.this));
                break;
            default:
                break;
        }
    }

    /**
     * Static helper that takes the activity explicitly. The button is enabled only when all four
     * fields are non-empty. Length and matching passwords are not checked here; onViewClick checks
     * matching passwords. For example, a phone with empty other fields leaves it disabled.
     */
    public static void updateConfirmButton(ResetPasswordActivity loginActivity) {
        String phone = EditTextUtils.getText(loginActivity.etPhone);
        String msgCode = EditTextUtils.getText(loginActivity.etMsgCode);
        String password = EditTextUtils.getText(loginActivity.etPassword);
        String passwordRepeat = EditTextUtils.getText(loginActivity.etPasswordRepeat);
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(msgCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordRepeat)) {
            loginActivity.btConfirm.setEnabled(true);
            loginActivity.btConfirm.setBackground(loginActivity.getResources().getDrawable(R.drawable.bg_btn_shape_dark_blue_card_view));
        } else {
            loginActivity.btConfirm.setEnabled(false);
            loginActivity.btConfirm.setBackground(loginActivity.getResources().getDrawable(R.drawable.bg_btn_shape_shadow_dark_blue));
        }
    }
}
