package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.DestinationListResponse;
import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;

import i.t.j;
import i.t.n;

import java.util.Map;

/**
 * Description: 任务查询接口
 */
public interface TaskQueryApi {

    /**
     * 查询未分配的运输任务
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryUnassignTask")
    i.b_2<TcpResponse<OfficerWaitResponse>> queryUnassignTask(
            @i.t.a_2 Map<String, Object> body);


    /**
     * 查询分配给司机的任务
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryAssignDriverTask")
    i.b_2<TcpResponse<DriverTaskResponse>> queryAssignDriverTask(
            @i.t.a_2 Map<String, Object> body);

    /**
     * 查询已分配的运输任务
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryAssignTask")
    i.b_2<TcpResponse<OfficerAlreadyResponse>> queryAssignTask(
            @i.t.a_2 Map<String, Object> body);
            
    /**
     * 查询部门名称列表
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryDeptNames")
    i.b_2<TcpResponse<DestinationListResponse>> queryDeptNames(
            @i.t.a_2 Map<String, Integer> body);


    /**
     * Queries the assigned task list. It uses the same JSON header as the other queries, but it
     * returns an OfficerWaitCapacityResponse rather than OfficerAlreadyResponse. Callers of
     * queryAssignTask and this method therefore cannot share result handling.
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryAssignTaskList")
    i.b_2<TcpResponse<OfficerWaitCapacityResponse>> queryAssignTaskList(
            @i.t.a_2 Map<String, Object> body);


}
