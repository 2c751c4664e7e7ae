/*
 * Supplies the TaskQueryApi Retrofit client; start() creates it with AppInitializer and an empty
 * TimeOut array, storing it in data.
 */
package app.wellezo.service;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.wellezo.api.TaskQueryApi;
import app.ui.base.BaseModel;

public class TaskQueryApiProvider extends BaseModel<TaskQueryApi> {

    @Override
    public void start() {
        data = AppInitializer.create(TaskQueryApi.class, new TimeOut[0]);
    }

}
