package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.AgreeHandoverRequest;
import com.sf.velrotro.bean.DriverDetailResponse;
import com.sf.velrotro.bean.DriverUploadExceptionResponse;
import com.sf.velrotro.bean.DriverUploadPicEnterTimeResponse;
import com.sf.velrotro.bean.RegisterDistanceResponse;
import com.sf.velrotro.bean.TransferInfo;

import f.x;

import i.t.j;
import i.t.k;
import i.t.n;
import i.t.p;
import i.t.t;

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
    @j("Content-Type:application/json")
    @n("/app/welleZo/getRegisterDistance")
    i.b_2<TcpResponse<RegisterDistanceResponse>> getRegisterDistance();

    /**
     * 司机确认交接
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/agreeHandover")
    i.b_2<TcpResponse> agreeHandover(
            @i.t.a_2 AgreeHandoverRequest request);


    /**
     * 补传拍照
     *
     * @param file 照片文件
     */
    @k
    @n("/app/welleZo/uploadPicAndValidTm")
    i.b_2<TcpResponse<List<DriverUploadPicEnterTimeResponse>>> uploadPicAndValidTm(
            @p x.b_2 file,
            @t Map<String, Object> params);

    /**
     * 开始任务
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/startTask")
    i.b_2<TcpResponse<List<TransferInfo>>> startTask(
            @i.t.a_2 Map<String, Object> body);

    /**
     * 司机提交上报异常
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/reportExp")
    i.b_2<TcpResponse<DriverUploadExceptionResponse>> reportExp(
            @i.t.a_2 Map<String, Object> body);

    /**
     * 交接后是否继续任务
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/isContinueTaskAfterHandover")
    i.b_2<TcpResponse> isContinueTaskAfterHandover(
            @i.t.a_2 Map<String, Object> body);


    /**
     * 司机的转运时的流向明细
     *
     * @return 司机的流向
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryAssignDriverTaskDetail")
    i.b_2<TcpResponse<DriverDetailResponse>> queryAssignDriverTaskDetail(
            @i.t.a_2 Map<String, Object> body);


}
