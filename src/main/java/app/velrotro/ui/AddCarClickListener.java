/*
 * Click handler that appends a blank car row to the activity's carBeans list and hands the list
 * back to carAdapter. It stops adding once five rows exist.
 */
package app.velrotro.ui;

import android.view.View;
import android.widget.Toast;

import com.sf.velrotro.activity.AddCarActivity;
import com.sf.velrotro.bean.AddCarBean;

import app.common.CommonUtils;

/**
 * 添加车辆，最多5组
 *
 */
public class AddCarClickListener implements View.OnClickListener {

    public final AddCarActivity activity;

    public AddCarClickListener(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At 5 or more rows a toast is shown and nothing is added, so this handler never grows the
        // list past 5.
        if (activity.carBeans.size() >= 5) {
            CommonUtils.showToast("一次最多只能添加5组", Toast.LENGTH_SHORT);
            return;
        }
        AddCarBean addCarBean = new AddCarBean();
        // With exactly one flight group there is nothing to choose, so the new row is prefilled
        // with that group's airport code and org name. With zero or several groups both fields
        // stay unset.
        if (activity.flightGroups.size() == 1) {
            addCarBean.setThrLetterCode(activity.flightGroups.get(0).getAirportThrLetterCode());
            addCarBean.setOrgName(activity.flightGroups.get(0).getOrgName());
        }
        activity.carBeans.add(addCarBean);
        activity.carAdapter.setNewData(activity.carBeans);
    }
}
