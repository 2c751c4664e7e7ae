/*
 * Supplies the approval API through the base model: start builds the Retrofit service with an
 * empty TimeOut array and stores it in the inherited data field.
 */
package app.approve.presenter;

import app.approve.api.ApproveApi;
import app.http.AppInitializer;
import app.ui.base.BaseModel;

import com.sf.baselib.http.request.TimeOut;

public class ApprovePresenter extends BaseModel<ApproveApi> {

    @Override
    public void start() {
        data = AppInitializer.create(ApproveApi.class, new TimeOut[0]);
    }
}
