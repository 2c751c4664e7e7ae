/*
 * On start, builds the MaintainApi client with an empty TimeOut array and stores it in the
 * inherited data field.
 */
package app.maintain.presenter;

import app.http.AppInitializer;
import app.maintain.api.MaintainApi;
import app.ui.base.BaseModel;

import com.sf.baselib.http.request.TimeOut;

public class MaintainPresenter extends BaseModel<MaintainApi> {

    @Override
    public void start() {
        data = AppInitializer.create(MaintainApi.class, new TimeOut[0]);
    }

}
