package app.pick.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.pick.bean.ExceptionReason;
import com.sf.pick.bean.ExceptionResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Exceptions of a pick task (businessType 1). The three dictionary lookups share one endpoint:
 * the body decides whether exception types, reasons or results come back. postException adds
 * (type 1), modifies (type 2) or voids (type 3) one exception.
 */
public interface ExceptionApi {
    @Headers({"Content-Type:application/json"})
    @POST("/app/billTaskException/dataDictionaryI18n/findBy")
    Call<TcpResponse<List<ExceptionReason>>> findDetailReasons(@Body Map<String, Object> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/billTaskException/dataDictionaryI18n/findBy")
    Call<TcpResponse<List<ExceptionReason>>> findExceptionReasons(@Body Map<String, Object> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/billTaskException/dataDictionaryI18n/findBy")
    Call<TcpResponse<List<ExceptionReason>>> findExceptionList(@Body Map<String, Object> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/billTaskException/findByPage")
    Call<TcpResponse<ExceptionResponse>> findExceptionDetail(@Body Map<String, Object> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/billTaskException/saveGetException")
    Call<TcpResponse> postException(@Body Map<String, Object> params);
}
