package com.sf.cacps.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.util.text.EditTextUtils;
import app.launch.password.SmsCountdownCallback;
import app.launch.view.LoginView;
import app.util.DateUtils;

import com.sf.baselib.mvp.BaseActivity;
import com.sf.cacps.R;
import com.sf.cacps.bean.LoginResponse;
import com.sf.cacps.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 修改密码: a code sent to the logged-in account, then the new password with that code.
 */
public class ModifyPasswordActivity extends BaseActivity<LoginPresenter> implements LoginView {

    public TextView tvTitle;
    public EditText etMsgCode;
    public EditText etPassword;
    public EditText etPasswordRepeat;
    public TextView tvSendSmsCode;
    public Button btConfirm;
    public boolean smsCodeSent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        etMsgCode = findViewById(R.id.et_msg_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordRepeat = findViewById(R.id.et_password_repeat);
        tvSendSmsCode = findViewById(R.id.tv_send_sms_code);
        btConfirm = findViewById(R.id.bt_confirm);
        tvTitle.setText(R.string.modify_password);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        tvSendSmsCode.setOnClickListener(listener);
        btConfirm.setOnClickListener(listener);
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter();
        getLifecycle().addObserver(presenter);
        super.initPresenter();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void afterViewCreated() {
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send_sms_code) {
            Map<String, String> params = new HashMap<>();
            params.put("userName", SpUtils.getString("account", ""));
            tvSendSmsCode.setEnabled(false);
            presenter.login(params);
        } else if (id == R.id.bt_confirm) {
            String msgCode = EditTextUtils.getText(etMsgCode);
            String password = EditTextUtils.getText(etPassword);
            if (!smsCodeSent) {
                CommonUtils.showToast(getString(R.string.please_get_sms_code_first), 0);
                return;
            }
            if (TextUtils.isEmpty(msgCode) || TextUtils.isEmpty(password)) {
                return;
            }
            if (!EditTextUtils.getText(etPasswordRepeat).equals(password)) {
                CommonUtils.showToastResId(R.string.password_differs);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("userName", SpUtils.getString("account", ""));
            params.put("password", DateUtils.encryptPassword(password));
            params.put("verifyCode", DateUtils.encodeToString(DateUtils.hashBytes(msgCode.getBytes())));
            presenter.bindAccount(params);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
    }

    @Override
    public void onLoginFailed(String error) {
        tvSendSmsCode.setEnabled(!smsCodeSent);
        CommonUtils.showToast(error, 0);
    }

    /**
     * The code was sent: the send button counts down before it can be used again.
     */
    @Override
    public void showLoading2() {
        smsCodeSent = true;
        DateUtils.startCountdown(60, 0, 1, TimeUnit.SECONDS, new SmsCountdownCallback(this));
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void navigateToHome() {
    }

    /**
     * The password was changed.
     */
    @Override
    public void navigateToRegister() {
        CommonUtils.showSuccessToast(getString(R.string.modify_password_success));
        finish();
    }
}
