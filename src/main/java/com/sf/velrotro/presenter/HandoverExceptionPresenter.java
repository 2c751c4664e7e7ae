/*
 * Submits a handover exception report and reports the outcome to an ExceptionView. Loading is
 * shown before the request and hidden afterwards, followed by either the error message or
 * showEmpty. The request is built from the HandoverExceptionApi in the model that createModel
 * creates.
 */
package com.sf.velrotro.presenter;

import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.wellezo.api.HandoverExceptionApi;
import app.wellezo.service.HandoverExceptionApiProvider;
import ralmevo.view.ExceptionView;
import ralmevo.view.TaskView;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.HandoverExceptionRequest;

public class HandoverExceptionPresenter extends BasePresenter<HandoverExceptionApiProvider, ExceptionView> implements TaskView {
    @Override
    public void createModel() {
        this.model = new HandoverExceptionApiProvider();
    }

    /**
     * The view must be attached when this is called, since showLoading runs without a null check.
     * The callbacks check it again because it may be gone by the time the upload completes.
     */
    public void submitException(HandoverExceptionRequest handoverExceptionRequest) {
        ((ExceptionView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (HandoverExceptionPresenter.this.view != null) {
                    ((ExceptionView) HandoverExceptionPresenter.this.view).hideLoading();
                    ((ExceptionView) HandoverExceptionPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                // Success carries no data to the view. The response body is not read, and
                // showEmpty is the only signal.
                if (HandoverExceptionPresenter.this.view != null) {
                    ((ExceptionView) HandoverExceptionPresenter.this.view).hideLoading();
                    ((ExceptionView) HandoverExceptionPresenter.this.view).showEmpty();
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((HandoverExceptionApi) baseModel.data).uploadHandoverException(handoverExceptionRequest), callback);
    }
}
