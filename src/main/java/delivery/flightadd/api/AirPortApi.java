package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.AirPortInfo;

import i.b_2;

import i.t.a_2;
import i.t.n;

import java.util.List;
import java.util.Map;

public interface AirPortApi {
    /**
     * Airport codes come from the billTaskException path, not from a separate airport path.
     */
    @n("/app/billTaskException/getPortCodeList")
    b_2<TcpResponse<List<AirPortInfo>>> findAirPortCodes(@a_2 Map<String, Object> airPortBody);
}
