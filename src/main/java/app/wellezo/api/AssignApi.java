package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DeliveryRequest;

import i.t.j;
import i.t.n;

import java.util.Map;

/**
 * 分配运输任务
 */
public interface AssignApi {

    /**
     * 分配任务
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/assignTask")
    i.b_2<TcpResponse> assignTask(
            @i.t.a_2 DeliveryRequest deliveryRequest);

    /**
     * 重新指派接口
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/assignAgain")
    i.b_2<TcpResponse> assignAgain(
            @i.t.a_2 Map<String, Object> params);

    /**
     * 拒绝指派接口
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/assignRefuse")
    i.b_2<TcpResponse> assignRefuse(
            @i.t.a_2 Map<String, Object> params);

}
