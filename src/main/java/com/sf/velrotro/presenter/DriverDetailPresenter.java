/*
 * Drives a driver-detail screen through TaskApi. Each request method shows the loading indicator,
 * sends one request from the model set up in createModel, then hides the indicator and passes
 * either the error message or the typed result to the attached DriverDetailView. The request
 * methods call showLoading without a null check, so they must only run while a view is attached.
 * The callbacks run later and check the view first. agreeHandover's success calls showLoading3 and
 * submitDriver's success calls hideLoading3, the only uses of those two view methods here.
 */
package com.sf.velrotro.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.wellezo.api.TaskApi;
import app.wellezo.service.TaskApiProvider;
import ralmevo.view.DriverDetailView;
import ralmevo.view.PlateView;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.AgreeHandoverRequest;
import com.sf.velrotro.bean.DriverDetailResponse;
import com.sf.velrotro.bean.DriverUploadExceptionResponse;
import com.sf.velrotro.bean.RegisterDistanceResponse;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public class DriverDetailPresenter extends BasePresenter<TaskApiProvider, DriverDetailView> implements PlateView {
    @Override
    public void createModel() {
        this.model = new TaskApiProvider();
    }

    /**
     * Sends the startTask request with the given map and passes the result to showTransfers as a
     * raw List, with no check of its element type.
     */
    public void loadDriverList(Map<String, Object> map) {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showTransfers((List) tcpResponse.result);
                }
            }
        };
        // The request is tagged with the model's tag and built from the model's data cast to
        // TaskApi, so createModel must have set the model before any request method runs.
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).startTask(map), callback);
    }

    /**
     * Uploads one multipart part together with the map fields through uploadPicAndValidTm. flag is
     * not sent. It is captured and handed back, along with the whole TcpResponse rather than just
     * its result, to showUploadPicEnterTimes.
     */
    public void loadDriverResult(MultipartBody.Part part, Map<String, Object> map, final boolean flag) {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showUploadPicEnterTimes(tcpResponse, flag);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).uploadPicAndValidTm(part, map), callback);
    }

    /**
     * Fetches detail via queryAssignDriverTaskDetail and casts the result to DriverDetailResponse
     * for showDriverDetail. A result of any other type makes the cast throw inside the success
     * callback.
     */
    public void queryDriverDetail(Map<String, Object> map) {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showDriverDetail((DriverDetailResponse) tcpResponse.result);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).queryAssignDriverTaskDetail(map), callback);
    }

    /**
     * Takes no input. getRegisterDistance is called with no parameters, and its result is cast to
     * RegisterDistanceResponse.
     */
    public void registerDistance() {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showRegisterDistance((RegisterDistanceResponse) tcpResponse.result);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).getRegisterDistance(), callback);
    }

    /**
     * Sends isContinueTaskAfterHandover with the map. On success the response body is not read,
     * and the view gets hideLoading and then hideLoading3.
     */
    public void submitDriver(Map<String, Object> map) {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading3();
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).isContinueTaskAfterHandover(map), callback);
    }

    /**
     * Reports through reportExp and hands the result, cast to DriverUploadExceptionResponse, to
     * showUploadException.
     */
    public void uploadException(Map<String, Object> map) {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showUploadException((DriverUploadExceptionResponse) tcpResponse.result);
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).reportExp(map), callback);
    }

    /**
     * Sends the request object itself as the agreeHandover body. On success nothing from the
     * response is used: the normal indicator is hidden and showLoading3 is called.
     */
    public void agreeHandover(AgreeHandoverRequest agreeHandoverRequest) {
        ((DriverDetailView) this.view).showLoading();
        BaseModel baseModel = this.model;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object data, RequestErrorType requestErrorType, String message, int code) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                TcpResponse tcpResponse = (TcpResponse) data;
                if (DriverDetailPresenter.this.view != null) {
                    ((DriverDetailView) DriverDetailPresenter.this.view).hideLoading();
                    ((DriverDetailView) DriverDetailPresenter.this.view).showLoading3();
                }
            }
        };
        AppInitializer.request(baseModel.tag, ((TaskApi) baseModel.data).agreeHandover(agreeHandoverRequest), callback);
    }

    /**
     * The annotation makes this run on the destroy event when a lifecycle owner has this presenter
     * registered as an observer. The callbacks' null checks cover responses that arrive once the
     * view is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }
}
