/*
 * Loads destination names for a query map and hands the result, with the map's operateType, to the
 * attached DestinationView. createModel must run before fetchDestinations, because the request is
 * built from the model's API object and tagged with its tag. onDestroy is bound to the lifecycle
 * destroy event.
 */
package com.sf.velrotro.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.wellezo.api.TaskQueryApi;
import app.wellezo.service.TaskQueryApiProvider;
import ralmevo.view.CapacityView;
import ralmevo.view.DestinationView;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DestinationListResponse;

import java.util.Map;

public class DestinationListPresenter extends BasePresenter<TaskQueryApiProvider, DestinationView> implements CapacityView {
    @Override
    public void createModel() {
        this.model = new TaskQueryApiProvider();
    }

    /**
     * The map is both the query and the source of operateType, so it must hold that key; a missing
     * entry makes the Integer unboxing throw NullPointerException. No loading indicator is shown
     * here.
     */
    public void fetchDestinations(final Map<String, Integer> map) {
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                // The view is checked again when the response arrives, since it may have been
                // detached while the request was pending.
                if (DestinationListPresenter.this.view != null) {
                    ((DestinationView) DestinationListPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DestinationListPresenter.this.view != null) {
                    ((DestinationView) DestinationListPresenter.this.view).showDestinations((DestinationListResponse) tcpResponse.result, ((Integer) map.get("operateType")).intValue());
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskQueryApi) baseModel.data).queryDeptNames(map), callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }
}
