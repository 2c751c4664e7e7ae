/*
 * Supplies the AssignApi Retrofit client: start() builds it through AppInitializer with an empty
 * TimeOut array and stores it in the inherited data field.
 */
package app.wellezo.service;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.wellezo.api.AssignApi;
import app.ui.base.BaseModel;

public class AssignApiProvider extends BaseModel<AssignApi> {

    @Override
    public void start() {
        data = AppInitializer.create(AssignApi.class, new TimeOut[0]);
    }

}
