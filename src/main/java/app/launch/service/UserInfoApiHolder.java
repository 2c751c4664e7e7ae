/*
 * Holder whose start() fills the inherited data field with a UserInfoApi from
 * AppInitializer.create and an empty timeout array.
 */
package app.launch.service;

import app.http.AppInitializer;
import app.launch.api.UserInfoApi;
import app.ui.base.BaseModel;

import com.sf.baselib.http.request.TimeOut;

public class UserInfoApiHolder extends BaseModel<UserInfoApi> {
    @Override
    public void start() {
        data = AppInitializer.create(UserInfoApi.class, new TimeOut[0]);
    }
}
