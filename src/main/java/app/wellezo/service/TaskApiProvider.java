/*
 * Supplies the TaskApi Retrofit client; start() builds it through AppInitializer with an empty
 * TimeOut array and stores it in data.
 */
package app.wellezo.service;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.wellezo.api.TaskApi;
import app.ui.base.BaseModel;

public class TaskApiProvider extends BaseModel<TaskApi> {

    @Override
    public void start() {
        data = AppInitializer.create(TaskApi.class, new TimeOut[0]);
    }

}
