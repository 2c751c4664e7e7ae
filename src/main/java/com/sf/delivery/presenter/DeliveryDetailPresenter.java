/*
 * Sends a modify request, a copy/submit request and a PDF download through DeliveryModifyModel,
 * and reports each outcome to DeliveryDetailView. Each action calls showLoading first. When the
 * reply or the download finishes, it calls hideLoading and then one success or error callback. The
 * callbacks check view for null, so a reply that arrives when no view is attached is dropped.
 */
package com.sf.delivery.presenter;

import app.util.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.DownloadCallback;
import app.net.callback.ResultCallback;
import app.ui.base.BasePresenter;

import delivery.flightadd.api.DeliveryModifyApi;
import delivery.flightadd.contract.DeliveryDetailView;
import delivery.flightadd.model.DeliveryModifyModel;

import com.sf.baselib.Constant;
import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.DeliveryModifyResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Map;

public class DeliveryDetailPresenter extends BasePresenter<DeliveryModifyModel, DeliveryDetailView> implements delivery.flightadd.contract.DeliveryModifyPresenter {

    @Override
    public void createModel() {
        // Every request below reads model.tag and model.data from this object.
        model = new DeliveryModifyModel();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Runs on the ON_DESTROY event of whichever lifecycle owner registered this presenter as
        // an observer.
        detach();
    }

    public void submitModify(RequestBody baseInfoBody,
                             RequestBody freightInfoBody,
                             RequestBody packInfoBody,
                             RequestBody deliveryInfoBody,
                             RequestBody shipperInfoBody,
                             RequestBody senderInfoBody,
                             RequestBody remarkBody,
                             RequestBody imageListBody,
                             RequestBody deleteImageListBody,
                             RequestBody sealIdListBody,
                             RequestBody taskIdListBody,
                             MultipartBody.Part multipartBody) {

        // view is used here without a null check, so a view must be attached when this method is
        // called.
        view.showLoading();

        // The twelve parts are forwarded to updateDeliveryModify in the same order. On success the
        // result is cast to DeliveryModifyResponse for showModifyResult.
        AppInitializer.request(model.tag, model.data.updateDeliveryModify(baseInfoBody, freightInfoBody, packInfoBody, deliveryInfoBody, shipperInfoBody, senderInfoBody, remarkBody, imageListBody, deleteImageListBody, sealIdListBody, taskIdListBody, multipartBody), new ResultCallback() {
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
                    view.showModifyResult((DeliveryModifyResponse) tcpResponse.result);
                }
            }
        });
    }

    public void submitDeliveryForm(Map<String, Object> params, MultipartBody.Part file) {
        view.showLoading();

        // params and the file part go to copyDelivery. Success only calls showSubmitSuccess and
        // does not read the response body.
        AppInitializer.request(model.tag, model.data.copyDelivery(params, file), new ResultCallback() {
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
                    view.showSubmitSuccess();
                }
            }
        });
    }

    public void downloadPdf(String url) {
        view.showLoading();

        // The file is saved under Constant.downloadDir, using a name that DateUtils.getFileName
        // derives from the URL.
        AppInitializer.download(model.tag, model.data.getDeliveryPicture(url), Constant.downloadDir, DateUtils.getFileName(url), new DownloadCallback() {
            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.hideLoading();
                    view.showDownloadError(msg);
                }
            }

            @Override
            public void onDownloaded(File file) {
                if (view != null) {
                    view.hideLoading();
                    // A download that completes with a null file is treated as a failure and shows
                    // a fixed error message.
                    if (file != null) {
                        view.openPdf(file);
                    } else {
                        view.showDownloadError("下载PDF失败");
                    }
                }
            }
        });
    }

}
