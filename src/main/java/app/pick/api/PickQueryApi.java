package app.pick.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.pick.bean.PickResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The pick task list, one page of the tasks of a state and a plan-arrival date range.
 */
public interface PickQueryApi {
    @Headers({"Content-Type:application/json"})
    @POST("/app/getBill/findByPage")
    Call<TcpResponse<PickResponse>> getPickDetail(@Body Map<String, Object> params);
}
