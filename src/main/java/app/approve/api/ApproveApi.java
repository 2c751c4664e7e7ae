package app.approve.api;

import com.sf.approve.bean.ApproveListRequestBean;
import com.sf.approve.bean.ApproveListResponse;
import com.sf.approve.bean.ApproveRequestBean;
import com.sf.approve.bean.ApproveResponse;
import com.sf.baselib.http.response.TcpResponse;

import i.b_2;
import i.t.a_2;
import i.t.n;

/**
 * Both calls take one request bean and return a TcpResponse wrapper.
 */
public interface ApproveApi {
    @n("/app/acpBooking/findByPage")
    b_2<TcpResponse<ApproveListResponse>> findByPage(@a_2 ApproveListRequestBean jsonObject);

    @n("/app/acpBooking/approveSpace")
    b_2<TcpResponse<ApproveResponse>> approveSpace(@a_2 ApproveRequestBean jsonObject);
}
