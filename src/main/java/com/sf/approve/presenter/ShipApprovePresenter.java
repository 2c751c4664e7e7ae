/*
 * Presenter that sends approval submissions and paged approval-list queries through
 * AppInitializer.request and passes each outcome back to the attached ApproveView. createModel
 * supplies the ApprovePresenter whose tag and data (cast to ApproveApi) every request uses, so it
 * must run before either request method. Each request shows loading first, and both callbacks
 * check view for null before hiding loading and calling the success or error method, so a response
 * that arrives after detach is dropped. Lifecycle destroy of the owner triggers detach.
 */
package com.sf.approve.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.approve.api.ApproveApi;
import app.approve.view.ApproveBaseView;
import app.approve.view.ApproveView;
import app.approve.presenter.ApprovePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import com.sf.approve.bean.ApproveListRequestBean;
import com.sf.approve.bean.ApproveListResponse;
import com.sf.approve.bean.ApproveRequestBean;
import com.sf.approve.bean.ApproveResponse;
import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;

public class ShipApprovePresenter extends BasePresenter<ApprovePresenter, ApproveView> implements ApproveBaseView {

    @Override
    public void createModel() {
        model = new ApprovePresenter();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }


    /**
     * Callbacks may arrive after onDestroy has detached the view, hence the null checks inside
     * them; success hands response.result to onApproveSuccess, and failure passes only the message
     * to onError.
     */
    public void submitApprove(ApproveRequestBean dataBean) {
        view.showLoading();
        AppInitializer.request(model.tag, ((ApproveApi) model.data).approveSpace(dataBean), new ResultCallback<TcpResponse<ApproveResponse>>() {
            @Override
            public void onSuccess(TcpResponse<ApproveResponse> response) {
                if (view != null) {
                    view.hideLoading();
                    view.onApproveSuccess(response.result);
                }
            }

            @Override
            public void onError(TcpResponse<ApproveResponse> result, RequestErrorType errorType, String message, int code) {
                if (view != null) {
                    view.hideLoading();
                    view.onError(message);
                }
            }
        });
    }

    /**
     * Returns without sending any request when no view is attached; a successful page result goes
     * to onListLoaded.
     */
    public void queryApproveList(ApproveListRequestBean dataBean) {
        if (view == null) {
            return;
        }
        view.showLoading();
        AppInitializer.request(model.tag, ((ApproveApi) model.data).findByPage(dataBean), new ResultCallback<TcpResponse<ApproveListResponse>>() {
            @Override
            public void onSuccess(TcpResponse<ApproveListResponse> response) {
                if (view != null) {
                    view.hideLoading();
                    view.onListLoaded(response.result);
                }
            }

            @Override
            public void onError(TcpResponse<ApproveListResponse> result, RequestErrorType errorType, String message, int code) {
                if (view != null) {
                    view.hideLoading();
                    view.onError(message);
                }
            }
        });
    }
}
