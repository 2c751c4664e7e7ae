package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.AddCarRequest;
import com.sf.velrotro.bean.AddDriverRequest;
import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * Description: 司机和车辆信息维护接口
 */
public interface CarDriverApi {

    /**
     * 查询航班组数据
     *
     * @return 航班组数组
     */
    @Headers("Content-Type:application/json")
    @POST("/app/auth/findShortDataAuth")
    Call<TcpResponse<List<FlightGroupBean>>> getAuthorizedFlightGroups();

    /**
     * 新增车辆
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/addCarInfo")
    Call<TcpResponse> addCar(
            @Body AddCarRequest addCarRequest);

    /**
     * 新增司机信息
     */
    @Headers("Content-Type:application/json")
    @POST("/app/supplierDriver/addDriver")
    Call<TcpResponse> addDriver(
            @Body AddDriverRequest addDriverRequest);

    /**
     * 车辆信息
     *
     * @param body 参数
     * @return 车辆信息
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/queryCarInfo")
    Call<TcpResponse<CarResponse>> queryCarInfo(
            @Body Map<String, Object> body);

    /**
     * 删除司机信息
     *
     * @param body 司机
     */
    @Headers("Content-Type:application/json")
    @POST("/app//supplierDriver/deleteDriver")
    Call<TcpResponse> deleteDriver(
            @Body Map<String, String> body);

    /**
     * 查询司机信息
     *
     * @param params 参数
     * @return 所有司机信息
     */
    @Headers("Content-Type:application/json")
    @POST("/app/auth/findForShortDataAuth")
    Call<TcpResponse<List<DriverBean>>> findAuthorizedDrivers(
            @Body Map<String, Object> params);

    /**
     * 删除车辆信息
     */
    @Headers("Content-Type:application/json")
    @POST("/app/welleZo/delCarInfo")
    Call<TcpResponse> deleteCar(
            @Body Map<String, String> params);

}
