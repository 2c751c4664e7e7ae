/*
 * Holds one request. addFlight sends the given map to findAirPortCodes on AirPortModel. It passes
 * the result to the view's showAddedFlights as a raw List, or passes the error text to showToast.
 * It detaches on the lifecycle ON_DESTROY event.
 */
package com.sf.delivery.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import delivery.flightadd.api.AirPortApi;
import delivery.flightadd.contract.AirPortView;
import delivery.flightadd.model.AirPortModel;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;

import java.util.List;
import java.util.Map;

public class FlightAddPresenter extends BasePresenter<AirPortModel, AirPortView> implements delivery.flightadd.contract.AirPortPresenter {


    @Override
    public void createModel() {
        model = new AirPortModel();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * A view must be attached when this is called, because showLoading runs without a null check.
     * The loading indicator is hidden on both success and error, as long as a view is still
     * attached when the reply arrives.
     */
    public void addFlight(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findAirPortCodes(params), new ResultCallback() {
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
                    view.showAddedFlights((List) tcpResponse.result);
                }
            }
        });
    }


}
