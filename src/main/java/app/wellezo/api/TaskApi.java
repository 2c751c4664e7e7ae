package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.AgreeHandoverRequest;
import com.sf.velrotro.bean.DriverDetailResponse;
import com.sf.velrotro.bean.DriverUploadExceptionResponse;
import com.sf.velrotro.bean.DriverUploadPicEnterTimeResponse;
import com.sf.velrotro.bean.RegisterDistanceResponse;
import com.sf.velrotro.bean.TransferInfo;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Description: 任务操作相关接口
 */
public interface TaskApi {

    /**
     * 获取司机的距离值
     *
     * @return 司机的距离值
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/getRegisterDistance")
    Call<TcpResponse<RegisterDistanceResponse>> getRegisterDistance();

    /**
     * 司机确认交接
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/agreeHandover")
    Call<TcpResponse> agreeHandover(
            @Body AgreeHandoverRequest request);

    /**
     * 补传拍照
     *
     * @param file 照片文件
     */
    @Multipart
    @POST("/app/welleZo/uploadPicAndValidTm")
    Call<TcpResponse<List<DriverUploadPicEnterTimeResponse>>> uploadPicAndValidTm(
            @Part MultipartBody.Part file,
            @QueryMap Map<String, Object> params);

    /**
     * 开始任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/startTask")
    Call<TcpResponse<List<TransferInfo>>> startTask(
            @Body Map<String, Object> body);

    /**
     * 司机提交上报异常
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/reportExp")
    Call<TcpResponse<DriverUploadExceptionResponse>> reportExp(
            @Body Map<String, Object> body);

    /**
     * 交接后是否继续任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/isContinueTaskAfterHandover")
    Call<TcpResponse> isContinueTaskAfterHandover(
            @Body Map<String, Object> body);

    /**
     * 司机的转运时的流向明细
     *
     * @return 司机的流向
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryAssignDriverTaskDetail")
    Call<TcpResponse<DriverDetailResponse>> queryAssignDriverTaskDetail(
            @Body Map<String, Object> body);

}
