/*
 * Wraps seven calls on ExceptionModel for the exception screens. Every public method follows the
 * same pattern. It calls showLoading on the attached view and sends one request with model.tag. On
 * either reply it hides loading and calls one view method, and error text goes to showToast. The
 * reply handlers check view for null first, so a reply that arrives when no view is attached is
 * dropped. The methods share no state besides model and view.
 */
package com.sf.delivery.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import delivery.flightadd.api.ExceptionApi;
import delivery.flightadd.contract.ExceptionView;
import delivery.flightadd.model.ExceptionModel;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.ExceptionResponse;

import java.util.List;
import java.util.Map;

public class ExceptionPresenter extends BasePresenter<ExceptionModel, ExceptionView> implements delivery.flightadd.contract.ExceptionPresenter {
    @Override
    public void createModel() {
        model = new ExceptionModel();
    }

    /**
     * Runs on the ON_DESTROY event of the lifecycle owner that registered this presenter as an
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * Sends params to findExceptionReasonOptions. The result is passed to showReasons as a raw
     * List, so its element type is not checked here.
     */
    public void queryExceptionTypes(Map<String, Object> params) {
        // view is used without a null check, as it is in every method of this class, so a view
        // must be attached when the method is called.
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findExceptionReasonOptions(params), new ResultCallback() {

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
                    view.showReasons((List) tcpResponse.result);
                }
            }
        });
    }

    /**
     * Saves an exception through saveSendException. Success does not read the response body and is
     * reported through view.onReasonsEmpty.
     */
    public void submitException(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.saveSendException(params), new ResultCallback() {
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
                    view.onReasonsEmpty();
                }
            }
        });


    }

    /**
     * Calls findExceptionReasonTypes and passes the result as a raw List to showModifyReasons.
     */
    public void queryExceptionList(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findExceptionReasonTypes(params), new ResultCallback() {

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
                    view.showModifyReasons((List) tcpResponse.result);
                }

            }
        });

    }

    /**
     * Calls updateSendBillByException. Success is reported through view.onReasonsError with no
     * data, and failure shows the error message. Neither callback here casts the response.
     */
    public void saveExceptionRecord(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.updateSendBillByException(params), new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                if (view != null) {
                    view.hideLoading();
                    view.onReasonsError();
                }
            }

            @Override
            public void onError(Object response, RequestErrorType requestErrorType, String msg, int code) {
                if (view != null) {
                    view.hideLoading();
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * Calls invalidSendException. On success, onObsoleteSuccess is called without reading the
     * response.
     */
    public void cancelException(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.invalidSendException(params), new ResultCallback() {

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
                    view.onObsoleteSuccess();
                }
            }
        });
    }

    /**
     * Calls findExceptionByPage and casts the result to ExceptionResponse for showExceptionList.
     */
    public void queryExceptionDetail(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findExceptionByPage(params), new ResultCallback() {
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
                    view.showExceptionList((ExceptionResponse) tcpResponse.result);
                }
            }
        });
    }

    /**
     * Calls findExceptionReasons and passes the result as a raw List to showObsoleteReasons.
     */
    public void queryExceptionImages(Map<String, Object> params) {
        view.showLoading();

        AppInitializer.request(model.tag, model.data.findExceptionReasons(params), new ResultCallback() {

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
                    view.showObsoleteReasons((List) tcpResponse.result);
                }
            }
        });
    }

}
