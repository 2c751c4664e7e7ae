/*
 * Callbacks a login screen implements: login success or failure, a loading indicator, and
 * navigation to home or registration.
 */
package app.launch.view;

import app.ui.base.BaseView;

import com.sf.cacps.bean.LoginResponse;

public interface LoginView extends BaseView {

    void onLoginSuccess(LoginResponse response);

    void onLoginFailed(String error);

    void showLoading2();

    void hideLoading2();

    void navigateToHome();

    void navigateToRegister();
}
