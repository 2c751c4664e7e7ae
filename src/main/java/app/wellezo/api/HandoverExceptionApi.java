package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.HandoverExceptionRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Description: 上传交接异常的接口
 */
public interface HandoverExceptionApi {

    /**
     * 上传交接异常
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/uploadHandoverException")
    Call<TcpResponse> uploadHandoverException(
            @Body HandoverExceptionRequest request);

}
