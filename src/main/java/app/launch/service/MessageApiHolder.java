/*
 * Holder whose start() fills the inherited data field with a MessageApi built by
 * AppInitializer.create, passing no timeouts.
 */
package app.launch.service;

import app.http.AppInitializer;
import app.launch.api.MessageApi;
import app.ui.base.BaseModel;

import com.sf.baselib.http.request.TimeOut;

public class MessageApiHolder extends BaseModel<MessageApi> {
    @Override
    public void start() {
        data = AppInitializer.create(MessageApi.class, new TimeOut[0]);
    }
}
