package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.DeliveryModifyResponse;

import f.e0;
import f.g0;
import f.x;

import i.b_2;

import i.t.f_2;
import i.t.k;
import i.t.n;
import i.t.p;
import i.t.r;
import i.t.t;

import java.util.Map;

public interface DeliveryModifyApi {
    /**
     * Each field goes as its own e0 argument under the key the server reads, so renaming any key
     * string changes the request. The file is the last argument.
     */
    @k
    @n("/app/sendBill/updateAcpsSendBill")
    b_2<TcpResponse<DeliveryModifyResponse>> updateDeliveryModify(@p("taskId") e0 requestTaskId,
                                                                  @p("version") e0 requestVersion,
                                                                  @p("isDelFile") e0 requestIsDelFile,
                                                                  @p("sendCount") e0 requestSendCount,
                                                                  @p("sendWeight") e0 requestSendWeight,
                                                                  @p("mainNumber") e0 requestMainNumber,
                                                                  @p("chargeWeight") e0 requestChargeWeight,
                                                                  @p("isSurrogate") e0 requestIsSurrogate,
                                                                  @p("seRemark") e0 requestSeRemark,
                                                                  @p("delayRemark") e0 requestDelayRemark,
                                                                  @p("uploadFileName") e0 requestUploadFileName,
                                                                  @p x.b_2 fileData);

    /**
     * copySendBill takes its fields as one map plus the file, not one argument per field as
     * updateAcpsSendBill does.
     */
    @k
    @n("/app/sendBill/copySendBill")
    b_2<TcpResponse> copyDelivery(@t Map<String, Object> deliveryModifyBody, @p x.b_2 fileData);

    /**
     * The path argument fills the {path} placeholder, and the result is g0 rather than a
     * TcpResponse.
     */
    @f_2("/app/deliveryAcp/showPic/{path}")
    b_2<g0> getDeliveryPicture(@r("path") String path);
}
