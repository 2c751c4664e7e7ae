package com.sf.delivery.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import com.app.delivery.api.FlightAddApi;
import com.app.delivery.contract.FlightAddContract;
import com.app.delivery.contract.FlightAddView;
import com.app.delivery.model.FlightAddModel;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;

import java.util.List;
import java.util.Map;

/**
 * Posts a new flight and hands the list returned by the server to the view.
 */
public class FlightAddPresenter extends BasePresenter<FlightAddModel, FlightAddView> implements FlightAddContract {


    @Override
    public void createModel() {
        model = new FlightAddModel();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * view must be attached on entry, since showLoading runs before any null check.
     */
    public void addFlight(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.requestTag, ((FlightAddApi) model.service).postFlight(params), new ResultCallback() {
            @Override
            public void onError(Object response, RequestErrorType requestErrorType, String msg, int code) {
                TcpResponse tcpResponse = (TcpResponse) response;
                // view may be null by the time the reply arrives. In that case the reply is
                // dropped.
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
                    // This is a raw List cast, and elements stay unchecked until the view reads
                    // them.
                    view.showAddedFlights((List) tcpResponse.result);
                }
            }
        });
    }


}
