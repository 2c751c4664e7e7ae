package app.wellezo.api;

import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.AddCarRequest;
import com.sf.velrotro.bean.AddDriverRequest;
import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;

import i.t.j;
import i.t.n;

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
    @j("Content-Type:application/json")
    @n("/app/auth/findShortDataAuth")
    i.b_2<TcpResponse<List<FlightGroupBean>>> getAuthorizedFlightGroups();


    /**
     * 新增车辆
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/addCarInfo")
    i.b_2<TcpResponse> addCar(
            @i.t.a_2 AddCarRequest addCarRequest);

    /**
     * 新增司机信息
     */
    @j("Content-Type:application/json")
    @n("/app/supplierDriver/addDriver")
    i.b_2<TcpResponse> addDriver(
            @i.t.a_2 AddDriverRequest addDriverRequest);

    /**
     * 车辆信息
     *
     * @param body 参数
     * @return 车辆信息
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/queryCarInfo")
    i.b_2<TcpResponse<CarResponse>> queryCarInfo(
            @i.t.a_2 Map<String, Object> body);


    /**
     * 删除司机信息
     *
     * @param body 司机
     */
    @j("Content-Type:application/json")
    @n("/app//supplierDriver/deleteDriver")
    i.b_2<TcpResponse> deleteDriver(
            @i.t.a_2 Map<String, String> body);

    /**
     * 查询司机信息
     *
     * @param params 参数
     * @return 所有司机信息
     */
    @j("Content-Type:application/json")
    @n("/app/auth/findForShortDataAuth")
    i.b_2<TcpResponse<List<DriverBean>>> findAuthorizedDrivers(
            @i.t.a_2 Map<String, Object> params);


    /**
     * 删除车辆信息
     */
    @j("Content-Type:application/json")
    @n("/app/welleZo/delCarInfo")
    i.b_2<TcpResponse> deleteCar(
            @i.t.a_2 Map<String, String> params);


}
