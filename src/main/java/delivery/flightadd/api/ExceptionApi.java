package delivery.flightadd.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.delivery.bean.ExceptionReason;
import com.sf.delivery.bean.ExceptionResponse;

import i.b_2;

import i.t.a_2;
import i.t.n;

import java.util.List;
import java.util.Map;

public interface ExceptionApi {
    /**
     * These three queries post to the same endpoint, so only the body map decides which reason
     * list comes back.
     */
    @n("/app/billTaskException/dataDictionaryI18n/findBy")
    b_2<TcpResponse<List<ExceptionReason>>> findExceptionReasons(@a_2 Map<String, Object> exceptionReasonBody);

    @n("/app/billTaskException/dataDictionaryI18n/findBy")
    b_2<TcpResponse<List<ExceptionReason>>> findExceptionReasonOptions(@a_2 Map<String, Object> exceptionReasonOptionBody);

    @n("/app/billTaskException/dataDictionaryI18n/findBy")
    b_2<TcpResponse<List<ExceptionReason>>> findExceptionReasonTypes(@a_2 Map<String, Object> exceptionReasonTypeBody);

    @n("/app/billTaskException/findByPage")
    b_2<TcpResponse<ExceptionResponse>> findExceptionByPage(@a_2 Map<String, Object> exceptionListBody);

    @n("/app/billTaskException/invalidSendException")
    b_2<TcpResponse> invalidSendException(@a_2 Map<String, Object> exceptionInvalidBody);

    /**
     * Both operation calls take a body map but post to different endpoints; neither response
     * carries a typed payload.
     */
    @n("/app/billTaskException/updateSendBillByException")
    b_2<TcpResponse> updateSendBillByException(@a_2 Map<String, Object> exceptionOperationBody);

    @n("/app/billTaskException/saveSendException")
    b_2<TcpResponse> saveSendException(@a_2 Map<String, Object> exceptionOperationBody);
}
