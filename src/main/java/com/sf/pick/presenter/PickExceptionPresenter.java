/*
 * Runs the exception screen's network calls: four lookups of exception reasons, lists and details,
 * plus submitting an exception. Each method shows loading, sends its request through
 * AppInitializer tagged with model.tag, and on reply hides loading. Every failure goes to
 * onExceptionFailure with the error message, while each success goes to its own view method.
 * Replies are cast to TcpResponse and their result to the expected type without checking. The
 * callbacks check view for null, but each method touches view before sending, so it needs an
 * attached view.
 */
package com.sf.pick.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.pick.api.ExceptionApi;
import com.sf.pick.bean.ExceptionResponse;
import app.pick.callback.ExceptionCallback;
import app.pick.callback.PickSubmitListener;
import app.pick.provider.ExceptionApiProvider;

import java.util.List;
import java.util.Map;

/**
 * Uses ExceptionApiProvider as its model and ExceptionCallback as its view.
 */
public class PickExceptionPresenter extends BasePresenter<ExceptionApiProvider, ExceptionCallback> implements PickSubmitListener {

    /**
     * Exception types come from findDetailReasons and are passed to onSubReasonsLoaded as a raw
     * List.
     */
    public void loadExceptionTypes(Map<String, Object> param) {
        view.showLoading();
        // This cast relies on createModel having set model to an ExceptionApiProvider.
        ExceptionApi api = (ExceptionApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, RequestErrorType errorType, String errorMsg, int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onExceptionFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onSubReasonsLoaded((List) response.result);
                }
            }
        };
        AppInitializer.request(model.tag, api.findDetailReasons(param), callback);
    }

    /**
     * Exception results come from findExceptionList and are passed to onReasonsLoaded as a raw
     * List.
     */
    public void loadExceptionList(Map<String, Object> param) {
        view.showLoading();
        ExceptionApi api = (ExceptionApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, RequestErrorType errorType, String errorMsg, int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onExceptionFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onReasonsLoaded((List) response.result);
                }
            }
        };
        AppInitializer.request(model.tag, api.findExceptionList(param), callback);
    }

    /**
     * Loads one exception's details through findExceptionDetail and passes the result, cast to
     * ExceptionResponse, to onExceptionSuccess.
     */
    public void loadExceptionDetail(Map<String, Object> param) {
        view.showLoading();
        ExceptionApi api = (ExceptionApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, RequestErrorType errorType, String errorMsg, int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onExceptionFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onExceptionSuccess((ExceptionResponse) response.result);
                }
            }
        };
        AppInitializer.request(model.tag, api.findExceptionDetail(param), callback);
    }

    /**
     * Loads reasons through findExceptionReasons and passes them as a raw List to
     * onTypeReasonsLoaded.
     */
    public void loadExceptions(Map<String, Object> param) {
        view.showLoading();
        ExceptionApi api = (ExceptionApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, RequestErrorType errorType, String errorMsg, int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onExceptionFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onTypeReasonsLoaded((List) response.result);
                }
            }
        };
        AppInitializer.request(model.tag, api.findExceptionReasons(param), callback);
    }

    /**
     * Posts the exception through postException; on success the view gets only onFinish, with no
     * data from the reply.
     */
    public void submitException(Map<String, Object> param) {
        view.showLoading();
        ExceptionApi api = (ExceptionApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, RequestErrorType errorType, String errorMsg, int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onExceptionFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onFinish();
                }
            }
        };
        AppInitializer.request(model.tag, api.postException(param), callback);
    }

    @Override
    public void createModel() {
        model = new ExceptionApiProvider();
    }

    /**
     * Detaching on ON_DESTROY takes effect only if this presenter has been added as an observer of
     * the view's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }
}
