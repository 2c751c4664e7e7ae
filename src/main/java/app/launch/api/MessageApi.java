/*
 * Retrofit declaration of one POST that sends a JSON map body to the message-record endpoint and
 * expects a MessageBean list inside TcpResponse.
 */
package app.launch.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.cacps.bean.MessageBean;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface MessageApi {

    @Headers({"Content-Type:application/json"})
    @POST("/app/welleZo/queryMessageRecord")
    Call<TcpResponse<List<MessageBean>>> queryMessageRecord(@Body Map<String, Object> params);

}
