/*
 * Supplies the CarDriverApi client; start() creates it via AppInitializer with an empty TimeOut
 * array and keeps it in the inherited data field.
 */
package app.wellezo.service;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.wellezo.api.CarDriverApi;
import app.ui.base.BaseModel;

public class CarDriverApiProvider extends BaseModel<CarDriverApi> {

    @Override
    public void start() {
        data = AppInitializer.create(CarDriverApi.class, new TimeOut[0]);
    }

}
