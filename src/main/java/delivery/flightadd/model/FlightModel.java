package delivery.flightadd.model;

import app.http.AppInitializer;
import app.ui.base.BaseModel;
import com.sf.baselib.http.request.TimeOut;
import delivery.flightadd.api.FlightApi;

/**
 * Supplies the flight API. start builds a FlightApi through AppInitializer and stores it in the
 * inherited data field.
 */
public class FlightModel extends BaseModel<FlightApi> {
    @Override
    public void start() {
        // The empty array passes no TimeOut values.
        data = AppInitializer.create(FlightApi.class, new TimeOut[0]);
    }
}
