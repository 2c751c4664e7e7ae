/*
 * Declares two Retrofit POST endpoints for task records; both send a map as a JSON body and parse
 * the same TaskRecordResponse payload.
 */
package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.TaskRecordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.Map;

/**
 * Description: 任务记录相关接口
 */
public interface TaskRecordApi {

    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryTaskRecords")
    Call<TcpResponse<TaskRecordResponse>> queryTaskRecords(
            @Body Map<String, Object> body);

    /**
     * Shares its response type with queryTaskRecords, so one parsing path can handle the replies
     * of both endpoints.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryAllTask")
    Call<TcpResponse<TaskRecordResponse>> queryAllTask(
            @Body Map<String, Object> body);

}
