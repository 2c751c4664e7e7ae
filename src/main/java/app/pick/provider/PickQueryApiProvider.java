package app.pick.provider;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.pick.api.PickQueryApi;
import app.ui.base.BaseModel;

/**
 * Builds the PickQueryApi client on start and keeps it in data.
 */
public class PickQueryApiProvider extends BaseModel<PickQueryApi> {

    @Override
    public void start() {
        data = AppInitializer.create(PickQueryApi.class, new TimeOut[0]);
    }

}
