/*
 * Supplies the TaskRecordApi Retrofit client; start() builds it via AppInitializer with an empty
 * TimeOut array and stores it in data.
 */
package app.wellezo.service;

import com.sf.baselib.http.request.TimeOut;

import app.http.AppInitializer;
import app.wellezo.api.TaskRecordApi;
import app.ui.base.BaseModel;

public class TaskRecordApiProvider extends BaseModel<TaskRecordApi> {

    @Override
    public void start() {
        data = AppInitializer.create(TaskRecordApi.class, new TimeOut[0]);
    }

}
