/*
 * Sends account requests from the login screen and routes each reply back to the LoginView. Every
 * public action follows the same path: show the loading indicator, build a one-shot
 * ResultCallback, then hand AppInitializer.request the model's tag and the call produced by the
 * AccountApi held in model.data. Error callbacks hide loading and pass the message to
 * onLoginFailed, while success callbacks differ per action: they deliver a result, navigate, or
 * toggle a second indicator. All actions read model, so they rely on createModel having installed
 * the AccountApiHolder, and onDestroy detaches when the owning lifecycle is destroyed.
 */
package com.sf.cacps.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.launch.api.AccountApi;
import app.launch.service.AccountApiHolder;
import app.launch.view.LoginView;
import app.launch.view.PageView;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.cacps.bean.LoginResponse;

import java.util.Map;

public class LoginPresenter extends BasePresenter<AccountApiHolder, LoginView> implements PageView {

    /**
     * Posts the map to AccountApi.login. On success the typed LoginResponse in t.result goes to
     * onLoginSuccess; on failure only the message text is forwarded, and the error type and status
     * are dropped.
     */
    public void loginWithResponse(Map<String, String> request) {
        view.showLoading();
        ResultCallback<TcpResponse<LoginResponse>> resultCallback = new ResultCallback<TcpResponse<LoginResponse>>() {
            @Override
            public void onError(TcpResponse<LoginResponse> t, RequestErrorType errorType, String message, int status) {
                // The view is read into a local when the reply arrives; if it is null by then, the
                // callback does nothing, so loading is neither hidden nor reported.
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.onLoginFailed(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<LoginResponse> t) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.onLoginSuccess(t.result);
                }
            }
        };
        // The model's tag travels with the request, and the call itself is built by the API object
        // that the model holds in data.
        BaseModel nModel = model;
        String tag = nModel.tag;
        AppInitializer.request(tag, ((AccountApi) nModel.data).login(request), resultCallback);
    }

    /**
     * Sends the map to AccountApi.updatePassword and, on success, asks the view to navigate to the
     * register screen; failures share the login-failure path.
     */
    public void bindAccount(Map<String, String> request) {
        view.showLoading();
        ResultCallback<TcpResponse<Object>> resultCallback = new ResultCallback<TcpResponse<Object>>() {
            @Override
            public void onError(TcpResponse<Object> t, RequestErrorType errorType, String message, int status) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.onLoginFailed(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<Object> t) {
                BaseView baseView = view;
                if (baseView != null) {
                    ((LoginView) baseView).hideLoading();
                    view.navigateToRegister();
                }
            }
        };
        BaseModel nModel = model;
        String tag = nModel.tag;
        AppInitializer.request(tag, ((AccountApi) nModel.data).updatePassword(request), resultCallback);
    }

    /**
     * Sends the new password (forgetPassword) and, on success, navigates home.
     */
    public void changePassword(Map<String, String> request) {
        view.showLoading();
        ResultCallback<TcpResponse<Object>> resultCallback = new ResultCallback<TcpResponse<Object>>() {
            @Override
            public void onError(TcpResponse<Object> t, RequestErrorType errorType, String message, int status) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.onLoginFailed(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<Object> t) {
                BaseView baseView = view;
                if (baseView != null) {
                    ((LoginView) baseView).hideLoading();
                    view.navigateToHome();
                }
            }
        };
        BaseModel nModel = model;
        String tag = nModel.tag;
        // The call actually issued is AccountApi.resetPassword, with the map passed unchanged.
        AppInitializer.request(tag, ((AccountApi) nModel.data).resetPassword(request), resultCallback);
    }

    /**
     * Runs on the owning lifecycle's ON_DESTROY, which only happens if this presenter has been
     * added as an observer of that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * Sends the map to AccountApi.sendUpdatePwdCode. On success the main indicator is hidden and
     * showLoading2 is called, which switches on a second indicator that resetPassword's success
     * path later hides.
     */
    public void login(Map<String, String> request) {
        view.showLoading();

        ResultCallback<TcpResponse<Object>> resultCallback = new ResultCallback<TcpResponse<Object>>() {
            @Override
            public void onError(TcpResponse<Object> t, RequestErrorType errorType, String message, int status) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.onLoginFailed(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<Object> t) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.showLoading2();
                }
            }
        };
        BaseModel nModel = model;
        String tag = nModel.tag;
        AppInitializer.request(tag, ((AccountApi) nModel.data).sendUpdatePwdCode(request), resultCallback);
    }

    /**
     * Sends the forgot-password code request (sendForgetPwdCode). On success both indicators are
     * hidden, closing the state that login() opened.
     */
    public void resetPassword(Map<String, String> request) {
        view.showLoading();
        ResultCallback<TcpResponse<Object>> resultCallback = new ResultCallback<TcpResponse<Object>>() {
            @Override
            public void onError(TcpResponse<Object> t, RequestErrorType errorType, String message, int status) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.onLoginFailed(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<Object> t) {
                BaseView baseView = view;
                if (baseView != null){
                    ((LoginView) baseView).hideLoading();
                    view.hideLoading2();
                }
            }
        };
        BaseModel nModel = model;
        String tag = nModel.tag;
        // The map is passed unchanged; a failure here goes through onLoginFailed and leaves the
        // second indicator as it was.
        AppInitializer.request(tag, ((AccountApi) nModel.data).sendForgetPwdCode(request), resultCallback);
    }

    /**
     * Supplies the AccountApiHolder whose tag and data every action above reads.
     */
    @Override
    public void createModel() {
        model = new AccountApiHolder();
    }
}
