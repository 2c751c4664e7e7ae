package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.FlightResponse;

import i.b_2;

import i.t.a_2;
import i.t.n;

import java.util.Map;

public interface FlightApi {
    /**
     * Filter and paging keys travel in the map; this interface fixes none.
     */
    @n("/app/taskBase/capacity/capacityAndSuppfindByPage")
    b_2<TcpResponse<FlightResponse>> findFlightCapacity(@a_2 Map<String, Object> flightBody);
}
