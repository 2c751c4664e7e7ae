package app.pick.provider;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.pick.api.PickApi;
import app.ui.base.BaseModel;

/**
 * Builds the PickApi client on start and keeps it in data.
 */
public class PickApiProvider extends BaseModel<PickApi> {

    @Override
    public void start() {
        data = AppInitializer.create(PickApi.class, new TimeOut[0]);
    }

}
