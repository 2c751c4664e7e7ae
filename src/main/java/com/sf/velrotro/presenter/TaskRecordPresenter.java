/*
 * Fetches task records for a record screen through two endpoints that share one response type. One
 * result goes to showTaskRecords and the other to showMoreTaskRecords. Both methods show loading,
 * send the caller's map through AppInitializer.request with the model's tag, then hide loading and
 * either pass the TaskRecordResponse on or show the error message.
 */
package com.sf.velrotro.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.wellezo.api.TaskRecordApi;
import ralmevo.view.RecordView;
import ralmevo.view.TaskRecordView;
import app.wellezo.service.TaskRecordApiProvider;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.TaskRecordResponse;

import java.util.Map;

public class TaskRecordPresenter extends BasePresenter<TaskRecordApiProvider, TaskRecordView> implements RecordView {
    /**
     * Creates the provider that both request methods read through this.model.
     */
    @Override
    public void createModel() {
        this.model = new TaskRecordApiProvider();
    }

    /**
     * Calls queryTaskRecords and gives the result to showTaskRecords. The view must be attached,
     * because showLoading is called without a null check.
     */
    public void refreshTaskRecords(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((TaskRecordApi) baseModel.data).queryTaskRecords(requestParams), new ResultCallback<TcpResponse<TaskRecordResponse>>() {
            @Override
            public void onSuccess(TcpResponse<TaskRecordResponse> optional) {
                // A null view means the response is dropped; otherwise loading is hidden before
                // the records are shown.
                if (TaskRecordPresenter.this.view != null) {
                    TaskRecordPresenter.this.view.hideLoading();
                    ((TaskRecordView) TaskRecordPresenter.this.view).showTaskRecords(optional.result);
                }
            }

            @Override
            public void onError(TcpResponse<TaskRecordResponse> optional, RequestErrorType errorType, String msg, int code) {
                if (TaskRecordPresenter.this.view != null) {
                    TaskRecordPresenter.this.view.hideLoading();
                    TaskRecordPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Uses a different endpoint, queryAllTask, but the same TaskRecordResponse type, and sends its
     * result to showMoreTaskRecords instead.
     */
    public void loadTaskRecords(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((TaskRecordApi) baseModel.data).queryAllTask(requestParams), new ResultCallback<TcpResponse<TaskRecordResponse>>() {
            @Override
            public void onSuccess(TcpResponse<TaskRecordResponse> optional) {
                if (TaskRecordPresenter.this.view != null) {
                    TaskRecordPresenter.this.view.hideLoading();
                    ((TaskRecordView) TaskRecordPresenter.this.view).showMoreTaskRecords(optional.result);
                }
            }

            @Override
            public void onError(TcpResponse<TaskRecordResponse> optional, RequestErrorType errorType, String msg, int code) {
                if (TaskRecordPresenter.this.view != null) {
                    TaskRecordPresenter.this.view.hideLoading();
                    TaskRecordPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Detaches through the base presenter when the observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }
}
