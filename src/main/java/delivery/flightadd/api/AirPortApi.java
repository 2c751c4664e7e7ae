/*
 * Retrofit declaration of one POST call. It sends a map as the request body and returns a list of
 * AirPortInfo wrapped in a TcpResponse.
 */
package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.AirPortInfo;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface AirPortApi {
    @POST("/app/billTaskException/getPortCodeList")
    Call<TcpResponse<List<AirPortInfo>>> findAirPortCodes(@Body Map<String, Object> airPortBody);
}
