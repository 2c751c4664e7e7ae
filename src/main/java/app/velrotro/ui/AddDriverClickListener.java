/*
 * Click handler that appends a blank driver row to the activity's driverBeans list and hands the
 * list back to driverAdapter. It stops adding once five rows exist.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.Toast;

import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.bean.AddDriverBean;

import app.common.CommonUtils;

/**
 * 添加司机，最多5组
 *
 */
public class AddDriverClickListener implements View.OnClickListener {

    public final AddDriverActivity activity;

    public AddDriverClickListener(AddDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At 5 or more rows a toast is shown and nothing is added, so this handler never grows the
        // list past 5.
        if (activity.driverBeans.size() >= 5) {
            CommonUtils.showToast("一次最多只能添加5组", Toast.LENGTH_SHORT);
            return;
        }
        AddDriverBean addDriverBean = new AddDriverBean();
        // With exactly one flight group there is nothing to choose, so the new row is prefilled
        // with that group's airport code and org name. With zero or several groups both fields
        // stay unset for the user to pick.
        if (activity.flightGroups.size() == 1) {
            addDriverBean.setAirportThrLetterCode(activity.flightGroups.get(0).getAirportThrLetterCode());
            addDriverBean.setOrgName(activity.flightGroups.get(0).getOrgName());
        }
        activity.driverBeans.add(addDriverBean);
        activity.driverAdapter.setNewData(activity.driverBeans);
    }
}
