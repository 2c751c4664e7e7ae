package delivery.flightadd.contract;

import app.ui.base.BaseView;

import com.sf.delivery.bean.DeliveryModifyResponse;

import java.io.File;

/**
 * showDownloadError is kept apart from showToast, so callers choose which one reports.
 */
public interface DeliveryDetailView extends BaseView {
    void showModifyResult(DeliveryModifyResponse info);

    void openPdf(File file);

    void showToast(String msg);

    void showDownloadError(String msg);

    void showSubmitSuccess();
}
