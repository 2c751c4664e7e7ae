/*
 * Looks up flights. queryFlights sends the caller's map to findFlightCapacity on FlightModel. It
 * casts the result to FlightResponse and passes it to showFlights, or passes the error text to
 * showToast. It detaches on the lifecycle ON_DESTROY event.
 */
package com.sf.delivery.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import delivery.flightadd.api.FlightApi;
import delivery.flightadd.contract.FlightView;
import delivery.flightadd.model.FlightModel;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.FlightResponse;

import java.util.Map;

public class FlightPresenter extends BasePresenter<FlightModel, FlightView> implements delivery.flightadd.contract.FlightPresenter {


    @Override
    public void createModel() {
        model = new FlightModel();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * A view must be attached when this is called, because showLoading runs without a null check.
     * The reply handlers skip every view call if no view is attached by the time the reply
     * arrives.
     */
    public void queryFlights(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findFlightCapacity(params), new ResultCallback() {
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
                    view.showFlights((FlightResponse) tcpResponse.result);
                }
            }
        });
    }



}
