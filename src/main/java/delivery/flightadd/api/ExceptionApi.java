/*
 * Retrofit declarations for the exception calls, each taking its request as a map body. Three
 * methods post to the same dictionary lookup endpoint and return lists of ExceptionReason. One
 * method returns an ExceptionResponse. Three methods send changes and return a bare TcpResponse.
 */
package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface ExceptionApi {
    /**
     * These three lookups share one URL and one return type. Which reasons come back depends only
     * on the keys the caller puts in the map.
     */
    @POST("/app/billTaskException/dataDictionaryI18n/findBy")
    Call<TcpResponse<List<ExceptionReason>>> findExceptionReasons(@Body Map<String, Object> exceptionReasonBody);

    @POST("/app/billTaskException/dataDictionaryI18n/findBy")
    Call<TcpResponse<List<ExceptionReason>>> findExceptionReasonOptions(@Body Map<String, Object> exceptionReasonOptionBody);

    @POST("/app/billTaskException/dataDictionaryI18n/findBy")
    Call<TcpResponse<List<ExceptionReason>>> findExceptionReasonTypes(@Body Map<String, Object> exceptionReasonTypeBody);

    @POST("/app/billTaskException/findByPage")
    Call<TcpResponse<ExceptionResponse>> findExceptionByPage(@Body Map<String, Object> exceptionListBody);

    /**
     * This and the two calls below return TcpResponse without a type argument, so callers only get
     * the wrapper.
     */
    @POST("/app/billTaskException/invalidSendException")
    Call<TcpResponse> invalidSendException(@Body Map<String, Object> exceptionInvalidBody);

    @POST("/app/billTaskException/updateSendBillByException")
    Call<TcpResponse> updateSendBillByException(@Body Map<String, Object> exceptionOperationBody);

    @POST("/app/billTaskException/saveSendException")
    Call<TcpResponse> saveSendException(@Body Map<String, Object> exceptionOperationBody);
}
