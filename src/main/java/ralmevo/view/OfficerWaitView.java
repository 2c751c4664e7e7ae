/*
 * Display callbacks that each take a single response type: driver tasks, OfficerAlreadyResponse,
 * OfficerWaitCapacityResponse and OfficerWaitResponse, plus a plain error message.
 */
package ralmevo.view;

import app.ui.base.BaseView;

import com.sf.velrotro.bean.DriverTaskResponse;
import com.sf.velrotro.bean.OfficerAlreadyResponse;
import com.sf.velrotro.bean.OfficerWaitCapacityResponse;
import com.sf.velrotro.bean.OfficerWaitResponse;

public interface OfficerWaitView extends BaseView {
    void showDriverTasks(DriverTaskResponse t);

    void showAlreadyOfficers(OfficerAlreadyResponse t);

    void showWaitCapacity(OfficerWaitCapacityResponse t);

    void showWaitOfficers(OfficerWaitResponse t);

    void showError(String msg);
}
