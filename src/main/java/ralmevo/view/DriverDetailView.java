/*
 * Display callbacks for the driver detail flow. They cover enter-time records, detail,
 * upload-exception and register-distance responses, transfer lists, errors, and a separate loading
 * indicator pair.
 */
package ralmevo.view;

import app.ui.base.BaseView;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DriverDetailResponse;
import com.sf.velrotro.bean.DriverUploadExceptionResponse;
import com.sf.velrotro.bean.DriverUploadPicEnterTimeResponse;
import com.sf.velrotro.bean.RegisterDistanceResponse;
import com.sf.velrotro.bean.TransferInfo;

import java.util.List;

public interface DriverDetailView extends BaseView {
    /**
     * The enter-time list arrives still wrapped in its TcpResponse, together with the isClick flag
     * supplied by the caller.
     */
    void showUploadPicEnterTimes(TcpResponse<List<DriverUploadPicEnterTimeResponse>> response, boolean isClick);

    void showDriverDetail(DriverDetailResponse response);

    void showUploadException(DriverUploadExceptionResponse mResponse);

    void showRegisterDistance(RegisterDistanceResponse mResponse);

    void showError(String msg);


    void hideLoading3();

    void showLoading3();

    void showTransfers(List<TransferInfo> transferInfos);
}
