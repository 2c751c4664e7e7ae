package app.pick.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.pick.bean.PickGoodsTypeBean;
import com.sf.pick.bean.PickModifyResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Pick registration: the goods types (dictionary key GET_BILL_TYPE), the entry or modify of a
 * task (type 1 or 2) and the bill file of a task.
 */
public interface PickApi {
    @Headers({"Content-Type:application/json"})
    @POST("/app/getBill/dataDictionary/findBy")
    Call<TcpResponse<List<PickGoodsTypeBean>>> fetchGoodsTypes(@Body Map<String, Object> params);

    @Headers({"Content-Type:application/json"})
    @POST("/app/getBill/updateAcpsGetBill")
    Call<TcpResponse<PickModifyResponse>> submitPick(@Body Map<String, Object> params);

    @GET("/app/deliveryAcp/showPic/{path}")
    Call<ResponseBody> getPicture(@Path("path") String path);
}
