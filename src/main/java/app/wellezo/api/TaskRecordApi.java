package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.TaskRecordResponse;

import i.t.j;
import i.t.n;

import java.util.Map;

/**
 * Description: 任务记录相关接口
 */
public interface TaskRecordApi {

    /**
     * Queries task records and returns a TaskRecordResponse.
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryTaskRecords")
    i.b_2<TcpResponse<TaskRecordResponse>> queryTaskRecords(
            @i.t.a_2 Map<String, Object> body);

    /**
     * Queries all tasks and returns the same TaskRecordResponse type.
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryAllTask")
    i.b_2<TcpResponse<TaskRecordResponse>> queryAllTask(
            @i.t.a_2 Map<String, Object> body);


}
