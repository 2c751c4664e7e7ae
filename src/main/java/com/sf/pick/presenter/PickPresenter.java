/*
 * Sends the pick-list query from PickWaitPickFragment. It shows loading, calls getPickDetail
 * through AppInitializer tagged with model.tag, then hides loading and passes either the
 * PickResponse or the error message back to the view. It detaches on the owner's ON_DESTROY.
 */
package com.sf.pick.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.pick.api.PickQueryApi;
import com.sf.pick.bean.PickResponse;
import app.pick.callback.PickRequestListener;
import app.pick.callback.PickResultCallback;
import app.pick.provider.PickQueryApiProvider;

import java.util.Map;

public class PickPresenter extends BasePresenter<PickQueryApiProvider, PickResultCallback> implements PickRequestListener {

    /**
     * 查询拣货列表
     */
    public void loadPickList(Map<String, Object> params) {
        // view is used here without a null check, so loadPickList must only be called while a view
        // is attached.
        view.showLoading();
        PickQueryApi api = (PickQueryApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, RequestErrorType errorType, String errorMsg, int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onPickFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    // The reply's result is cast to PickResponse without a check.
                    view.onPickSuccess((PickResponse) response.result);
                }
            }
        };
        AppInitializer.request(model.tag, api.getPickDetail(params), callback);
    }

    @Override
    public void createModel() {
        // Sets the model whose data loadPickList casts to PickQueryApi.
        model = new PickQueryApiProvider();
    }

    /**
     * Runs only because the fragment adds this presenter as a lifecycle observer in setListeners.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }
}
