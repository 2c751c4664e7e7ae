/*
 * Connects a MaintainView screen to three MaintainApi calls: list page, detail, and save or
 * update. Each call shows loading, builds the call from model.data cast to MaintainApi, and sends
 * it through AppInitializer.request under the model's tag. When the request finishes, its callback
 * hides loading and passes either the error message or the typed result to the view. Every
 * callback checks view for null first, so a response that arrives after the view is cleared is
 * dropped.
 */
package com.sf.maintain.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.maintain.callback.MaintainCallback;
import app.maintain.callback.MaintainView;
import app.maintain.presenter.MaintainPresenter;
import app.maintain.api.MaintainApi;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.maintain.bean.MaintainDetailRequestBean;
import com.sf.maintain.bean.MaintainDetailResponse;
import com.sf.maintain.bean.MaintainListRequestBean;
import com.sf.maintain.bean.MaintainListResponse;
import com.sf.maintain.bean.MaintainRequestBean;

public class ShipMaintainPresenter extends BasePresenter<MaintainPresenter, MaintainView> implements
        MaintainCallback {

    @Override
    public void createModel() {
        // The model is a MaintainPresenter; the request methods below read its tag and data
        // fields.
        this.model = new MaintainPresenter();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Runs on the observed lifecycle's ON_DESTROY, as registered by the fragments in
        // setListeners.
        this.detach();
    }

    public void loadMaintainList(MaintainListRequestBean requestBean) {
        // Without an attached view, no request is sent and nothing is shown.
        if (this.view == null) return;
        this.view.showLoading();
        BaseModel baseModel = model;
        AppInitializer.request(baseModel.tag, ((MaintainApi) baseModel.data).findPage(requestBean), new ResultCallback() {
            @Override
            public void onError(Object o, RequestErrorType errorType, String message, int statusCode) {
                TcpResponse tcp = (TcpResponse) o;
                if (view != null) {
                    view.hideLoading();
                    view.showMessage(message);
                }
            }

            @Override
            public void onSuccess(Object o) {
                TcpResponse tcp = (TcpResponse) o;
                if (view != null) {
                    view.hideLoading();
                    // The response's result is cast to MaintainListResponse and passed on even
                    // when it is null; the fragments' showList guards with try/catch.
                    view.showList((MaintainListResponse) tcp.result);
                }
            }
        });
    }

    public void loadMaintainDetail(MaintainDetailRequestBean requestBean) {
        // Unlike loadMaintainList, this call does not check view before use.
        this.view.showLoading();
        BaseModel baseModel = model;
        AppInitializer.request(baseModel.tag, ((MaintainApi) baseModel.data).findDetail(requestBean), new ResultCallback() {
            @Override
            public void onError(Object o, RequestErrorType errorType, String message, int statusCode) {
                TcpResponse tcp = (TcpResponse) o;
                if (view != null) {
                    view.hideLoading();
                    view.showMessage(message);
                }
            }

            @Override
            public void onSuccess(Object o) {
                TcpResponse tcp = (TcpResponse) o;
                if (view != null) {
                    view.hideLoading();
                    // The result must be a MaintainDetailResponse, or the cast throws inside the
                    // callback.
                    view.showDetail((MaintainDetailResponse) tcp.result);
                }
            }
        });
    }

    public void updateMaintain(MaintainRequestBean requestBean) {
        this.view.showLoading();
        BaseModel baseModel = model;
        AppInitializer.request(baseModel.tag, ((MaintainApi) baseModel.data).saveOrUpdate(requestBean), new ResultCallback() {
            @Override
            public void onError(Object o, RequestErrorType errorType, String message, int statusCode) {
                TcpResponse tcp = (TcpResponse) o;
                if (view != null) {
                    view.hideLoading();
                    view.showMessage(message);
                }
            }

            @Override
            public void onSuccess(Object o) {
                TcpResponse tcp = (TcpResponse) o;
                if (view != null) {
                    view.hideLoading();
                    // The result must be a boxed Integer; it is unboxed, and the plain int goes to
                    // showStatus.
                    view.showStatus(((Integer) tcp.result).intValue());
                }
            }
        });
    }
}
