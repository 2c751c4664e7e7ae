/*
 * Declares three Retrofit POST calls. Each sends its request bean as a JSON body and gets back a
 * TcpResponse wrapping a list page, a detail record, or an Integer from the save-or-update call.
 */
package app.maintain.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.maintain.bean.MaintainDetailRequestBean;
import com.sf.maintain.bean.MaintainDetailResponse;
import com.sf.maintain.bean.MaintainListRequestBean;
import com.sf.maintain.bean.MaintainListResponse;
import com.sf.maintain.bean.MaintainRequestBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MaintainApi {

    @Headers("Content-Type:application/json")
    @POST("/app/avaiableCabin/findPage")
    Call<TcpResponse<MaintainListResponse>> findPage(@Body MaintainListRequestBean requestBean);

    @Headers("Content-Type:application/json")
    @POST("/app/avaiableCabin/findBy")
    Call<TcpResponse<MaintainDetailResponse>> findDetail(@Body MaintainDetailRequestBean requestBean);

    /**
     * The Integer comes straight from the server's TcpResponse; nothing here interprets it.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/avaiableCabin/saveOrUpdate")
    Call<TcpResponse<Integer>> saveOrUpdate(@Body MaintainRequestBean requestBean);

}
