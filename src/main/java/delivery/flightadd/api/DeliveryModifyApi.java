/*
 * Retrofit declarations for three unrelated calls that share no state. The first is a multipart
 * update: every field goes as its own named part, followed by one file part. The second is a
 * multipart copy whose fields travel as URL query parameters, so only the file goes in the body.
 * The third is a GET that fetches the raw response body for a picture path. Each method returns a
 * Call, which the caller must execute or enqueue before any request is sent.
 */
package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.DeliveryModifyResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface DeliveryModifyApi {
    /**
     * Each field goes as its own RequestBody argument under the key the server reads, so renaming any key
     * string changes the request. The file is the last argument.
     */
    @Multipart
    @POST("/app/sendBill/updateAcpsSendBill")
    Call<TcpResponse<DeliveryModifyResponse>> updateDeliveryModify(@Part("taskId") RequestBody requestTaskId,
                                                                  @Part("version") RequestBody requestVersion,
                                                                  @Part("isDelFile") RequestBody requestIsDelFile,
                                                                  @Part("sendCount") RequestBody requestSendCount,
                                                                  @Part("sendWeight") RequestBody requestSendWeight,
                                                                  @Part("mainNumber") RequestBody requestMainNumber,
                                                                  @Part("chargeWeight") RequestBody requestChargeWeight,
                                                                  @Part("isSurrogate") RequestBody requestIsSurrogate,
                                                                  @Part("seRemark") RequestBody requestSeRemark,
                                                                  @Part("delayRemark") RequestBody requestDelayRemark,
                                                                  @Part("uploadFileName") RequestBody requestUploadFileName,
                                                                  @Part MultipartBody.Part fileData);

    @Multipart
    @POST("/app/sendBill/copySendBill")
    Call<TcpResponse> copyDelivery(@QueryMap Map<String, Object> deliveryModifyBody, @Part MultipartBody.Part fileData);

    /**
     * The path argument fills the {path} placeholder, and the result is ResponseBody rather than a
     * TcpResponse.
     */
    @GET("/app/deliveryAcp/showPic/{path}")
    Call<ResponseBody> getDeliveryPicture(@Path(value = "path", encoded = true) String path);
}
