/*
 * Declares Retrofit POST endpoints that query transport tasks and department names; each method
 * sends its map as a JSON body and returns a Call wrapping a TcpResponse with a typed payload. An
 * instance is built by TaskQueryApiProvider through AppInitializer when that provider is started.
 */
package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DestinationListResponse;
import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.Map;

/**
 * Description: 任务查询接口
 */
public interface TaskQueryApi {

    /**
     * 查询未分配的运输任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryUnassignTask")
    Call<TcpResponse<OfficerWaitResponse>> queryUnassignTask(
            @Body Map<String, Object> body);

    /**
     * 查询分配给司机的任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryAssignDriverTask")
    Call<TcpResponse<DriverTaskResponse>> queryAssignDriverTask(
            @Body Map<String, Object> body);

    /**
     * 查询已分配的运输任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryAssignTask")
    Call<TcpResponse<OfficerAlreadyResponse>> queryAssignTask(
            @Body Map<String, Object> body);
            
    /**
     * 查询部门名称列表
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryDeptNames")
    Call<TcpResponse<DestinationListResponse>> queryDeptNames(
            @Body Map<String, Integer> body);

    /**
     * Posts the body map to queryAssignTaskList and parses the payload as
     * OfficerWaitCapacityResponse, a different type from the one used by queryAssignTask above.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryAssignTaskList")
    Call<TcpResponse<OfficerWaitCapacityResponse>> queryAssignTaskList(
            @Body Map<String, Object> body);

}
