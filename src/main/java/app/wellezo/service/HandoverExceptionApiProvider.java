/*
 * Supplies the HandoverExceptionApi client; data stays unset until start() runs, which builds it
 * through AppInitializer with an empty TimeOut array.
 */
package app.wellezo.service;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.wellezo.api.HandoverExceptionApi;
import app.ui.base.BaseModel;

public class HandoverExceptionApiProvider extends BaseModel<HandoverExceptionApi> {

    @Override
    public void start() {
        data = AppInitializer.create(HandoverExceptionApi.class, new TimeOut[0]);
    }

}
