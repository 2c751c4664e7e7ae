/*
 * Loads the current user's profile for a UserInfoView. loadUserInfo shows loading, calls
 * UserInfoApi.findUserInfos through AppInitializer.request with the model's tag, and hands either
 * the result or the error message back to the view. createModel supplies the UserInfoApiHolder
 * that the request reads, and onDestroy detaches on the lifecycle's destroy event.
 */
package com.sf.cacps.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.launch.api.UserInfoApi;
import app.launch.service.UserInfoApiHolder;
import app.launch.view.ScreenView;
import app.launch.view.UserInfoView;

import com.sf.baselib.bean.UserInfoResponse;
import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;

public class MainPresenter extends BasePresenter<UserInfoApiHolder, UserInfoView> implements ScreenView {

    public void loadUserInfo() {
        view.showLoading();

        ResultCallback<TcpResponse<UserInfoResponse>> resultCallback = new ResultCallback<TcpResponse<UserInfoResponse>>() {
            @Override
            public void onError(TcpResponse<UserInfoResponse> t, RequestErrorType errorType, String message, int status) {
                // The view is read when the reply arrives; a null view means the callback does
                // nothing.
                BaseView baseView = view;
                if (baseView != null){
                    ((UserInfoView) baseView).hideLoading();
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<UserInfoResponse> t) {
                BaseView baseView = view;
                if (baseView != null){
                    ((UserInfoView) baseView).onUserInfoLoaded(t.result);
                }
            }
        };
        BaseModel nModel = model;
        String tag = nModel.tag;
        // findUserInfos takes no arguments, so the request carries only the model's tag and the
        // callback.
        AppInitializer.request(tag, ((UserInfoApi) nModel.data).findUserInfos(), resultCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    @Override
    public void createModel() {
        model = new UserInfoApiHolder();
    }

}
