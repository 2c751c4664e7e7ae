/*
 * Runs when the cargo-type dialog is confirmed. It joins the airport codes and org names of every
 * checked flight group with commas and stores them on the driver row at position. It then tells
 * driverAdapter its data changed.
 */
package app.velrotro.ui;

import com.sf.velrotro.activity.AddDriverActivity;
import com.sf.velrotro.bean.FlightGroupBean;

import app.dialog.CargoTypeDialog;

/**
 * 回调，刷新列表
 */
public class AddDriverSyncTask implements CargoTypeDialog.CargoTypeListener {

    public final AddDriverActivity activity;
    /**
     * Index into activity.driverBeans of the row being edited; it must still be valid when
     * onConfirm runs.
     */
    public final int position;

    public AddDriverSyncTask(AddDriverActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        StringBuilder thrLetterCodeSb = new StringBuilder();
        StringBuilder orgNameSb = new StringBuilder();
        for (FlightGroupBean flightGroupBean : activity.flightGroups) {
            if (flightGroupBean.isChecked()) {
                thrLetterCodeSb.append(flightGroupBean.getAirportThrLetterCode());
                // Each value is followed by a comma, and the trailing one is cut off below. For
                // example, checked codes X and Y build "X,Y,", which is stored as "X,Y".
                thrLetterCodeSb.append(",");
                orgNameSb.append(flightGroupBean.getOrgName());
                orgNameSb.append(",");
            }
        }
        String orgName = orgNameSb.toString();
        // Length 0 (nothing checked) or 1 (a single checked group with an empty name, leaving only
        // ",") keeps the row's current value.
        if (orgName.length() > 1) {
            activity.driverBeans.get(position).setOrgName(orgName.substring(0, orgName.length() - 1));
        }
        String thrLetterCode = thrLetterCodeSb.toString();
        if (thrLetterCode.length() > 1) {
            activity.driverBeans.get(position).setAirportThrLetterCode(thrLetterCode.substring(0, thrLetterCode.length() - 1));
        }
        // Only redraws, so the edit appears only if the adapter's list is the driverBeans object
        // itself.
        activity.driverAdapter.notifyDataSetChanged();
    }
}
