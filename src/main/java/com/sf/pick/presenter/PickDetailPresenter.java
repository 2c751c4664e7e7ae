/*
 * Runs the detail screen's network calls: loading goods types, submitting a pick, and downloading
 * a PDF. Each call shows loading on the view, sends its request through AppInitializer tagged with
 * model.tag, and on reply hides loading and passes the result or the error message to the view.
 * The callbacks check view for null before using it. The calls that start a request use view
 * without a check, so they must only be made while a view is attached.
 */
package com.sf.pick.presenter;

import app.util.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.sf.baselib.Constant;
import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import app.ui.base.BasePresenter;
import app.http.AppInitializer;
import app.net.callback.DownloadCallback;
import app.net.callback.ResultCallback;
import app.pick.api.PickApi;
import com.sf.pick.bean.PickModifyResponse;
import com.sf.pick.contract.PickDetailListener;
import app.pick.callback.PickModifyCallback;
import app.pick.provider.PickApiProvider;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 明细列表界面接口逻辑层及callback
 */
public class PickDetailPresenter extends BasePresenter<PickApiProvider, PickModifyCallback> implements PickDetailListener {

    /**
     * Goods types come from fetchGoodsTypes and reach onGoodsTypesLoaded as a raw List; failures
     * go to onModifyFailure, the same method modifyDetail uses.
     */
    public void fetchDetail(Map<String, Object> param) {
        view.showLoading();
        // model.data is cast to PickApi, which holds only because createModel sets model to a
        // PickApiProvider.
        PickApi api = (PickApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result,
                                RequestErrorType errorType,
                                String errorMsg,
                                int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onModifyFailure(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The success result is assumed to be a TcpResponse; another type would throw
                // ClassCastException here.
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onGoodsTypesLoaded((List) response.result);
                }
            }
        };
        AppInitializer.request(model.tag, api.fetchGoodsTypes(param), callback);
    }

    /**
     * Submits through submitPick and casts the reply's result to PickModifyResponse before passing
     * it to onModifySuccess.
     */
    public void modifyDetail(Map<String, Object> param) {
        view.showLoading();
        PickApi api = (PickApi) model.data;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                TcpResponse response = (TcpResponse) result;
                if (view != null) {
                    view.hideLoading();
                    view.onModifySuccess((PickModifyResponse) response.result);
                }
            }

            @Override
            public void onError(Object result,
                                RequestErrorType errorType,
                                String errorMsg,
                                int errorCode) {
                if (view != null) {
                    view.hideLoading();
                    view.onModifyFailure(errorMsg);
                }
            }
        };
        AppInitializer.request(model.tag, api.submitPick(param), callback);
    }

    /**
     * 下载PDF
     */
    public void downloadPdf(String filePath) {
        // Unlike the request methods, download failures and a null file are both reported through
        // onError.
        view.showLoading();
        PickApi api = (PickApi) model.data;
        // 准备目录和文件名
        String dir = Constant.downloadDir;
        // The file is saved under Constant.downloadDir with a name taken from filePath by DateUtils.getFileName.
        String fileName = DateUtils.getFileName(filePath);
        // 设置回调
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onFailed(String message) {
                if (view != null) {
                    view.hideLoading();
                    view.onError(message);
                }
            }

            @Override
            public void onDownloaded(File file) {
                if (view != null) {
                    view.hideLoading();
                    // A download that reports completion with a null file is treated as a failure,
                    // with a fixed message.
                    if (file != null) {
                        view.onFileReady(file);
                    } else {
                        view.onError("下载PDF失败");
                    }
                }
            }
        };
        // The body of getPicture(filePath) is written to fileName inside dir, and the callback
        // reports the result.
        AppInitializer.download(model.tag, api.getPicture(filePath), dir, fileName, callback);
    }

    @Override
    public void createModel() {
        model = new PickApiProvider();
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
