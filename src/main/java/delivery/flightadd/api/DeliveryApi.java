/*
 * Retrofit declaration of one POST call. It sends a map as the request body and returns a
 * DeliveryResponse wrapped in a TcpResponse.
 */
package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.DeliveryResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

public interface DeliveryApi {
    @POST("/app/sendBill/findByPage")
    Call<TcpResponse<DeliveryResponse>> findDeliveryByPage(@Body Map<String, Object> deliveryListBody);
}
