package delivery.flightadd.contract;

import app.module.base.mvp.BaseView;

import com.sf.delivery.bean.DeliveryModifyResponse;

import java.io.File;

/**
 * showWarning is kept apart from showError, so callers choose which one reports.
 */
public interface DeliveryDetailView extends BaseView {
    void showModifyResult(DeliveryModifyResponse info);

    void showUploadedFile(File file);

    void showError(String msg);

    void showWarning(String msg);

    void dismissProgress();
}
