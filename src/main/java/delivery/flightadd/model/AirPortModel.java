package delivery.flightadd.model;

import app.http.AppInitializer;
import app.ui.base.BaseModel;
import com.sf.baselib.http.request.TimeOut;
import delivery.flightadd.api.AirPortApi;

/**
 * Supplies the airport API. start builds an AirPortApi through AppInitializer and stores it in the
 * inherited data field.
 */
public class AirPortModel extends BaseModel<AirPortApi> {
    @Override
    public void start() {
        // The empty array passes no TimeOut values.
        data = AppInitializer.create(AirPortApi.class, new TimeOut[0]);
    }
}
