/*
 * Declares the Retrofit endpoints for paging through approval bookings and submitting a space
 * approval; each method posts its bean as the JSON body and returns an unexecuted call.
 */
package app.approve.api;

import com.sf.approve.bean.ApproveListRequestBean;
import com.sf.approve.bean.ApproveListResponse;
import com.sf.approve.bean.ApproveRequestBean;
import com.sf.approve.bean.ApproveResponse;
import com.sf.baselib.http.response.TcpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApproveApi {
    @POST("/app/acpBooking/findByPage")
    Call<TcpResponse<ApproveListResponse>> findByPage(@Body ApproveListRequestBean jsonObject);

    @POST("/app/acpBooking/approveSpace")
    Call<TcpResponse<ApproveResponse>> approveSpace(@Body ApproveRequestBean jsonObject);
}
