package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.FlightResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

public interface FlightApi {
    /**
     * Filter and paging keys travel in the map; this interface fixes none.
     */
    @POST("/app/taskBase/capacity/capacityAndSuppfindByPage")
    Call<TcpResponse<FlightResponse>> findFlightCapacity(@Body Map<String, Object> flightBody);
}
