package delivery.flightadd.model;

import app.http.AppInitializer;
import app.ui.base.BaseModel;
import com.sf.baselib.http.request.TimeOut;
import delivery.flightadd.api.DeliveryApi;

/**
 * Supplies the delivery list API. start builds a DeliveryApi through AppInitializer and stores it
 * in the inherited data field.
 */
public class DeliveryListModel extends BaseModel<DeliveryApi> {
    @Override
    public void start() {
        // The empty array passes no TimeOut values.
        data = AppInitializer.create(DeliveryApi.class, new TimeOut[0]);
    }
}
