package delivery.flightadd.model;

import app.http.AppInitializer;
import app.ui.base.BaseModel;
import com.sf.baselib.http.request.TimeOut;
import delivery.flightadd.api.ExceptionApi;

/**
 * Supplies the exception API. start builds an ExceptionApi through AppInitializer and stores it in
 * the inherited data field.
 */
public class ExceptionModel extends BaseModel<ExceptionApi> {
    @Override
    public void start() {
        // The empty array passes no TimeOut values.
        data = AppInitializer.create(ExceptionApi.class, new TimeOut[0]);
    }
}
