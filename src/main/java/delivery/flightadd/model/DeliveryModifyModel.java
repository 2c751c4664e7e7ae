package delivery.flightadd.model;

import app.http.AppInitializer;
import app.ui.base.BaseModel;
import com.sf.baselib.http.request.TimeOut;
import delivery.flightadd.api.DeliveryModifyApi;

/**
 * Supplies the delivery modify API. start builds a DeliveryModifyApi through AppInitializer and
 * keeps it in the inherited data field.
 */
public class DeliveryModifyModel extends BaseModel<DeliveryModifyApi> {
    @Override
    public void start() {
        // The empty array passes no TimeOut values.
        data = AppInitializer.create(DeliveryModifyApi.class, new TimeOut[0]);
    }
}
