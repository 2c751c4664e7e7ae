package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.HandoverExceptionRequest;

import i.t.j;
import i.t.n;

/**
 * Description: 上传交接异常的接口
 */
public interface HandoverExceptionApi {

    /**
     * 上传交接异常
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/uploadHandoverException")
    i.b_2<TcpResponse> uploadHandoverException(
            @i.t.a_2 HandoverExceptionRequest request);

}
