/*
 * Fetches the message list for a MessageView. loadMessages shows loading and sends the request
 * through AppInitializer.request, using the tag and the MessageApi from the model that createModel
 * creates. On reply it hides loading, then either shows the error message or passes the list in
 * t.result to showMessages. onDestroy detaches when the owning lifecycle is destroyed.
 */
package com.sf.cacps.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.launch.api.MessageApi;
import app.launch.service.MessageApiHolder;
import app.launch.view.ContentView;
import app.launch.view.MessageView;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.cacps.bean.MessageBean;

import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageApiHolder, MessageView> implements ContentView {

    /**
     * request goes unchanged to queryMessageRecord.
     */
    public void loadMessages(Map<String, Object> request) {
        view.showLoading();
        ResultCallback<TcpResponse<List<MessageBean>>> resultCallback = new ResultCallback<TcpResponse<List<MessageBean>>>() {
            @Override
            public void onError(TcpResponse<List<MessageBean>> t, RequestErrorType errorType, String message, int status) {
                // A null view at reply time skips both hiding the indicator and showing the
                // outcome.
                BaseView baseView = view;
                if (baseView != null){
                    ((MessageView) baseView).hideLoading();
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(TcpResponse<List<MessageBean>> t) {
                BaseView baseView = view;
                if (baseView != null) {
                    ((MessageView) baseView).hideLoading();
                    // t.result is handed over as-is; whether it may be null or empty is left to
                    // the view.
                    view.showMessages(t.result);
                }
            }
        };
        BaseModel nModel = model;
        String tag = nModel.tag;
        AppInitializer.request(tag, ((MessageApi) nModel.data).queryMessageRecord(request), resultCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    @Override
    public void createModel() {
        model = new MessageApiHolder();
    }
}
