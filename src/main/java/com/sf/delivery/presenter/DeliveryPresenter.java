/*
 * Loads the delivery list. queryDeliveries sends the caller's query map to findDeliveryByPage. It
 * passes the DeliveryResponse to the view's showGoods, or passes the error text to showToast.
 * DeliveryWaitDeliveryFragment creates this presenter and observes it, and it detaches on the
 * lifecycle ON_DESTROY event.
 */
package com.sf.delivery.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import delivery.flightadd.api.DeliveryApi;
import delivery.flightadd.contract.DeliveryView;
import delivery.flightadd.model.DeliveryListModel;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.DeliveryResponse;

import java.util.Map;

public class DeliveryPresenter extends BasePresenter<DeliveryListModel, DeliveryView> implements delivery.flightadd.contract.DeliveryPresenter {
    @Override
    public void createModel() {
        model = new DeliveryListModel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * A view must be attached when this is called, because showLoading runs without a null check.
     * Both reply paths hide the loading indicator, but only if a view is still attached by then.
     */
    public void queryDeliveries(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findDeliveryByPage(params), new ResultCallback() {
            @Override
            public void onError(Object response, RequestErrorType requestErrorType, String msg, int code) {
                TcpResponse tcpResponse = (TcpResponse) response;
                if (view != null) {
                    view.hideLoading();
                    view.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Object response) {
                TcpResponse tcpResponse = (TcpResponse) response;
                if (view != null) {
                    view.hideLoading();
                    view.showGoods((DeliveryResponse) tcpResponse.result);
                }
            }
        });
    }

}
