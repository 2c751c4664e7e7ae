/*
 * Holder whose start() fills the inherited data field with an AccountApi from
 * AppInitializer.create, passing no timeouts.
 */
package app.launch.service;

import app.http.AppInitializer;
import app.launch.api.AccountApi;
import app.ui.base.BaseModel;

import com.sf.baselib.http.request.TimeOut;

public class AccountApiHolder extends BaseModel<AccountApi> {
    @Override
    public void start() {
        data = AppInitializer.create(AccountApi.class, new TimeOut[0]);
    }
}
