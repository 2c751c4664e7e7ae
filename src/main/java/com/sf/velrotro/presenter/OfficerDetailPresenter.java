/*
 * Sends assignment actions through AssignApi for an OfficerView, each in the same cycle: show
 * loading, send one request from the model created in createModel, then hide loading and pass
 * either the error message or the uncast result to the view. The actions differ only in endpoint
 * and receiving view method: assignRefuse goes to showData, assignAgain to showRemoved, and
 * assignTask to showUpdated. Check the endpoint call inside each method before changing one.
 */
package com.sf.velrotro.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.wellezo.api.AssignApi;
import app.wellezo.service.AssignApiProvider;
import ralmevo.view.DriverView;
import ralmevo.view.OfficerView;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DeliveryRequest;

import java.util.Map;

public class OfficerDetailPresenter extends BasePresenter<AssignApiProvider, OfficerView> implements DriverView {
    @Override
    public void createModel() {
        this.model = new AssignApiProvider();
    }

    /**
     * Calls assignRefuse with the map. The result reaches showData uncast, so its type is left for
     * the view to handle.
     */
    public void fetchOfficerInfo(Map<String, Object> map) {
        ((OfficerView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                // The view is checked again here because it may be detached while the request is
                // pending. The initial showLoading call has no such check, so callers need an
                // attached view.
                if (OfficerDetailPresenter.this.view != null) {
                    ((OfficerView) OfficerDetailPresenter.this.view).hideLoading();
                    ((OfficerView) OfficerDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (OfficerDetailPresenter.this.view != null) {
                    ((OfficerView) OfficerDetailPresenter.this.view).hideLoading();
                    ((OfficerView) OfficerDetailPresenter.this.view).showData(tcpResponse.result);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((AssignApi) baseModel.data).assignRefuse(map), callback);
    }

    /**
     * Bound to the lifecycle destroy event, so it runs when an observed lifecycle owner is
     * destroyed. It can be declared after other methods because only the annotation matters.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * Calls assignAgain with the map and forwards the raw result to showRemoved.
     */
    public void queryOfficerStatus(Map<String, Object> map) {
        ((OfficerView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (OfficerDetailPresenter.this.view != null) {
                    ((OfficerView) OfficerDetailPresenter.this.view).hideLoading();
                    ((OfficerView) OfficerDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (OfficerDetailPresenter.this.view != null) {
                    ((OfficerView) OfficerDetailPresenter.this.view).hideLoading();
                    ((OfficerView) OfficerDetailPresenter.this.view).showRemoved(tcpResponse.result);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((AssignApi) baseModel.data).assignAgain(map), callback);
    }

    /**
     * Sends the DeliveryRequest object as the assignTask body, unlike the other two methods, which
     * send a map. The result goes to showUpdated.
     */
    public void submitDelivery(DeliveryRequest deliveryRequest) {
        ((OfficerView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (OfficerDetailPresenter.this.view != null) {
                    ((OfficerView) OfficerDetailPresenter.this.view).hideLoading();
                    ((OfficerView) OfficerDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (OfficerDetailPresenter.this.view != null) {
                    ((OfficerView) OfficerDetailPresenter.this.view).hideLoading();
                    ((OfficerView) OfficerDetailPresenter.this.view).showUpdated(tcpResponse.result);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((AssignApi) baseModel.data).assignTask(deliveryRequest), callback);
    }
}
