/*
 * Loads task data for an officer waiting screen: assigned tasks, unassigned tasks, an assigned
 * task list shown as capacity, and driver tasks. Each load method shows loading, forwards the
 * caller's map to one TaskQueryApi call, and sends that call through AppInitializer.request with
 * the model's tag. When the request returns, it hides loading and either passes the response's
 * result to a matching view method or shows the error message. The model is created by
 * createModel, and the presenter detaches on ON_DESTROY.
 */
package com.sf.velrotro.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.wellezo.api.TaskQueryApi;
import ralmevo.view.FlightView;
import ralmevo.view.OfficerWaitView;
import app.wellezo.service.TaskQueryApiProvider;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;

import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskQueryApiProvider, OfficerWaitView> implements FlightView {
    /**
     * Creates the provider whose tag and data every load method reads, so it has to exist before
     * any of them is called.
     */
    @Override
    public void createModel() {
        this.model = new TaskQueryApiProvider();
    }

    /**
     * Requests assigned tasks with the given parameters and hands the OfficerAlreadyResponse to
     * showAlreadyOfficers. A view must be attached when this runs, because showLoading is called
     * on it directly.
     */
    public void loadOfficerAlready(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        // The model is read through a BaseModel reference, and its data field is cast to
        // TaskQueryApi to build the call.
        AppInitializer.request(baseModel.tag, ((TaskQueryApi) baseModel.data).queryAssignTask(requestParams), new ResultCallback<TcpResponse<OfficerAlreadyResponse>>() {
            @Override
            public void onSuccess(TcpResponse<OfficerAlreadyResponse> optional) {
                // The null check drops the response if the view is gone; otherwise loading is
                // hidden before the result is shown.
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    ((OfficerWaitView) TaskPresenter.this.view).showAlreadyOfficers(optional.result);
                }
            }

            // Only msg reaches the view; the error type and numeric code are not used.
            @Override
            public void onError(TcpResponse<OfficerAlreadyResponse> optional, RequestErrorType errorType, String msg, int code) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    TaskPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Same flow for unassigned tasks, with the result delivered to showWaitOfficers.
     */
    public void loadOfficerWait(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((TaskQueryApi) baseModel.data).queryUnassignTask(requestParams), new ResultCallback<TcpResponse<OfficerWaitResponse>>() {
            @Override
            public void onSuccess(TcpResponse<OfficerWaitResponse> optional) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    ((OfficerWaitView) TaskPresenter.this.view).showWaitOfficers(optional.result);
                }
            }

            @Override
            public void onError(TcpResponse<OfficerWaitResponse> optional, RequestErrorType errorType, String msg, int code) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    TaskPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Calls queryAssignTaskList and passes the resulting OfficerWaitCapacityResponse to
     * showWaitCapacity.
     */
    public void loadWaitCapacity(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((TaskQueryApi) baseModel.data).queryAssignTaskList(requestParams), new ResultCallback<TcpResponse<OfficerWaitCapacityResponse>>() {
            @Override
            public void onSuccess(TcpResponse<OfficerWaitCapacityResponse> optional) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    ((OfficerWaitView) TaskPresenter.this.view).showWaitCapacity(optional.result);
                }
            }

            @Override
            public void onError(TcpResponse<OfficerWaitCapacityResponse> optional, RequestErrorType errorType, String msg, int code) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    TaskPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Queries tasks assigned to drivers and passes the DriverTaskResponse to showDriverTasks.
     */
    public void loadDriverTask(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((TaskQueryApi) baseModel.data).queryAssignDriverTask(requestParams), new ResultCallback<TcpResponse<DriverTaskResponse>>() {
            @Override
            public void onSuccess(TcpResponse<DriverTaskResponse> optional) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    ((OfficerWaitView) TaskPresenter.this.view).showDriverTasks(optional.result);
                }
            }

            @Override
            public void onError(TcpResponse<DriverTaskResponse> optional, RequestErrorType errorType, String msg, int code) {
                if (TaskPresenter.this.view != null) {
                    TaskPresenter.this.view.hideLoading();
                    TaskPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Called when the observed lifecycle reaches ON_DESTROY, and calls the base presenter's
     * detach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }
}
