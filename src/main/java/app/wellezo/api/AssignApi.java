package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DeliveryRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.Map;

/**
 * 分配运输任务
 */
public interface AssignApi {

    /**
     * 分配任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/assignTask")
    Call<TcpResponse> assignTask(
            @Body DeliveryRequest deliveryRequest);

    /**
     * 重新指派接口
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/assignAgain")
    Call<TcpResponse> assignAgain(
            @Body Map<String, Object> params);

    /**
     * 拒绝指派接口
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/assignRefuse")
    Call<TcpResponse> assignRefuse(
            @Body Map<String, Object> params);

}
