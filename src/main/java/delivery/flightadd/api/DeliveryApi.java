package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.DeliveryResponse;

import i.b_2;

import i.t.a_2;
import i.t.n;

import java.util.Map;

public interface DeliveryApi {
    /**
     * Paging and filter values travel in the map; this interface fixes no keys.
     */
    @n("/app/sendBill/findByPage")
    b_2<TcpResponse<DeliveryResponse>> findDeliveryByPage(@a_2 Map<String, Object> deliveryListBody);
}
