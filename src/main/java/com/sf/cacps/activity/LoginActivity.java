package com.sf.cacps.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.common.CommonUtils;
import app.common.SpUtils;
import app.common.util.text.EditTextUtils;
import app.launch.view.LoginView;
import app.util.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.cacps.MainActivity;
import com.sf.cacps.R;
import com.sf.cacps.bean.LoginResponse;
import com.sf.cacps.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    public EditText etAccount;
    public EditText etPassword;
    public Button btnLogin;
    /**
     * The account of the login in flight, saved as "account" once it succeeds.
     */
    public String account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
        etAccount.setText(SpUtils.getString("account", ""));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        };
        etAccount.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter();
        getLifecycle().addObserver(presenter);
        super.initPresenter();
    }

    @Override
    public void initEvents() {
        updateLoginButton();
    }

    @Override
    public void afterViewCreated() {
    }

    /**
     * Login is only possible while both fields hold text.
     */
    public void updateLoginButton() {
        boolean filled = !TextUtils.isEmpty(EditTextUtils.getText(etAccount))
                && !TextUtils.isEmpty(EditTextUtils.getText(etPassword));
        btnLogin.setEnabled(filled);
        btnLogin.setBackgroundResource(filled ? R.drawable.bg_btn_shape_dark_blue_card_view
                : R.drawable.bg_btn_shape_shadow_dark_blue);
    }

    public void login() {
        account = EditTextUtils.getText(etAccount);
        String password = EditTextUtils.getText(etPassword);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userName", account);
        params.put("password", DateUtils.encryptPassword(password));
        presenter.loginWithResponse(params);
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        SpUtils.putString("account", account);
        navigateToHome();
    }

    @Override
    public void onLoginFailed(String error) {
        CommonUtils.showToast(error, 0);
    }

    @Override
    public void showLoading2() {
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void navigateToHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void navigateToRegister() {
    }
}
