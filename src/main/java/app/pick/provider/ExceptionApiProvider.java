package app.pick.provider;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.pick.api.ExceptionApi;
import app.ui.base.BaseModel;

/**
 * Builds the ExceptionApi client on start and keeps it in data.
 */
public class ExceptionApiProvider extends BaseModel<ExceptionApi> {

    @Override
    public void start() {
        data = AppInitializer.create(ExceptionApi.class, new TimeOut[0]);
    }

}
